/*
 * Adds one flag to BaseResponse. It is false until set.
 */
package com.ralvevel.secondphase.bean;

/**
 * Reply of UserAction_isRegisted: flg is true when the phone number is already registered.
 */
public class RegisterBean extends BaseResponse {
	private boolean flg;

	public boolean isFlg() {
		return flg;
	}
}
