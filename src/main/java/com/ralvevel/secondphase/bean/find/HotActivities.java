/*
 * Groups two lists for one entry of HotActivityResponse's activities list. activityInfo holds
 * HotPictureListResponse details and pictures holds HotActivityPicturesResponse links. Both lists
 * are stored and returned by reference, and each reads null until set.
 */
package com.ralvevel.secondphase.bean.find;

import java.util.List;

/**
 * 热门
 */
public class HotActivities {

	private List<HotPictureListResponse> activityInfo;

	private List<HotActivityPicturesResponse> pictures;

	public List<HotPictureListResponse> getActivityInfo() {
		return activityInfo;
	}

	public List<HotActivityPicturesResponse> getPictures() {
		return pictures;
	}

	public void setActivityInfo(List<HotPictureListResponse> activityInfo) {
		this.activityInfo = activityInfo;
	}

	public void setPictures(List<HotActivityPicturesResponse> pictures) {
		this.pictures = pictures;
	}

}
