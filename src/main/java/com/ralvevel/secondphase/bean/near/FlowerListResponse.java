/*
 * One page of flowers with its own status_code; it does not extend BaseResponse. data_list is null
 * if the reply omits it.
 */
package com.ralvevel.secondphase.bean.near;

import java.util.List;

/**
 * A page of the flowers sent for a picture; status_code 0 is success.
 */
public class FlowerListResponse {
	private int status_code;
	private List<FlowerList> data_list;

	public int getStatus_code() {
		return status_code;
	}

	public List<FlowerList> getData_list() {
		return data_list;
	}
}
