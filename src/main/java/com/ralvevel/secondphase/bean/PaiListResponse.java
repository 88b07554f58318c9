/*
 * Pairs a picture string with its integer id; it extends nothing and is the element type of
 * Personal's three picture lists.
 */
package com.ralvevel.secondphase.bean;

public class PaiListResponse {
	/**
	 * 牌主上传的图片
	 */
	private String picture;

	public String getPicture() {
		return picture;
	}


	public int getPicture_id() {
		return picture_id;
	}

	/**
	 * 牌主上传的图片对应的标识ID
	 */
	private int picture_id;

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public void setPicture_id(int picture_id) {
		this.picture_id = picture_id;
	}



}
