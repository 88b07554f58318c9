/*
 * Holds one picture entry: the uploader's nickname and icon, the picture's id and link, and an int
 * count, each with a getter and a setter. It extends nothing and is the element type of both
 * hotPictures and newList.
 */
package com.ralvevel.secondphase.bean.find;

public class ActivityDetailsList {

	private String nickname;

	private int picture_id;

	private String picture_link;

	private String user_icon;

	/**
	 * The property name is wantnkowCount, matching its accessors and MyActivityPicture.
	 * FriendPictureListResponse uses wantknowCount, so code that copies values between these
	 * classes must use each class's own name.
	 */
	private int wantnkowCount;

	public String getNickname() {
		return nickname;
	}

	public int getPicture_id() {
		return picture_id;
	}

	public String getPicture_link() {
		return picture_link;
	}

	public String getUser_icon() {
		return user_icon;
	}

	public int getWantnkowCount() {
		return wantnkowCount;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPicture_id(int picture_id) {
		this.picture_id = picture_id;
	}

	public void setPicture_link(String picture_link) {
		this.picture_link = picture_link;
	}

	public void setUser_icon(String user_icon) {
		this.user_icon = user_icon;
	}

	public void setWantnkowCount(int wantnkowCount) {
		this.wantnkowCount = wantnkowCount;
	}

}
