package com.ralvevel.secondphase.bean.find;

import java.util.List;

/**
 * 热门
 */
public class HotActivities {

	/**
	 * Groups an activity-info list with a picture list; both stay null until set.
	 */
	private List<HotActivityInfoResponse> activityInfo;

	private List<HotActivityPicturesResponse> pictures;

	public List<HotActivityInfoResponse> getActivityInfo() {
		return activityInfo;
	}

	public List<HotActivityPicturesResponse> getPictures() {
		return pictures;
	}

	public void setActivityInfo(List<HotActivityInfoResponse> activityInfo) {
		this.activityInfo = activityInfo;
	}

	public void setPictures(List<HotActivityPicturesResponse> pictures) {
		this.pictures = pictures;
	}

}
