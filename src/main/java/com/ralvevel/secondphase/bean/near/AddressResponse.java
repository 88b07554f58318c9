/*
 * Holds an address lookup reply on top of BaseResponse: a message, a status and total count, and a
 * list of AddressResults entries, each reached through a plain getter and setter.
 */
package com.ralvevel.secondphase.bean.near;

import com.ralvevel.secondphase.bean.BaseResponse;

import java.util.List;

public class AddressResponse extends BaseResponse {

	private String message;
	private List<AddressResults> results;
	private int status;
	private int total;

	public String getMessage() {
		return message;
	}

	public List<AddressResults> getResults() {
		return results;
	}

	public int getStatus() {
		return status;
	}

	public int getTotal() {
		return total;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Stores the caller's list reference as it is, so later changes to that list show through
	 * getResults; null is accepted and returned.
	 */
	public void setResults(List<AddressResults> results) {
		this.results = results;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTotal(int total) {
		this.total = total;
	}

}
