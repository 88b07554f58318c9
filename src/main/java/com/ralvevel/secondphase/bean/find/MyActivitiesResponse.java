/*
 * Extends BaseResponse with activities, a list of MyActivitiesList, so each activity entry carries
 * its own nested MyActivityPicture list.
 */
package com.ralvevel.secondphase.bean.find;

import com.ralvevel.secondphase.bean.BaseResponse;

import java.util.List;

/**
 * 大赛
 */
public class MyActivitiesResponse extends BaseResponse{

	private List<MyActivitiesList> activities;

	public List<MyActivitiesList> getActivities() {
		return activities;
	}

	public void setActivities(List<MyActivitiesList> activities) {
		this.activities = activities;
	}

}
