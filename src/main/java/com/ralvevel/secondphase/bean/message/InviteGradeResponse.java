/*
 * getPingjiaList returns the list field itself. It is null when the field was never set.
 */
package com.ralvevel.secondphase.bean.message;

import com.ralvevel.secondphase.bean.BaseResponse;
import java.util.List;

/**
 * The grade requests of a user.
 */
public class InviteGradeResponse extends BaseResponse {
	private List<InviteGradeList> pingjiaList;

	public List<InviteGradeList> getPingjiaList() {
		return pingjiaList;
	}
}
