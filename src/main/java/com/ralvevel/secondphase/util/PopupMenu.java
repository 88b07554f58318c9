/*
 * Dropdown popup that lists StringHolder texts as tappable rows. addItem appends an item and marks
 * the list dirty. show measures the anchor on screen, rebuilds the rows only when dirty, and
 * places the window at the anchor's bottom edge. Each row gets a MenuItemClickListener with its
 * position, which dismisses the menu and calls the listener.
 */
package com.ralvevel.secondphase.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.StringHolder;

public class PopupMenu extends PopupWindow {

	private Context context;
	/** 选项点击事件监听* */
	OnMenuItemSelectedListener listener;

	private int screenWidth;
	private int screenHeight;

	/** 和屏幕边界的边距* */
	protected final int margin = 10;

	private LinearLayout container;

	/**
	 * Package-visible so MenuItemClickListener can look up the picked item by position.
	 */
	ArrayList<StringHolder> items = new ArrayList<>();

	private boolean itemsDirty;

	private Rect anchorRect = new Rect();
	private final int[] location = new int[2];

	private int gravity = Gravity.NO_GRAVITY;

	public PopupMenu(Context context, int width, int height) {
		this.context = context;
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		screenWidth = DensityUtils.getScreenWidth(this.context);
		screenHeight = DensityUtils.getScreenHeight(this.context);
		setWidth(width);
		setHeight(height);
		setBackgroundDrawable(new BitmapDrawable());
		setContentView(LayoutInflater.from(this.context).inflate(
				R.layout.popup_menu, null));
		initViews();
	}

	private void initViews() {
		container = (LinearLayout) this.getContentView().findViewById(
				R.id.container);
	}

	/** 组装条目* */
	private void buildItems() {
		// Clearing the flag lets later show calls skip the build until addItem runs again.
		itemsDirty = false;
		for (int i = 0; i < items.size(); i++) {
			LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			TextView item = new TextView(context);
			int textColor = context.getResources().getColor(
					android.R.color.white);
			item.setTextColor(textColor);
			item.setTextSize(14);
			item.setGravity(Gravity.CENTER);
			item.setSingleLine(true);
			item.setPadding(5, 20, 5, 20);
			// Only the first row gets a top margin of 15, spacing it from the top of the
			// container.
			if (i == 0)
				itemParam.topMargin = 15;
			item.setLayoutParams(itemParam);
			item.setText(items.get(i).text);
			item.setOnClickListener(new MenuItemClickListener(this, i));
			container.addView(item);
			// A one-pixel divider goes between rows, so n items give n-1 dividers.
			if (i != items.size() - 1) {
				LinearLayout.LayoutParams dividerParam = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 1);
				ImageView divider = new ImageView(context);
				divider.setBackgroundColor(Color.parseColor("#ffd8d8d8"));
				divider.setLayoutParams(dividerParam);
				container.addView(divider);
			}
		}
	}

	/** 添加条目信息* */
	public void addItem(StringHolder holder) {
		// Null holders are ignored and leave the dirty flag unchanged.
		if (holder != null) {
			items.add(holder);
			itemsDirty = true;
		}
	}

	/** 添加监听器* */
	public void setListener(OnMenuItemSelectedListener listener) {
		this.listener = listener;
	}

	/** 展示窗体* */
	public void show(View anchor) {
		// 获取弹出窗口位置
		anchor.getLocationOnScreen(location);
		// Anchor bounds in screen coordinates; only the bottom edge is used for placement.
		anchorRect.set(location[0], location[1], location[0] + anchor.getWidth(),
				location[1] + anchor.getHeight());
		if (itemsDirty)
			buildItems();
		// x is screenWidth minus margin minus half the popup width, so a 1080-pixel screen with a
		// 400-pixel popup gives 1080-10-200 = 870; y is the anchor's bottom.
		this.showAtLocation(anchor, this.gravity, this.screenWidth - margin
				- this.getWidth() / 2, anchorRect.bottom);
	}
}
