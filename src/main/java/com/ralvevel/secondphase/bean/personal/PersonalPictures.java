/*
 * Plain holder for one picture entry: the picture, in_time and address strings, picture_id, the
 * counts belike, wantknowCount and pinglun, and a flg value. Every field has a plain getter and
 * setter with no checks, so unset fields read as null or 0. Unlike PersonalPictureList it does not
 * implement Serializable.
 */
package com.ralvevel.secondphase.bean.personal;

public class PersonalPictures {
	private int belike;
	private String picture;
	private String in_time;
	private String address;
	private int picture_id;
	private int wantknowCount;
	private int pinglun;
	private int flg;
	public PersonalPictures() {
		
	}
	/**
	 * Takes seven values in field order but not flg, which stays 0 until setFlg is called.
	 */
	public PersonalPictures(int belike, String picture, String in_time, String address, int picture_id, int wantknowCount, int pinglun) {
		super();
		this.belike = belike;
		this.picture = picture;
		this.in_time = in_time;
		this.address = address;
		this.picture_id = picture_id;
		this.wantknowCount = wantknowCount;
		this.pinglun = pinglun;
	}
	public String getAddress() {
		return address;
	}
	public int getBelike() {
		return belike;
	}
	public int getFlg() {
		return flg;
	}
	public String getIn_time() {
		return in_time;
	}
	public String getPicture() {
		return picture;
	}
	public int getPicture_id() {
		return picture_id;
	}
	public int getPinglun() {
		return pinglun;
	}

	public int getWantknowCount() {
		return wantknowCount;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBelike(int belike) {
		this.belike = belike;
	}
	public void setFlg(int flg) {
		this.flg = flg;
	}
	public void setIn_time(String in_time) {
		this.in_time = in_time;
	}
	public void setPicture(String picture) {
		this.picture = picture;
	}
	public void setPicture_id(int picture_id) {
		this.picture_id = picture_id;
	}
	public void setPinglun(int pinglun) {
		this.pinglun = pinglun;
	}
	public void setWantknowCount(int wantknowCount) {
		this.wantknowCount = wantknowCount;
	}

}
