/*
 * Carries a message string, an integer id and a list of ListItemResponse entries besides the
 * inherited return code.
 */
package com.ralvevel.secondphase.bean;

import java.util.List;

public class ListResponse extends BaseResponse {

	private String msg;
	private int id;
	/**
	 * Null until setList is called.
	 */
	private List<ListItemResponse> list;

	public int getId() {
		return id;
	}

	public List<ListItemResponse> getList() {
		return list;
	}

	public String getMsg() {
		return msg;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setList(List<ListItemResponse> list) {
		this.list = list;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
