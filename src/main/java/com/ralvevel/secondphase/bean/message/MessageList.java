/*
 * Read-only record of one chat message as parsed from a reply. Its fields are private and have
 * getters only, so only reflection fills them.
 */
package com.ralvevel.secondphase.bean.message;

/**
 * One message with a user, about a picture.
 */
public class MessageList {
	private String in_time;
	/**
	 * Tells which side of the chat sent the message. It is 0 when the reply omits it.
	 */
	private int from_user_id;
	private String content;
	private String picture_link;
	private int picture_id;

	public String getIn_time() {
		return in_time;
	}

	public int getFrom_user_id() {
		return from_user_id;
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
