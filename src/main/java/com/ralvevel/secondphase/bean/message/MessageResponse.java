/*
 * Adds the list of notices to the common BaseResponse fields. The list stays null unless the
 * parser fills it.
 */
package com.ralvevel.secondphase.bean.message;

import com.ralvevel.secondphase.bean.BaseResponse;
import java.util.List;

/**
 * The notices of one kind.
 */
public class MessageResponse extends BaseResponse {
	private List<MessageResult> result;

	public List<MessageResult> getResult() {
		return result;
	}
}
