/*
 * Set once by the constructor. The view and the element id have getters.
 */
package com.ralvevel.secondphase.bean;

import android.view.View;

/**
 * A view placed on the photo for a watermark element, with the element id and type.
 */
public class WaterMarkViewResponse {
	private View view;
	private int id;
	private int type;

	public WaterMarkViewResponse(View view, int id, int type) {
		this.view = view;
		this.id = id;
		this.type = type;
	}

	public View getView() {
		return view;
	}

	public int getId() {
		return id;
	}
}
