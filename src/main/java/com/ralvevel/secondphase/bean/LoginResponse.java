/*
 * Holds a user profile next to the inherited return code: nickname, icon, background image,
 * signature, birthday, gender, level, user id and two counts.
 */
package com.ralvevel.secondphase.bean;

/**
 * Has only the implicit no-argument constructor, so every field is filled through its own setter.
 */
public class LoginResponse extends BaseResponse
{
	private String nickname;
	private String user_icon;
	/**
	 * be_like_quantity and request_meet_quantity are int counts that default to 0.
	 */
	private int be_like_quantity;
	private int request_meet_quantity;
	private String back_image;
	/**
	 * gender is an int code whose values are not checked here.
	 */
	private int gender;
	private String signature;
	/**
	 * birthday is kept as a raw string; no date parsing or format check happens in this class.
	 */
	private String birthday;
	private int level;
	private int user_id;

	public String getBack_image()
	{
		return back_image;
	}

	public int getBe_like_quantity()
	{
		return be_like_quantity;
	}

	public String getBirthday()
	{
		return birthday;
	}

	public int getGender()
	{
		return gender;
	}

	public int getLevel()
	{
		return level;
	}

	public String getNickname()
	{
		return nickname;
	}

	public int getRequest_meet_quantity()
	{
		return request_meet_quantity;
	}

	public String getSignature()
	{
		return signature;
	}

	public String getUser_icon()
	{
		return user_icon;
	}

	public int getUser_id()
	{
		return user_id;
	}

	public void setBack_image(String back_image)
	{
		this.back_image = back_image;
	}

	public void setBe_like_quantity(int be_like_quantity)
	{
		this.be_like_quantity = be_like_quantity;
	}

	public void setBirthday(String birthday)
	{
		this.birthday = birthday;
	}

	public void setGender(int gender)
	{
		this.gender = gender;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	public void setNickname(String nickname)
	{
		this.nickname = nickname;
	}

	public void setRequest_meet_quantity(int request_meet_quantity)
	{
		this.request_meet_quantity = request_meet_quantity;
	}

	public void setSignature(String signature)
	{
		this.signature = signature;
	}

	public void setUser_icon(String user_icon)
	{
		this.user_icon = user_icon;
	}

	public void setUser_id(int user_id)
	{
		this.user_id = user_id;
	}

}
