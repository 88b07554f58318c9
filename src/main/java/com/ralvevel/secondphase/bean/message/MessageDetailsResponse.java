package com.ralvevel.secondphase.bean.message;

import com.ralvevel.secondphase.bean.BaseResponse;

/**
 * Messages with one user; isKnown is 1 when the two are friends.
 */
public class MessageDetailsResponse extends BaseResponse {
	private int isKnown;

	public int getIsKnown() {
		return isKnown;
	}
}
