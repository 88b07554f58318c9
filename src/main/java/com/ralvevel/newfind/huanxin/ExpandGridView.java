/*
 * Adds no behaviour of its own; it only passes both the code constructor and the XML-inflation
 * constructor through to StationaryGridview.
 */
package com.ralvevel.newfind.huanxin;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvevel.secondphase.views.StationaryGridview;

/**
 * The emoji panels' grid: as tall as all its rows, so that a page of emoji shows whole inside a
 * pager (the second phase's StationaryGridview).
 */
public class ExpandGridView extends StationaryGridview {

	public ExpandGridView(Context context) {
		super(context);
	}

	public ExpandGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
