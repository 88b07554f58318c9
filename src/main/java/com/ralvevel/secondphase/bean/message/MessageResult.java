/*
 * Read-only record of one notice. It carries the sender's display data (nickname and icon) and the
 * picture it concerns, so a row can show both from this object alone.
 */
package com.ralvevel.secondphase.bean.message;

/**
 * One notice: who sent it, when, and about which picture.
 */
public class MessageResult {
	/**
	 * The notice's own id, which is distinct from picture_id. Each string stays null when the
	 * reply omits that field.
	 */
	private int id;
	private int from_user_id;
	private String from_user_nickname;
	private String from_user_icon;
	private String in_time;
	private String content;
	private String picture_link;
	private int picture_id;

	public int getId() {
		return id;
	}

	public int getFrom_user_id() {
		return from_user_id;
	}

	public String getFrom_user_nickname() {
		return from_user_nickname;
	}

	public String getFrom_user_icon() {
		return from_user_icon;
	}

	public String getIn_time() {
		return in_time;
	}

	public String getContent() {
		return content;
	}

	public String getPicture_link() {
		return picture_link;
	}

	public int getPicture_id() {
		return picture_id;
	}
}
