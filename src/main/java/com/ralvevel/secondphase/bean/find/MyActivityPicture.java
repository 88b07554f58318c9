/*
 * Holds one picture entry: six ints (luohou, paiming, picture_belike, picture_id, pinglun and
 * wantnkowCount) plus the String picture_link, each with a getter and a setter. It extends nothing
 * and is the element type of MyActivitiesList's pictures list. None of the values is computed from
 * the others, so whoever fills the object must keep them consistent.
 */
package com.ralvevel.secondphase.bean.find;

public class MyActivityPicture {

	private int luohou;

	/**
	 * 排名
	 */
	private int paiming;

	/**
	 * 赞
	 */
	private int picture_belike;

	/**
	 * 标识
	 */
	private int picture_id;

	/**
	 *图片地址进行拼接
	 */
	private String picture_link;

	/**
	 * 评论
	 */
	private int pinglun;

	/**
	 * 知道
	 */
	private int wantnkowCount;

	public int getLuohou() {
		return luohou;
	}

	public int getPaiming() {
		return paiming;
	}

	public int getPicture_belike() {
		return picture_belike;
	}

	public int getPicture_id() {
		return picture_id;
	}

	public String getPicture_link() {
		return picture_link;
	}

	public int getPinglun() {
		return pinglun;
	}

	/**
	 * This spelling matches ActivityDetailsList, so the same property name applies to both
	 * classes.
	 */
	public int getWantnkowCount() {
		return wantnkowCount;
	}

	public void setLuohou(int luohou) {
		this.luohou = luohou;
	}

	public void setPaiming(int paiming) {
		this.paiming = paiming;
	}

	public void setPicture_belike(int picture_belike) {
		this.picture_belike = picture_belike;
	}

	public void setPicture_id(int picture_id) {
		this.picture_id = picture_id;
	}

	public void setPicture_link(String picture_link) {
		this.picture_link = picture_link;
	}

	public void setPinglun(int pinglun) {
		this.pinglun = pinglun;
	}

	public void setWantnkowCount(int wantnkowCount) {
		this.wantnkowCount = wantnkowCount;
	}

}
