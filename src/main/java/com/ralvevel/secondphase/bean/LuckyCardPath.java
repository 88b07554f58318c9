/*
 * Holds three int counts, fragment_rest, gift_rest and card_rest, next to the inherited return
 * code; each is 0 until its setter is called.
 */
package com.ralvevel.secondphase.bean;

public class LuckyCardPath extends BaseResponse{
	

	private int fragment_rest;
	private int gift_rest;
	private int card_rest;
	

	public int getCard_rest() {
		return card_rest;
	}

	public int getFragment_rest() {
		return fragment_rest;
	}

	public int getGift_rest() {
		return gift_rest;
	}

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
