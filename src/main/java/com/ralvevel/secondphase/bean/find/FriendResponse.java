/*
 * Extends BaseResponse with one list, pictures, of FriendPictureListResponse entries. The
 * reference is stored and returned unchanged and reads null until set.
 */
package com.ralvevel.secondphase.bean.find;

import com.ralvevel.secondphase.bean.BaseResponse;

import java.util.List;

/**
 * 广场
 */
public class FriendResponse extends BaseResponse{

	/**
	 * 所有的图片列表list
	 */
	private List<FriendPictureListResponse> pictures;

	public List<FriendPictureListResponse> getPictures() {
		return pictures;
	}

	public void setPictures(List<FriendPictureListResponse> pictures) {
		this.pictures = pictures;
	}

}
