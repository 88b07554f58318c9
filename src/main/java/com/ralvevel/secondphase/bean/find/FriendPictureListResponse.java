/*
 * Holds one picture post, each field with a getter and a setter. The fields are an id, address, an
 * int belike, text content, poster id, nickname and icon, level, a time string, a picture link,
 * two booleans and two int counts. It extends nothing and is the element type of FriendResponse's
 * pictures list. Counts such as pinglun and wantknowCount are stored as set, not derived from
 * other fields.
 */
package com.ralvevel.secondphase.bean.find;

/**
 * 单独的一页图片
 */
public class FriendPictureListResponse {

	private int id;

	private String address;

	/**
	 * An int, unlike the boolean islike below, so it holds a number rather than a yes/no value.
	 */
	private int belike;

	/**
	 * 发布图片对应的文字内容
	 */
	private String content;

	/**
	 * 发布图片的用户标识
	 */
	private int user_id;

	/**
	 * 排序的级别
	 */
	private int level;

	/**
	 * 上传图片的用户昵称
	 */
	private String nickname;

	/**
	 * 图片上传的时间，不用验证格式
	 */
	private String in_time;

	private String picture_link;

	/**
	 * 判断该图片上传用户是不是已经赞过你了
	 */
	private boolean islike;

	/**
	 * 评论数量
	 */
	private int pinglun;

	/**
	 * 知道数量
	 */
	private int wantknowCount;

	public String getAddress() {
		return address;
	}

	public int getBelike() {
		return belike;
	}

	public String getContent() {
		return content;
	}

	public int getId() {
		return id;
	}

	public String getIn_time() {
		return in_time;
	}

	public int getLevel() {
		return level;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPicture_link() {
		return picture_link;
	}

	public String getUser_icon() {
		return user_icon;
	}

	public int getUser_id() {
		return user_id;
	}

	public int getWantknowCount() {
		return wantknowCount;
	}

	/**
	 * The accessor is isIslike, so under JavaBeans naming the property is islike.
	 */
	public boolean isIslike() {
		return islike;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBelike(int belike) {
		this.belike = belike;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIn_time(String in_time) {
		this.in_time = in_time;
	}

	public void setIslike(boolean islike) {
		this.islike = islike;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPicture_link(String picture_link) {
		this.picture_link = picture_link;
	}

	public void setUser_icon(String user_icon) {
		this.user_icon = user_icon;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setWantknowCount(int wantknowCount) {
		this.wantknowCount = wantknowCount;
	}

	/**
	 * Declared here, after the getter and setter that use it; field position has no effect in
	 * Java.
	 */
	private String user_icon;

	public int getPinglun() {
		return pinglun;
	}

	public void setPinglun(int pinglun) {
		this.pinglun = pinglun;
	}

	/**
	 * 判断是否参加该活动了
	 */
	private boolean isActed;

	/**
	 * Read by isActed() and written by setActed, so under JavaBeans naming the property is acted,
	 * not isActed.
	 */
	public boolean isActed() {
		return isActed;
	}

	public void setActed(boolean isActed) {
		this.isActed = isActed;
	}
}
