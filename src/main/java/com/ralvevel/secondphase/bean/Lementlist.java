/*
 * Wraps a list of LementResponse elements in the result field along with the inherited return
 * code.
 */
package com.ralvevel.secondphase.bean;

import java.util.List;

public class Lementlist extends BaseResponse {

	private List<LementResponse> result;

	public Lementlist() {
	}

	public Lementlist(List<LementResponse> result) {
		this.result = result;
	}

	public List<LementResponse> getResult() {
		return result;
	}

	public void setResult(List<LementResponse> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		// Prints the list only.
		return "Lementlist [result=" + result + "]";
	}

}
