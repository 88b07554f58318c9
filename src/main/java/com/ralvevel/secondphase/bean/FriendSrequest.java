/*
 * Carries a list of FriendSrequestListResponse entries and the inherited return code; the list
 * starts null.
 */
package com.ralvevel.secondphase.bean;

import java.util.List;

public class FriendSrequest extends BaseResponse
{
	private List<FriendSrequestListResponse> friend_list;

	public FriendSrequest()
	{
	}

	public FriendSrequest(List<FriendSrequestListResponse> friend_list)
	{
		this.friend_list = friend_list;
	}

	public List<FriendSrequestListResponse> getFriend_list()
	{
		return friend_list;
	}

	public void setFriend_list(List<FriendSrequestListResponse> friend_list)
	{
		this.friend_list = friend_list;
	}

	@Override
	public String toString()
	{
		// Prints only the list, whose elements use their own toString, and leaves out the return
		// code.
		return "FriendSrequest [friend_list=" + friend_list + "]";
	}

}
