/*
 * Record of one received flower, with the sender's data and the data needed to display it. Unlike
 * the other records it has setters for isread and waiting_for_confirm, so those two flags can
 * change after parsing while every other field stays as parsed.
 */
package com.ralvevel.secondphase.bean.near;

/**
 * A flower sent for a picture; isread and waiting_for_confirm are 0 until handled.
 */
public class FlowerList {
	/**
	 * id names this flower record, while from_user_id names the user who sent it.
	 */
	private int id;
	private int from_user_id;
	private String from_user_nickname;
	private int waiting_for_confirm;
	private String icon;
	private String nickname;
	private String content;
	private int isread;

	public int getId() {
		return id;
	}

	public int getFrom_user_id() {
		return from_user_id;
	}

	public String getFrom_user_nickname() {
		return from_user_nickname;
	}

	public int getWaiting_for_confirm() {
		return waiting_for_confirm;
	}

	public String getIcon() {
		return icon;
	}

	public String getNickname() {
		return nickname;
	}

	public String getContent() {
		return content;
	}

	public int getIsread() {
		return isread;
	}

	public void setIsread(int isread) {
		this.isread = isread;
	}

	public void setWaiting_for_confirm(int waiting_for_confirm) {
		this.waiting_for_confirm = waiting_for_confirm;
	}
}
