/*
 * A BaseResponse whose payload is a list of BlackList entries, stored and returned by reference.
 */
package com.ralvevel.secondphase.bean.setting;

import com.ralvevel.secondphase.bean.BaseResponse;

import java.util.List;

public class BlackResponse extends BaseResponse {
	private List<BlackList> black;

	public List<BlackList> getBlack() {
		return black;
	}

	public void setBlack(List<BlackList> black) {
		this.black = black;
	}
}
