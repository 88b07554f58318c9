/*
 * Popup shown above an anchor view with a message and a flower tip. The constructors make a
 * focusable window that outside touches can dismiss, give it a transparent background and inflate
 * the layout. showFlowerTip fills the text and places the window relative to the anchor. In the
 * non-camera case the message is underlined and clickable, and taps reach the listener given to
 * setClickListener.
 */
package com.ralvevel.secondphase.ui.near;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvevel.secondphase.util.DensityUtils;

import com.ralvevel.secondphase.R;
public class FlowerPopupWindow extends PopupWindow {
	/**
	 * Reused buffer for the anchor's x and y screen coordinates.
	 */
	private final int[] anchorLocation = new int[2];
	private Context context;
	private Rect windowRect = new Rect();
	private int screenHeight;
	private int screenWidth;
	private int gap = 0;
	PopupClickListener clickListener;

	private TextView messageView;
	private TextView tipView;

	public FlowerPopupWindow(Context context) {
		this(context, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public FlowerPopupWindow(Context context, int width, int height) {
		this.context = context;

		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		screenWidth = DensityUtils.getScreenWidth(this.context);

		screenHeight = DensityUtils.getScreenHeight(this.context);
		setWidth(width);
		setHeight(height);

		// Color value 0 makes the background fully transparent.
		setBackgroundDrawable(new ColorDrawable(0));
		View contentView = LayoutInflater.from(context).inflate(R.layout.photo_details_flower_popup,
				null);
		setContentView(contentView);
		initViews();
	}

	private void initViews() {
		messageView = (TextView) getContentView().findViewById(R.id.pd_nickname);
		tipView = (TextView) getContentView().findViewById(R.id.pd_flower_tip);
	}

	public void showFlowerTip(View anchor, String message, int imageR, boolean isCamera) {
		anchor.getLocationOnScreen(anchorLocation);
		messageView.setText(message);
		// In the camera case the message is grey plain text with no click handler.
		if (isCamera) {
			messageView.setTextColor(Color.parseColor("#ff999999"));
			tipView.setText("送花能让图片排名提升，");
		} else {
			messageView.getPaint().setFlags(
					Paint.UNDERLINE_TEXT_FLAG);//下划线
			messageView.getPaint().setAntiAlias(true);//抗锯齿
			messageView.setOnClickListener(new FlowerPopupClickListener(this));
		}
		// Example: an anchor at (300, 800) with imageR 40 puts the popup's top-left at (260, 700),
		// 100 px above the anchor's top.
		showAtLocation(anchor, Gravity.NO_GRAVITY,
				anchorLocation[0] - imageR, anchorLocation[1] - 100);
	}

	public void setClickListener(PopupClickListener clickListener) {
		this.clickListener = clickListener;
	}
}
