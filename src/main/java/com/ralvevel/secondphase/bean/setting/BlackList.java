/*
 * Read-only record of one blocked user: the id and the nickname to list.
 */
package com.ralvevel.secondphase.bean.setting;

/**
 * A blocked user.
 */
public class BlackList {
	private int user_id;
	private String nickname;

	public int getUser_id() {
		return user_id;
	}

	public String getNickname() {
		return nickname;
	}
}
