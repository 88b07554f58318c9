/*
 * All three values are set only by the constructor and read through getters. There are no setters.
 */
package com.ralvevel.secondphase.bean;

/**
 * A watermark of the list: its id, its image file and its type (the level it needs).
 */
public class WaterMarkBitmapResponse {
	private int id;
	private String image;
	private int type;

	public WaterMarkBitmapResponse(int id, String image, int type) {
		this.id = id;
		this.image = image;
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public int getType() {
		return type;
	}
}
