/*
 * Holds one public text value; the constructor does not keep the context.
 */
package com.ralvevel.secondphase.adapter;

import android.content.Context;

public class StringHolder {
	
	public StringHolder(Context context, String text) {
		super();
		this.text = text;
	}

	public String text;
	
}
