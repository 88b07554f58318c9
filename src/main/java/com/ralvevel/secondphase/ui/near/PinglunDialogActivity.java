/*
 * Presents a comment/reply input screen: an edit box plus a two-page emoji picker in a ViewPager,
 * with a row of dots showing the current page. onCreate reads the target picture and user ids from
 * the launching Intent. It then runs initTitleBar, initViews, initData and initIndicators in that
 * order, because the dots are built from the page list that initData fills. The title bar, the
 * text watcher and the emoji grids pass their events to separate listener objects that are given
 * this activity. sendComment posts the comment and hands the reply to a CommentPostCallback.
 */
package com.ralvevel.secondphase.ui.near;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvevel.newfind.huanxin.ExpandGridView;
import com.ralvevel.newfind.huanxin.ExpressionAdapter;
import com.ralvevel.newfind.huanxin.ExpressionPagerAdapter;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.util.DebugLog;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PinglunDialogActivity extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener,View.OnFocusChangeListener{
	private TitleBarView titleBar;
	private LinearLayout replyLayout;
	private ImageView expressionIcon,deleteIcon;
	private RelativeLayout inputBar;
	EditText commentEdit;
	TextView hintText;
	private LinearLayout hintLayout;
	private LinearLayout emojiLayout,indicatorLayout,toolbarLayout;
	private ViewPager expressionPager;
	private List<View> pageViews;
	private ImageView[] pageIndicators;
	List<String> emojiNames;
	int pictureId,toUserId;
	private int pictureUserId;
	private InputMethodManager inputMethodManager5;
	/**
	 * Pixel sizes for the page dots, scaled from a 1080-pixel-wide design; they are set once in
	 * onCreate before initIndicators reads them.
	 */
	private int screenWidth,indicatorSize,indicatorMargin;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pinglun_dialogview);
		
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		// Example: on a 720-pixel-wide screen the ratio is 0.666667, so the dot is (int)11.33 = 11
		// px and the margin on the next line is (int)6.000003 = 6 px.
		indicatorSize = (int)(17*divideRatio(screenWidth, 1080, 6));
		indicatorMargin = (int)(9*divideRatio(screenWidth, 1080, 6));
		
		// Missing extras fall back to 0; pictureUserId is later sent as picture_user_id in
		// sendComment.
		pictureId = getIntent().getIntExtra("picture_id", 0);
		toUserId = getIntent().getIntExtra("to_user_id", 0);
		pictureUserId = getIntent().getIntExtra("picture_user_id", 0);
		
		initTitleBar();
		initViews();
		initData();
		initIndicators();
		expressionPager.setOnPageChangeListener(this);
		// pageViews must already hold both emoji pages here, since the adapter is built from that
		// list.
		expressionPager.setAdapter(new ExpressionPagerAdapter(pageViews, context));
		// Runs after the views are set up, and hides the soft keyboard only if some view already
		// holds focus.
		hideKeyboard();
	}
	
	/**
	 * Divides the first argument by the second with BigDecimal, rounding half up to scale decimal
	 * places. A zero second argument makes divide throw ArithmeticException.
	 */
	public double divideRatio(int divisor, int dividend, int scale){
		BigDecimal bigDecimal = new BigDecimal(Double.toString(divisor));
		BigDecimal bigDecimal2 = new BigDecimal(Double.toString(dividend));
		BigDecimal result = bigDecimal.divide(bigDecimal2, scale, BigDecimal.ROUND_HALF_UP);
		return result.doubleValue();
	}

	private void initTitleBar() {
		titleBar = (TitleBarView)findViewById(R.id.titleBar);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(2);
		titleBar.setTitle("回复/评论");
		titleBar.setRightText("确定");
		// Title bar clicks, including the right-hand confirm text, go to a
		// CommentDialogChoiceListener that is given this activity.
		titleBar.setOnTitleBarClickListener(new CommentDialogChoiceListener(this));
	}

	private void initViews() {
		replyLayout = (LinearLayout)findViewById(R.id.rl_reply_layout);
		// Set to INVISIBLE rather than GONE, so it still takes up its space in the layout.
		replyLayout.setVisibility(View.INVISIBLE);
		commentEdit = (EditText)findViewById(R.id.et_commentEdit);
		deleteIcon = (ImageView)findViewById(R.id.iv_delete_btn);
		hintText = (TextView)findViewById(R.id.tv_hint_text);
		emojiLayout = (LinearLayout)findViewById(R.id.expression);
		expressionPager = (ViewPager)findViewById(R.id.vp_expression_pager);
		indicatorLayout = (LinearLayout)findViewById(R.id.iv_image);
		toolbarLayout = (LinearLayout)findViewById(R.id.ll_toolbar);
		expressionIcon = (ImageView)findViewById(R.id.iv_comment_expression);
		inputBar = (RelativeLayout)findViewById(R.id.rl_input_bar);
		
		commentEdit.setOnClickListener(this);
		expressionIcon.setVisibility(View.GONE);
		deleteIcon.setVisibility(View.GONE);
		// Every edit of the comment text is reported to a CommentTextWatcher that is given this
		// activity.
		commentEdit.addTextChangedListener(new CommentTextWatcher(this));
		commentEdit.setOnFocusChangeListener(this);
		hintLayout = (LinearLayout)findViewById(R.id.ll_foot_bar);
		hintLayout.setVisibility(View.GONE);
	}

	private void initData() {
		inputMethodManager5 = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		// Names ee_1 through ee_36. createEmojiPage indexes into this list, so it must be filled
		// before the pages are built.
		emojiNames = createEmojiNames(36);
		pageViews = new ArrayList<View>();
		View emojiPage1 = createEmojiPage(1);
		View emojiPage2 = createEmojiPage(2);
		pageViews.add(emojiPage1);
		pageViews.add(emojiPage2);
	}

	private void initIndicators() {
		// One dot per emoji page (two here), each a square of indicatorSize with indicatorMargin
		// on all four sides.
		pageIndicators = new ImageView[pageViews.size()];
		for (int i = 0; i < pageViews.size(); i++) {
			ImageView localImageView1 = new ImageView(context);//正方形
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
			layoutParams.leftMargin = indicatorMargin;
			layoutParams.rightMargin = indicatorMargin;
			layoutParams.topMargin = indicatorMargin;
			layoutParams.bottomMargin = indicatorMargin;
			localImageView1.setLayoutParams(layoutParams);
			localImageView1.setImageResource(R.drawable.point_gray);
			indicatorLayout.addView(localImageView1);
			pageIndicators[i] = localImageView1;
		}
		// The first dot starts highlighted to match the pager's first page; this needs at least
		// one page.
		pageIndicators[0].setImageResource(R.drawable.point_blue);
	}

	private View createEmojiPage(int page) {
		View localView = View.inflate(this, R.layout.sendmessage_pagerview, null);
		ExpandGridView gridView = (ExpandGridView)localView.findViewById(R.id.ly_imoji_gridview);
		List<String> emojis = new ArrayList<String>();
		// Page 1 takes indices 0 to 19 (ee_1 to ee_20), and page 2 takes subList(20, 35), which is
		// ee_21 to ee_35. Both pages then end with ee_36 at index 35, so page 1 holds 21 names and
		// page 2 holds 16. Any other page number gives a list that holds only ee_36.
		if (page == 1) {
			emojis.clear();
			emojis.addAll(emojiNames.subList(0, 20));
		} else if (page == 2) {
			emojis.clear();
			emojis.addAll(emojiNames.subList(20, emojiNames.size() - 1));
		}
		emojis.add(emojiNames.get(35));
		ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, emojis);
		gridView.setAdapter(expressionAdapter);
		// Taps on a grid cell go to a SmileItemClickListener, which is given this activity and
		// this page's adapter.
		gridView.setOnItemClickListener(new SmileItemClickListener(this, expressionAdapter));
		return localView;
	}

	public List<String> createEmojiNames(int count) {
		List<String> list = new ArrayList<String>();
		for (int i = 1; i <= count; i++) {
			String emojiName = "ee_" + i;
			list.add(emojiName);
		}
		return list;
	}

	/**
	 * 隐藏软件盘
	 */
	public void hideKeyboard() {
		InputMethodManager localInputMethodManager = (InputMethodManager) context.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// The code checks both the focused view and its window token, because hiding the keyboard
		// needs a token; with no focused view nothing happens.
		if (((Activity) context).getCurrentFocus() != null)
			if (((Activity) context).getCurrentFocus().getWindowToken() != null) {
				localInputMethodManager.hideSoftInputFromWindow(((Activity) context)
						.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageSelected(int arg0) {
		// The modulo keeps the position within the dot range; with two pages, position 1
		// highlights dot 1.
		updateIndicator(arg0 % pageViews.size());
	}
	/**
	 * Highlights only the dot at paramInt and sets every other dot to grey.
	 */
	private void updateIndicator(int paramInt) {
		for (int i = 0; i < pageIndicators.length; i++) {
			if (i == paramInt)
				pageIndicators[i].setImageResource(R.drawable.point_blue);
			else
				pageIndicators[i].setImageResource(R.drawable.point_gray);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back reports failure to the caller as result code 10 with data=fail, then closes this
		// screen through ActivityNavigator.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent responseIntent = new Intent();
			responseIntent.putExtra("data", "fail");
			setResult(10, responseIntent);
			ActivityNavigator.finishCurrent(context);
			return true;
		}
		// Returns true for every key code, so the activity reports all key-down events as handled,
		// not just Back.
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_delete_btn
				|| v.getId() == R.id.et_commentEdit) {

		} else if (v.getId() == R.id.iv_comment_expression) {

		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
    	// When the edit box gains focus it asks for focus again; losing focus is only logged.
    	if (hasFocus) {
    		DebugLog.log("zzj", "获取焦点");
    		commentEdit.requestFocus();
		}else {
			DebugLog.log("zzj", "失去焦点");
		}
	}

	/**
	 * Sends the comment as query parameters appended to AppConfig.addCommentUrl. The sender is
	 * AppConfig.userId and the receiver is uid, followed by the picture id, the text and
	 * pictureUserId from the launching Intent.
	 */
	void sendComment(String uid,String content,int pic_id) {
		RequestManager requestManager = new RequestManager();
		String url = AppConfig.addCommentUrl+"from_user_id="+AppConfig.userId+"&to_user_id="+uid+"&picture_id="+pic_id+
				"&content="+content+"&picture_user_id="+pictureUserId;
		requestManager.setCallback(new CommentPostCallback(this));
		requestManager.request(context, url);
	}
}
