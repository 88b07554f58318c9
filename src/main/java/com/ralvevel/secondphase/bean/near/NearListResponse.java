/*
 * Wraps a BaseResponse with a pictures list of NearPictureList entries; pictures stays null until
 * setPictures stores a list reference.
 */
package com.ralvevel.secondphase.bean.near;

import com.ralvevel.secondphase.bean.BaseResponse;

import java.util.List;

public class NearListResponse extends BaseResponse {

	private List<NearPictureList> pictures;

	public List<NearPictureList> getPictures() {
		return pictures;
	}

	public void setPictures(List<NearPictureList> pictures) {
		this.pictures = pictures;
	}

}
