/*
 * Nickname and id are set once by the constructor. With no setters, an entry never changes.
 */
package com.ralvevel.secondphase.bean.label;

/**
 * A user who liked a picture.
 */
public class PraiseList {
	private String nickname;
	private int id;

	public PraiseList(String nickname, int id) {
		this.nickname = nickname;
		this.id = id;
	}

	public String getNickname() {
		return nickname;
	}

	public int getId() {
		return id;
	}
}
