/*
 * Extends BaseResponse with one list, hot, of HotPictureListResponse entries, the same element
 * type HotActivities holds in activityInfo.
 */
package com.ralvevel.secondphase.bean.find;

import com.ralvevel.secondphase.bean.BaseResponse;

import java.util.List;

/**
 * 广场
 */
public class HotPictureResponse extends BaseResponse{

	/**
	 * {热门图片列表}
	 */
	private List<HotPictureListResponse> hot;

	public List<HotPictureListResponse> getHot() {
		return hot;
	}

	public void setHot(List<HotPictureListResponse> hot) {
		this.hot = hot;
	}


}
