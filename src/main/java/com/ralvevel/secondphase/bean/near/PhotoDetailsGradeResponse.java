/*
 * Wraps a BaseResponse with a pingjiaList of PhotoDetailsGradeList entries and a separate count.
 */
package com.ralvevel.secondphase.bean.near;

import com.ralvevel.secondphase.bean.BaseResponse;

import java.util.List;

public class PhotoDetailsGradeResponse extends BaseResponse {

	/**
	 * Set on its own and never derived from pingjiaList, so count and the list size can differ.
	 */
	private int count;
	private List<PhotoDetailsGradeList> pingjiaList;

	public int getCount() {
		return count;
	}

	public List<PhotoDetailsGradeList> getPingjiaList() {
		return pingjiaList;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPingjiaList(List<PhotoDetailsGradeList> pingjiaList) {
		this.pingjiaList = pingjiaList;
	}

}
