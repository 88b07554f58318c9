/*
 * Holds one entry of the pingjiaList carried by PhotoDetailsGradeResponse: an id, nickname,
 * address, in_time and a flg status code.
 */
package com.ralvevel.secondphase.bean.near;

public class PhotoDetailsGradeList {

	private String address;
	/**
	 * A plain int: setFlg stores any value, so codes other than the two listed pass through
	 * unchanged.
	 */
	private int flg;// 状态 2 带红色感叹号 3 不带红色感叹号
	private int id;
	private String in_time;
	private String nickname;

	public String getAddress() {
		return address;
	}

	public int getFlg() {
		return flg;
	}

	public int getId() {
		return id;
	}

	public String getIn_time() {
		return in_time;
	}

	public String getNickname() {
		return nickname;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setFlg(int flg) {
		this.flg = flg;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIn_time(String in_time) {
		this.in_time = in_time;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

}
