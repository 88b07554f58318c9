/*
 * Holds one picture entry of a collected list: the poster's id, nickname, icon and level, the
 * picture link, content, address and time, several counts and two flags. Most accessors carry
 * their field's name, but two do not, so callers must go by the accessor names.
 */
package com.ralvevel.secondphase.bean.near;

public class NearCollectList {
	private String address;
	private int belike;
	private String content;
	private int id;
	private String in_time;
	/**
	 * False until setIsliked is called; it is read through isIsliked.
	 */
	private boolean isliked;
	private String picture_link;
	private int pinglun;
	private String user_icon;
	private int user_id;
	private String user_nickname;
	/**
	 * Reached only through getFlower and setFlower; no accessor is named after wantknowCount
	 * itself, so a search for that name finds only this field.
	 */
	private int wantknowCount;
	/**
	 * Reached only through getFrom_user_level and setFrom_user_level, for example
	 * setFrom_user_level(3) makes getFrom_user_level() return 3 while no getLevel exists here.
	 */
	private int level;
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

	public int getFlower() {
		return wantknowCount;
	}

	public int getFrom_user_level() {
		return level;
	}

	public int getId() {
		return id;
	}

	public String getIn_time() {
		return in_time;
	}

	public String getPicture_link() {
		return picture_link;
	}

	public int getPinglun() {
		return pinglun;
	}

	public String getUser_icon() {
		return user_icon;
	}

	public int getUser_id() {
		return user_id;
	}

	public String getUser_nickname() {
		return user_nickname;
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

	public void setFlower(int wantknowCount) {
		this.wantknowCount = wantknowCount;
	}

	public void setFrom_user_level(int level) {
		this.level = level;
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

	public void setPicture_link(String picture_link) {
		this.picture_link = picture_link;
	}

	public void setPinglun(int pinglun) {
		this.pinglun = pinglun;
	}

	public void setUser_icon(String user_icon) {
		this.user_icon = user_icon;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setUser_nickname(String user_nickname) {
		this.user_nickname = user_nickname;
	}

}
