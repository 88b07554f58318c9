/*
 * Holds one user entry of icon, nickname, user id and signature, a smaller form of
 * FriendListResponse with no pinyin, checked flag, sort fields or return code.
 */
package com.ralvevel.secondphase.bean;

public class FriendSrequestListResponse
{
	private String icon;
	private String nickname;
	private int user_id;
	private String signature;

	public FriendSrequestListResponse()
	{
	}

	/**
	 * Sets all four fields; the no-argument constructor leaves the strings null and user_id at 0.
	 */
	public FriendSrequestListResponse(String icon, String nickname,
			int user_id, String signature)
	{
		this.icon = icon;
		this.nickname = nickname;
		this.user_id = user_id;
		this.signature = signature;
	}

	public String getIcon()
	{
		return icon;
	}

	public String getNickname()
	{
		return nickname;
	}

	public String getSignature()
	{
		return signature;
	}

	public int getUser_id()
	{
		return user_id;
	}

	public void setIcon(String icon)
	{
		this.icon = icon;
	}

	public void setNickname(String nickname)
	{
		this.nickname = nickname;
	}

	public void setSignature(String signature)
	{
		this.signature = signature;
	}

	public void setUser_id(int user_id)
	{
		this.user_id = user_id;
	}

	@Override
	public String toString()
	{
		// Prints all four fields.
		return "FriendSrequestListResponse [icon=" + icon + ", nickname="
				+ nickname + ", user_id=" + user_id + ", signature="
				+ signature + "]";
	}
}
