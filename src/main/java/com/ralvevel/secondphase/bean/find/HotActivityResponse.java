/*
 * Extends BaseResponse with activities, a list of HotActivities. The data therefore nests as
 * response, then activities, then each entry's activityInfo and pictures lists.
 */
package com.ralvevel.secondphase.bean.find;

import com.ralvevel.secondphase.bean.BaseResponse;

import java.util.List;

/**
 * 热门
 */
public class HotActivityResponse extends BaseResponse{

	/**
	 * 存放活动的列表，热门
	 */
	private List<HotActivities> activities;

	public List<HotActivities> getActivities() {
		return activities;
	}

	public void setActivities(List<HotActivities> activities) {
		this.activities = activities;
	}

}
