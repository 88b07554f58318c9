/*
 * Read-only record of one liker, holding the id, icon and nickname needed to list them. Only
 * reflection sets these fields.
 */
package com.ralvevel.secondphase.bean.near;

/**
 * A user who liked a picture.
 */
public class BelikeList {
	private int user_id;
	private String icon;
	private String nickname;

	public int getUser_id() {
		return user_id;
	}

	public String getIcon() {
		return icon;
	}

	public String getNickname() {
		return nickname;
	}
}
