/*
 * Pairs an int id with an activity_name string; PhotoDetailsResponse holds a list of these as
 * activityList.
 */
package com.ralvevel.secondphase.bean.near;

public class PhotoDetailsActivityList {

	private String activity_name;// 活动名称
	private int id;

	public String getActivity_name() {
		return activity_name;
	}

	public int getId() {
		return id;
	}

	public void setActivity_name(String activity_name) {
		this.activity_name = activity_name;
	}

	public void setId(int id) {
		this.id = id;
	}

}
