/*
 * Wraps a list of FriendListResponse entries with the inherited return code; the list is null
 * until set.
 */
package com.ralvevel.secondphase.bean;

import java.util.List;

public class FriendResponse extends BaseResponse
{

	List<FriendListResponse> friend_list;

	public List<FriendListResponse> getFriend_list()
	{
		return friend_list;
	}

	public void setFriend_list(List<FriendListResponse> friend_list)
	{
		this.friend_list = friend_list;
	}
}
