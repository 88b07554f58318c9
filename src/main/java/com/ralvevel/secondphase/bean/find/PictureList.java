/*
 * Holds a picture id and link plus a choice flag; it extends nothing and is the element type of
 * MyPictureResponse's pictures list.
 */
package com.ralvevel.secondphase.bean.find;

/**
 * 图片
 */
public class PictureList {

	private int id;

	private String picture_link;

	public int getId() {
		return id;
	}

	public String getPicture_link() {
		return picture_link;
	}

	/**
	 * The accessors are isChoice and setChoice, so under JavaBeans naming the property is choice;
	 * the flag starts false.
	 */
	public boolean isChoice() {
		return isChoice;
	}

	public void setChoice(boolean isChoice) {
		this.isChoice = isChoice;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPicture_link(String picture_link) {
		this.picture_link = picture_link;
	}

	private boolean isChoice;

}
