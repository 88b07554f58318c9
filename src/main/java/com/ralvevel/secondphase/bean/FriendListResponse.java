/*
 * Holds one friend entry of icon, nickname, user id, pinyin, signature and a checked flag, plus
 * last-message date, sort letters and name that only setters fill.
 */
package com.ralvevel.secondphase.bean;

public class FriendListResponse
{

	private String icon;
	private String nickname;
	private int user_id;
	/**
	 * Kept as its own string apart from nickname; nothing in this class derives one from the
	 * other.
	 */
	private String pinyin;
	private String signature;
	private String lastMessageDate;
	/**
	 * Defaults to false and changes only through setCheck or the six-argument constructor.
	 */
	private boolean isCheck;
	/**
	 * Not set by any constructor, so it stays null until setSortLetters is called.
	 */
	private String sortLetters;
	private String name;

	public FriendListResponse()
	{

	}

	/**
	 * Sets six of the nine fields; lastMessageDate, sortLetters and name stay null.
	 */
	public FriendListResponse(String icon, String nickname, int user_id,
			String pinyin, String signature, boolean isCheck)
	{
		super();
		this.icon = icon;
		this.nickname = nickname;
		this.user_id = user_id;
		this.pinyin = pinyin;
		this.signature = signature;
		this.isCheck = isCheck;
	}

	public String getIcon()
	{
		return icon;
	}

	public String getLastMessageDate()
	{
		return lastMessageDate;
	}

	public String getName()
	{
		return name;
	}

	public String getNickname()
	{
		return nickname;
	}

	public String getPinyin()
	{
		return pinyin;
	}

	public String getSignature()
	{
		return signature;
	}

	public String getSortLetters()
	{
		return sortLetters;
	}

	public int getUser_id()
	{
		return user_id;
	}

	public boolean isCheck()
	{
		return isCheck;
	}

	public void setCheck(boolean isCheck)
	{
		this.isCheck = isCheck;
	}

	public void setIcon(String icon)
	{
		this.icon = icon;
	}

	public void setLastMessageDate(String lastMessageDate)
	{
		this.lastMessageDate = lastMessageDate;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setNickname(String nickname)
	{
		this.nickname = nickname;
	}

	public void setPinyin(String pinyin)
	{
		this.pinyin = pinyin;
	}

	public void setSignature(String signature)
	{
		this.signature = signature;
	}

	public void setSortLetters(String sortLetters)
	{
		this.sortLetters = sortLetters;
	}

	public void setUser_id(int user_id)
	{
		this.user_id = user_id;
	}

	@Override
	public String toString()
	{
		// Prints the six constructor fields only, so lastMessageDate, sortLetters and name never
		// appear in this output.
		return "FriendListResponse [icon=" + icon + ", nickname=" + nickname
				+ ", user_id=" + user_id + ", pinyin=" + pinyin
				+ ", signature=" + signature + ", isCheck=" + isCheck + "]";
	}

}
