/*
 * Builds a popup with one full-width button per title inside popup_options_container, plus an
 * optional cancel button below them, and reports clicks through a ProgressCallback. Each option
 * button gets an OptionClickListener and a ButtonTouchListener carrying its index. The cancel
 * button gets index titles.length and a CancelTouchListener. The listener, titles, highlighted,
 * buttons and cancelButton fields are package-visible so those helpers can read and update them.
 * Button width is the screen width minus horizontalPadding, so a 1080-pixel screen gives
 * 1020-pixel buttons.
 */
package com.ralvevel.secondphase.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ralvevel.secondphase.R;

public class OptionsPopup extends PopupWindow {
	/** 选项点击事件监听* */
	ProgressCallback listener;
	/** 选中位置记录* */
	int selectedIndex;
	/** 布局容器* */
	private View contentView;
	private LinearLayout container;
	private LinearLayout cancelRow;
	private LinearLayout[] rows;
	private LinearLayout.LayoutParams[] rowParams;
	private LinearLayout.LayoutParams cancelParams;
	private int cancelTopMargin, cancelBottomMargin;
	private int itemSpacing;
	private int buttonHeight, textSize;
	/** 标题数组* */
	String[] titles;
	/** 高亮属性* */
	boolean[] highlighted;
	/** 按钮数组* */
	Button[] buttons;
	Button cancelButton;
	/** 屏幕宽度* */
	private int screenWidth;
	/** 边框位置* */
	private int horizontalPadding = 60;

	public OptionsPopup(Context context, String[] titles,
			boolean cancelButtonShow, boolean[] highlights) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater
				.inflate(R.layout.popup_options_container, null);
		this.titles = titles;
		this.highlighted = highlights;
		// Mismatched lengths end construction before any button is built or a content view is set.
		// A null highlights array skips this check and gives every option the plain style.
		if (highlights != null && highlights.length != titles.length) {
			Log.e("错误", "选项数组和设置选项的属性的数组长度不相等");
			return;
		}
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// Full display width in pixels; every button width below derives from it.
		screenWidth = wm.getDefaultDisplay().getWidth();
		Log.i("屏幕宽度", String.valueOf(screenWidth));
		container = (LinearLayout) contentView
				.findViewById(R.id.options_container);
		// Arrays are sized to titles.length; an empty titles array builds no option rows, and a
		// cancel row then lands at index 0.
		rows = new LinearLayout[titles.length];
		rowParams = new LinearLayout.LayoutParams[titles.length];
		buttons = new Button[titles.length];
		textSize = context.getResources().getDimensionPixelSize(
				R.dimen.options_font_size);
		buttonHeight = context.getResources().getDimensionPixelSize(
				R.dimen.button_height);
		cancelTopMargin = context.getResources().getDimensionPixelSize(
				R.dimen.cancelTopMargin);
		cancelBottomMargin = context.getResources().getDimensionPixelSize(
				R.dimen.cancelBottomMargin);
		itemSpacing = context.getResources().getDimensionPixelSize(
				R.dimen.itemSpacing);
		// The two branches differ only in background: with highlights, true entries get the solid
		// blue drawable and false ones btn_normal; without them, all use btn_normal.
		if (highlights != null) {
			for (int i = 0; i < titles.length; i++) {
				rows[i] = new LinearLayout(context);
				rowParams[i] = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// The bottom margin itemSpacing separates consecutive rows.
				rowParams[i].setMargins(0, 0, 0, itemSpacing);
				buttons[i] = new Button(context);
				buttons[i].setText(titles[i]);
				buttons[i].setTextColor(Color.BLUE);
				if (highlights[i]) {
					buttons[i].setBackgroundResource(R.drawable.btn_soild_blue);
				} else {
					buttons[i].setBackgroundResource(R.drawable.btn_normal);
				}
				buttons[i].setHeight(buttonHeight);
				buttons[i].setGravity(Gravity.CENTER);
				buttons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				buttons[i].setOnClickListener(new OptionClickListener(this, i));
				buttons[i].setOnTouchListener(new ButtonTouchListener(this, i));
				rows[i].addView(buttons[i]);
				rows[i].setGravity(Gravity.CENTER_HORIZONTAL);
				rows[i].setOrientation(LinearLayout.VERTICAL);
				rows[i].setLayoutParams(rowParams[i]);
				// Width is set after addView, which gives the button LinearLayout params; before
				// that, getLayoutParams would return null.
				buttons[i].getLayoutParams().width = screenWidth
						- horizontalPadding;
				// Inserting at index i keeps the options in title order.
				container.addView(rows[i], i);
			}
		} else {
			for (int i = 0; i < titles.length; i++) {
				rows[i] = new LinearLayout(context);
				rowParams[i] = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				rowParams[i].setMargins(0, 0, 0, itemSpacing);
				buttons[i] = new Button(context);
				buttons[i].setText(titles[i]);
				buttons[i].setBackgroundResource(R.drawable.btn_normal);
				buttons[i].setHeight(buttonHeight);
				buttons[i].setTextColor(Color.BLUE);
				buttons[i].setGravity(Gravity.CENTER);
				buttons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				buttons[i].setOnClickListener(new OptionClickListener(this, i));
				buttons[i].setOnTouchListener(new ButtonTouchListener(this, i));
				rows[i].addView(buttons[i]);
				rows[i].setGravity(Gravity.CENTER_HORIZONTAL);
				rows[i].setOrientation(LinearLayout.VERTICAL);
				rows[i].setLayoutParams(rowParams[i]);
				buttons[i].getLayoutParams().width = screenWidth
						- horizontalPadding;
				container.addView(rows[i], i);
			}
		}
		if (cancelButtonShow) {
			cancelRow = new LinearLayout(context);
			cancelParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Separate top and bottom margins set the cancel row apart from the options above it.
			cancelParams.setMargins(0, cancelTopMargin, 0, cancelBottomMargin);
			cancelButton = new Button(context);
			cancelButton.setText("取消");
			cancelButton.setBackgroundResource(R.drawable.btn_cancel);
			cancelButton.setHeight(buttonHeight);
			cancelButton.setGravity(Gravity.CENTER);
			cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			// With three titles, cancel carries index 3, which OptionClickListener turns into
			// onComplete.
			cancelButton.setOnClickListener(new OptionClickListener(this,
					titles.length));
			cancelButton.setOnTouchListener(new CancelTouchListener(this));
			cancelRow.addView(cancelButton);
			cancelRow.setGravity(Gravity.CENTER_HORIZONTAL);
			cancelRow.setOrientation(LinearLayout.VERTICAL);
			cancelRow.setLayoutParams(cancelParams);
			cancelButton.getLayoutParams().width = screenWidth
					- horizontalPadding;
			// Placed right after the last option.
			container.addView(cancelRow, titles.length);
		}
		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体外部可触摸
		this.setOutsideTouchable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.options_popup_anim);
		// A background drawable lets outside touches and the back key dismiss the popup; full
		// transparency keeps the layout's own look.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
	}

	/** 添加监听器* */
	public void setListener(ProgressCallback listener) {
		// Without a listener, clicks still record selectedIndex and dismiss the popup.
		this.listener = listener;
	}

}
