/*
 * Wraps a BaseResponse with a pictures list of NearCollectList entries; pictures stays null until
 * setPictures stores a list reference.
 */
package com.ralvevel.secondphase.bean.near;

import com.ralvevel.secondphase.bean.BaseResponse;

import java.util.List;

public class NearCollectResponse extends BaseResponse {

	private List<NearCollectList> pictures;

	public List<NearCollectList> getPictures() {
		return pictures;
	}

	public void setPictures(List<NearCollectList> pictures) {
		this.pictures = pictures;
	}

}
