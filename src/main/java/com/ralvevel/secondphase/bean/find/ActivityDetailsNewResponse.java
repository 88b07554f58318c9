/*
 * Extends BaseResponse with one list, newList, of ActivityDetailsList entries. Apart from the
 * list's name it matches ActivityDetailsHotResponse.
 */
package com.ralvevel.secondphase.bean.find;

import com.ralvevel.secondphase.bean.BaseResponse;

import java.util.List;

/**
 * 最新
 */
public class ActivityDetailsNewResponse extends BaseResponse{

	/**
	 * 最新图片
	 */
	private List<ActivityDetailsList> newList;

	public List<ActivityDetailsList> getNewList() {
		return newList;
	}

	public void setNewList(List<ActivityDetailsList> newList) {
		this.newList = newList;
	}

}
