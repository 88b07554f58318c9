/*
 * Fields are read through getters only. id belongs to the request; user_id, nickname, signature
 * and icon describe the sender.
 */
package com.ralvevel.secondphase.bean;

/**
 * One friend request: its id, the user who sent it and the message.
 */
public class SiXinFriendListResponse {
	private int id;
	private int user_id;
	private String nickname;
	private String signature;
	private String icon;
	private String content;

	public int getId() {
		return id;
	}

	public int getUser_id() {
		return user_id;
	}

	public String getNickname() {
		return nickname;
	}

	public String getSignature() {
		return signature;
	}

	public String getIcon() {
		return icon;
	}

	public String getContent() {
		return content;
	}
}
