package com.ralvevel.secondphase.bean.setting;

/**
 * A blocked user.
 */
public class BlackList {
	private int user_id;

	public int getUser_id() {
		return user_id;
	}
}
