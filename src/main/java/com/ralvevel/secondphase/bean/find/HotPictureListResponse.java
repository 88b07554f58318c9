/*
 * Holds one activity's details, each with a getter and a setter: id, banner, start and end times,
 * user_number, banner content, activity content, name and prize. It extends nothing and is the
 * element type of both HotPictureResponse's hot list and HotActivities' activityInfo list. Its
 * fields match ActivityDetailsResponse, which carries the same data as a full response.
 */
package com.ralvevel.secondphase.bean.find;

/**
 * 热门集合
 */
public class HotPictureListResponse {
	/**
	 * 活动标识
	 */
	private int id;

	/**
	 *图片地址进行拼接
	 */
	private String banner;

	/**
	 * End time is a String like start_time. Nothing checks its format or that it comes after the
	 * start.
	 */
	private String end_time;

	/**
	 * 参赛人数
	 */
	private int user_number;

	/**
	 * 活动开始时间
	 */
	private String start_time;

	/**
	 * 活动底部详细内容
	 */
	private String banner_content;

	/**
	 * 活动明细
	 */
	private String activity_content;

	/**
	 * 活动名称
	 */
	private String activity_name;

	/**
	 * 活动奖品
	 */
	private String prize;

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
