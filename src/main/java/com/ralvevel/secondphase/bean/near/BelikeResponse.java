/*
 * Wraps a BaseResponse with a nicknameList of BelikeList entries; the setter keeps the given list
 * reference, and the getter returns null until it is called.
 */
package com.ralvevel.secondphase.bean.near;

import com.ralvevel.secondphase.bean.BaseResponse;

import java.util.List;

public class BelikeResponse extends BaseResponse {

	private List<BelikeList> nicknameList;

	public List<BelikeList> getNicknameList() {
		return nicknameList;
	}

	public void setNicknameList(List<BelikeList> nicknameList) {
		this.nicknameList = nicknameList;
	}

}
