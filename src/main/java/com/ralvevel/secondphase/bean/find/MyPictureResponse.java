/*
 * Extends BaseResponse with pictures, a list of PictureList entries that each hold an id, a link
 * and a choice flag; the list reads null until set.
 */
package com.ralvevel.secondphase.bean.find;

import com.ralvevel.secondphase.bean.BaseResponse;

import java.util.List;

/**
 * 存放图片里面得数据
 */
public class MyPictureResponse extends BaseResponse{

	/**
	 * 集合
	 */
	private List<PictureList> pictures;

	public List<PictureList> getPictures() {
		return pictures;
	}

	public void setPictures(List<PictureList> pictures) {
		this.pictures = pictures;
	}


}
