/*
 * Extends BaseResponse with one list, hotPictures, of ActivityDetailsList entries.
 * ActivityDetailsNewResponse uses the same element type for newList, so an entry from either list
 * has the same fields.
 */
package com.ralvevel.secondphase.bean.find;

import com.ralvevel.secondphase.bean.BaseResponse;

import java.util.List;

/**
 * 热门
 */
public class ActivityDetailsHotResponse extends BaseResponse{

	/**
	 * 热门图片
	 */
	private List<ActivityDetailsList> hotPictures;

	public List<ActivityDetailsList> getHotPictures() {
		return hotPictures;
	}

	public void setHotPictures(List<ActivityDetailsList> hotPictures) {
		this.hotPictures = hotPictures;
	}


}
