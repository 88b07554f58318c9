/*
 * Plain holder for one blocked user's id, nickname and icon value, all kept as strings.
 */
package com.ralvevel.newfind.model;

public class BlacklistItem {

	private String id;
	private String nickname;
	private String icon;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * Labels the record "Black" and lists all three fields.
	 */
	@Override
	public String toString() {
		return "Black [id=" + id + ", nickname=" + nickname + ", icon=" + icon
				+ "]";
	}

}
