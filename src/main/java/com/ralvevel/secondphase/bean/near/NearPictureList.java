/*
 * Holds one picture entry of a list: the poster's id, nickname, icon and level, the picture link,
 * content, address and time, counts, a to_user_id and two flags. Here wantknowCount and level have
 * accessors named after them, getWantknowCount and getLevel, while NearCollectList reaches its
 * fields of the same names through getFlower and getFrom_user_level.
 */
package com.ralvevel.secondphase.bean.near;

public class NearPictureList {

	private String address;
	private int belike;
	private String content;
	/**
	 * An int, so an entry whose id was never set reads 0 rather than null; telling a missing id
	 * from a real one cannot rely on null.
	 */
	private int id;
	/**
	 * Kept as raw text; no parsing or format check happens here.
	 */
	private String in_time;
	/**
	 * False until setIsliked is called; read through isIsliked.
	 */
	private boolean isliked;
	private int level;// 等级
	private String nickname;// 昵称
	private String picture_link;// 图片连接
	private int pinglun;// 评论
	private int to_user_id;// 被要求了解的用户id
	private String user_icon;// 图标
	private int user_id;// 用户id
	private int wantknowCount;
	/**
	 * Read through isActed() and written through setActed; false until set.
	 */
	private boolean isActed;// 是否参加活动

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

	public int getPinglun() {
		return pinglun;
	}

	public int getTo_user_id() {
		return to_user_id;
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

	public boolean isActed() {
		return isActed;
	}

	public boolean isIsliked() {
		return isliked;
	}

	public void setActed(boolean isActed) {
		this.isActed = isActed;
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

	public void setIsliked(boolean isliked) {
		this.isliked = isliked;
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

	public void setPinglun(int pinglun) {
		this.pinglun = pinglun;
	}

	public void setTo_user_id(int to_user_id) {
		this.to_user_id = to_user_id;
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

}
