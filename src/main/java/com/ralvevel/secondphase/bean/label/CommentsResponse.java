/*
 * Holds both reply shapes. A reader uses pinglun for the plain form, or status_code with data_list
 * for the paged one. Unset lists are null.
 */
package com.ralvevel.secondphase.bean.label;

import com.ralvevel.secondphase.bean.BaseResponse;
import java.util.List;

/**
 * Comments of a picture, under pinglun; the paged form sends status_code and data_list.
 */
public class CommentsResponse extends BaseResponse {
	private List<CommentsListResponse> pinglun;
	private int status_code;
	private List<CommentsListResponse> data_list;

	public List<CommentsListResponse> getPinglun() {
		return pinglun;
	}

	public int getStatus_code() {
		return status_code;
	}

	public List<CommentsListResponse> getData_list() {
		return data_list;
	}
}
