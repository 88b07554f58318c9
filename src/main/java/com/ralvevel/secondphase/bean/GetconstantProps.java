/*
 * Holds six settings, three integer counts whose names refer to fragments and three probability
 * values kept as strings, each with a getter and setter named after its field.
 */
package com.ralvevel.secondphase.bean;

public class GetconstantProps {

	private int FRAGMENTS_FOR_EVERY_TIME;
	private int FRAGMENTS_FOR_PICTURE;
	private int FRAGMENTS_FOR_SUOYAO;
	/**
	 * Kept as a String rather than a number, so any caller that computes with it must parse it
	 * first and handle text that does not parse.
	 */
	private String PROBABILITY_FOR_ONE_GIFT;
	private String PROBABILITY_FOR_THREE_GIFT;
	private String PROBABILITY_FOR_TWO_GIFT;

	public int getFRAGMENTS_FOR_EVERY_TIME() {
		return FRAGMENTS_FOR_EVERY_TIME;
	}

	public int getFRAGMENTS_FOR_PICTURE() {
		return FRAGMENTS_FOR_PICTURE;
	}

	public int getFRAGMENTS_FOR_SUOYAO() {
		return FRAGMENTS_FOR_SUOYAO;
	}

	public String getPROBABILITY_FOR_ONE_GIFT() {
		return PROBABILITY_FOR_ONE_GIFT;
	}

	public String getPROBABILITY_FOR_THREE_GIFT() {
		return PROBABILITY_FOR_THREE_GIFT;
	}

	public String getPROBABILITY_FOR_TWO_GIFT() {
		return PROBABILITY_FOR_TWO_GIFT;
	}

	public void setFRAGMENTS_FOR_EVERY_TIME(int fRAGMENTS_FOR_EVERY_TIME) {
		// The parameter differs from the field only in its lowercase first letter, so this plain
		// assignment still targets the field without needing this.
		FRAGMENTS_FOR_EVERY_TIME = fRAGMENTS_FOR_EVERY_TIME;
	}

	public void setFRAGMENTS_FOR_PICTURE(int fRAGMENTS_FOR_PICTURE) {
		FRAGMENTS_FOR_PICTURE = fRAGMENTS_FOR_PICTURE;
	}

	public void setFRAGMENTS_FOR_SUOYAO(int fRAGMENTS_FOR_SUOYAO) {
		FRAGMENTS_FOR_SUOYAO = fRAGMENTS_FOR_SUOYAO;
	}

	public void setPROBABILITY_FOR_ONE_GIFT(String pROBABILITY_FOR_ONE_GIFT) {
		PROBABILITY_FOR_ONE_GIFT = pROBABILITY_FOR_ONE_GIFT;
	}

	public void setPROBABILITY_FOR_THREE_GIFT(String pROBABILITY_FOR_THREE_GIFT) {
		PROBABILITY_FOR_THREE_GIFT = pROBABILITY_FOR_THREE_GIFT;
	}

	public void setPROBABILITY_FOR_TWO_GIFT(String pROBABILITY_FOR_TWO_GIFT) {
		PROBABILITY_FOR_TWO_GIFT = pROBABILITY_FOR_TWO_GIFT;
	}

}
