/*
 * Plain holder for one nearby post and its author: time, author id, nickname, signature and icon,
 * content, picture id and link, two picture counters, a message type, distance and an image flag.
 * Every field has a setter and a getter except imgFlag, which is read through isImgFlag. No field
 * is validated or derived; each holds exactly what its setter received.
 */
package com.ralvevel.newfind.model;

public class NearbyPerson {
	/**
	 * Kept as the text supplied and never parsed or compared here.
	 */
	private String inTime;
	private int fromUserId;
	private String pictureLink;
	private String userNickname;
	/**
	 * The only floating-point field; toString prints it with Java's default double formatting.
	 */
	private double distance;
	private String userSignature;
	private int id;
	private String content;
	private String userIcon;
	private int pictureWantknow;
	private int pictureId;
	private int pictureBelike;
	private int messageType;
	/**
	 * Read through isImgFlag, the bean-style accessor name for a boolean property.
	 */
	private boolean imgFlag;
	
	
	public void setDistance(double distance) {
		this.distance = distance;
	}
	public void setFromUserId(int fromUserId) {
		this.fromUserId = fromUserId;
	}
	public void setInTime(String inTime) {
		this.inTime = inTime;
	}
	public void setImgFlag(boolean imgFlag) {
		this.imgFlag = imgFlag;
	}
	public boolean isImgFlag() {
		return imgFlag;
	}
	public String getInTime() {
		return inTime;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setPictureLink(String pictureLink) {
		this.pictureLink = pictureLink;
	}
	public int getFromUserId() {
		return fromUserId;
	}
	public void setPictureWantknow(int pictureWantknow) {
		this.pictureWantknow = pictureWantknow;
	}
	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}
	public String getPictureLink() {
		return pictureLink;
	}
	public void setPictureId(int pictureId) {
		this.pictureId = pictureId;
	}
	public void setUserSignature(String userSignature) {
		this.userSignature = userSignature;
	}
	public String getUserNickname() {
		return userNickname;
	}
	public void setPictureBelike(int pictureBelike) {
		this.pictureBelike = pictureBelike;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public double getDistance() {
		return distance;
	}
	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	public String getUserSignature() {
		return userSignature;
	}
	public int getId() {
		return id;
	}
	public String getContent() {
		return content;
	}
	public String getUserIcon() {
		return userIcon;
	}
	public int getPictureWantknow() {
		return pictureWantknow;
	}
	public int getPictureId() {
		return pictureId;
	}
	public int getPictureBelike() {
		return pictureBelike;
	}
	public int getMessageType() {
		return messageType;
	}
	/**
	 * Uses the "GuangChang" label, snake_case keys, and "juli" as the key for distance.
	 */
	@Override
	public String toString() {
		return "GuangChang [in_time=" + inTime + ", from_user_id="
				+ fromUserId + ", picture_link=" + pictureLink
				+ ", user_nickname=" + userNickname + ", juli=" + distance
				+ ", user_signature=" + userSignature + ", id=" + id
				+ ", content=" + content + ", user_icon=" + userIcon
				+ ", picture_wantknow=" + pictureWantknow + ", picture_id="
				+ pictureId + ", picture_belike=" + pictureBelike
				+ ", message_type=" + messageType + ", img_flag=" + imgFlag
				+ "]";
	}
	

	
}
