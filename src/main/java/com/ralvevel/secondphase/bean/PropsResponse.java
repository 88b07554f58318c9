/*
 * Extends BaseResponse with three integer counts: gift_rest, fragment_rest and card_rest. Values
 * are stored unchecked, so a negative count is kept as given and an unset one reads 0.
 */
package com.ralvevel.secondphase.bean;

/**
 * 道具
 */
public class PropsResponse extends BaseResponse{

	/**
	 * 礼物卡
	 */
	private int gift_rest;

	public int getCard_rest() {
		return card_rest;
	}

	public int getFragment_rest() {
		return fragment_rest;
	}

	public int getGift_rest() {
		return gift_rest;
	}

	/**
	 * 碎片
	 */
	private int fragment_rest;

	private int card_rest;

	public void setCard_rest(int card_rest) {
		this.card_rest = card_rest;
	}

	public void setFragment_rest(int fragment_rest) {
		this.fragment_rest = fragment_rest;
	}

	public void setGift_rest(int gift_rest) {
		this.gift_rest = gift_rest;
	}
}
