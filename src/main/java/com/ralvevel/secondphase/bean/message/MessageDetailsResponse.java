/*
 * Parsed reply for one conversation: the friendship flag and the list of messages. There are no
 * setters and the fields are private, so only reflection, as a JSON parser uses, can fill them.
 */
package com.ralvevel.secondphase.bean.message;

import com.ralvevel.secondphase.bean.BaseResponse;
import java.util.List;

/**
 * Messages with one user, and whether the two are friends (the reply's isKnown is a boolean, as
 * the first screens read it; getIsKnown gives 1 for friends).
 */
public class MessageDetailsResponse extends BaseResponse {
	private boolean isKnown;
	private List<MessageList> result;

	/**
	 * The boolean becomes an int. False, which is also the default when the field is absent, gives
	 * 0.
	 */
	public int getIsKnown() {
		return isKnown ? 1 : 0;
	}

	public List<MessageList> getResult() {
		return result;
	}
}
