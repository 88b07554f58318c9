/*
 * Wraps a single picture_link string with a getter and a setter; it is the element type of
 * HotActivities' pictures list.
 */
package com.ralvevel.secondphase.bean.find;

/**
 * 图片
 */
public class HotActivityPicturesResponse {
	private String picture_link;

	public String getPicture_link() {
		return picture_link;
	}

	public void setPicture_link(String picture_link) {
		this.picture_link = picture_link;
	}

}
