/*
 * Holds one user's icon string and integer user id, with no return code; the fields are filled
 * only through setters.
 */
package com.ralvevel.secondphase.bean;

public class LikedUserListResponse
{
	private String user_icon;
	private int user_id;
	
	public LikedUserListResponse()
	{
		
	}

	public String getUser_icon()
	{
		return user_icon;
	}

	public int getUser_id()
	{
		return user_id;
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
