/*
 * Holds one activity entry: a banner, start and end time strings, an int id and user_number, and a
 * list of MyActivityPicture entries. It extends nothing and is the element type of
 * MyActivitiesResponse's activities list. Unlike HotPictureListResponse, it has no name, content
 * or prize fields, but it nests its own pictures.
 */
package com.ralvevel.secondphase.bean.find;

import java.util.List;

public class MyActivitiesList {

	private String banner;

	private String end_time;

	/**
	 * 标识
	 */
	private int id;

	/**
	 * The list reference is stored and returned as is and reads null until set, so callers should
	 * check it before iterating.
	 */
	private List<MyActivityPicture> pictures;

	/**
	 * 开始时间
	 */
	private String start_time;

	private int user_number;

	public String getBanner() {
		return banner;
	}

	public String getEnd_time() {
		return end_time;
	}

	public int getId() {
		return id;
	}

	public List<MyActivityPicture> getPictures() {
		return pictures;
	}

	public String getStart_time() {
		return start_time;
	}

	public int getUser_number() {
		return user_number;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPictures(List<MyActivityPicture> pictures) {
		this.pictures = pictures;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setUser_number(int user_number) {
		this.user_number = user_number;
	}

}
