/*
 * Serializable pair of a picture string and its picture_id, used as the element type of
 * PersonalResponse's picture_list.
 */
package com.ralvevel.secondphase.bean.personal;

import java.io.Serializable;

public class PersonalPictureList implements  Serializable{
     private String picture;
     private int picture_id;
	public String getPicture() {
		return picture;
	}
	public int getPicture_id() {
		return picture_id;
	}
	public void setPicture(String picture) {
		this.picture = picture;
	}
	public void setPicture_id(int picture_id) {
		this.picture_id = picture_id;
	}
     
}
