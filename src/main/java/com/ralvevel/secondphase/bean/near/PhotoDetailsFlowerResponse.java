/*
 * Wraps a BaseResponse with a result list of FlowerList entries, kept by reference and null until
 * setResult is called.
 */
package com.ralvevel.secondphase.bean.near;

import com.ralvevel.secondphase.bean.BaseResponse;

import java.util.List;

public class PhotoDetailsFlowerResponse extends BaseResponse {

	private List<FlowerList> result;

	public List<FlowerList> getResult() {
		return result;
	}

	public void setResult(List<FlowerList> result) {
		this.result = result;
	}

}
