/*
 * Footer row for a list that loads more items. An inflated layout sits in a container whose height
 * and bottom margin are changed through its layout params, and setState chooses between a hint
 * text and a progress bar.
 */
package com.ralvevel.newfind.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvevel.newfind.R;

public class FooterView extends LinearLayout {

	private View container;
	private View progressBar;
	private TextView hintText;

	/**
	 * Collapses the footer by setting the container height to 0 rather than changing visibility;
	 * show() undoes this with WRAP_CONTENT.
	 */
	public void hide() {
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = 0;
		container.setLayoutParams(lp);
	}

	public void show() {
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		container.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		return lp.bottomMargin;
	}

	/** bottomMargin height **/
	public void setBottomMargin(int height) {
		// Negative heights are ignored, leaving the previous margin in place.
		if (height < 0)
			return;
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.bottomMargin = height;
		container.setLayoutParams(lp);
	}

	/**
	 * State 1 shows the loading text, 2 shows only the progress bar, and any other value shows the
	 * load-more text. Both views are hidden first, so only one is visible afterwards.
	 */
	public void setState(int state) {
		hintText.setVisibility(INVISIBLE);
		progressBar.setVisibility(INVISIBLE);
		hintText.setVisibility(INVISIBLE);
		if (state == 1) {
			hintText.setVisibility(VISIBLE);
			hintText.setText(R.string.loading);
		} else if (state == 2) {
			progressBar.setVisibility(VISIBLE);
		} else {
			hintText.setVisibility(VISIBLE);
			hintText.setText(R.string.load_more);
		}
	}

	protected FooterView() {
		super(null);
	}

	/** Inflates xlistview_footer; the hint shows load_more until setState changes it. */
	public FooterView(Context context) {
		super(context);
		container = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
		addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		progressBar = container.findViewById(R.id.xlistview_footer_progressbar);
		hintText = (TextView) container.findViewById(R.id.xlistview_footer_hint_textview);
	}

}
