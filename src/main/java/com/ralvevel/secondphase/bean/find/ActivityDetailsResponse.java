/*
 * Extends BaseResponse with one activity's details: an int id, name, content, prize, start and end
 * time strings, a banner and its text, and an int user_number. These are the same nine fields
 * HotPictureListResponse holds. That class extends nothing, so the same activity data appears here
 * as a whole response and there as a list element.
 */
package com.ralvevel.secondphase.bean.find;

import com.ralvevel.secondphase.bean.BaseResponse;

/**
 * 活动详情
 */
public class ActivityDetailsResponse extends BaseResponse{
	private int id;

	private String activity_name;

	private String activity_content;

	private String prize;

	/**
	 * Start and end times are plain Strings. Nothing parses them or checks their order, so an
	 * end_time earlier than start_time is stored as given.
	 */
	private String start_time;

	private String end_time;

	private String banner_content;

	private String banner;

	/**
	 * A plain int with no bounds check; it reads 0 until set.
	 */
	private int user_number;

	public String getActivity_content() {
		return activity_content;
	}

	public String getActivity_name() {
		return activity_name;
	}

	public String getBanner() {
		return banner;
	}

	public String getBanner_content() {
		return banner_content;
	}

	public String getEnd_time() {
		return end_time;
	}

	public int getId() {
		return id;
	}

	public String getPrize() {
		return prize;
	}

	public String getStart_time() {
		return start_time;
	}

	public int getUser_number() {
		return user_number;
	}

	public void setActivity_content(String activity_content) {
		this.activity_content = activity_content;
	}

	public void setActivity_name(String activity_name) {
		this.activity_name = activity_name;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public void setBanner_content(String banner_content) {
		this.banner_content = banner_content;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPrize(String prize) {
		this.prize = prize;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setUser_number(int user_number) {
		this.user_number = user_number;
	}
}
