/*
 * Shows one photo and lets the user pick one of three grades for it. onCreate reads the "type" and
 * "id" extras, builds the title bar and views, then asks the server for the photo's grade info.
 * GradeCountCallback stores the parsed reply in the shared response field and fills the
 * package-visible views. Until then taps are ignored; afterwards each tab tap sends a grade at
 * once, and CheckResponseCallback may open a dialog kept in dialog2. The submit button opens the
 * photo details screen for the picture id from the reply.
 */
package com.ralvevel.secondphase.ui.grade;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.grade.GradeCountResponse;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.ui.near.PhotoDetailsActivity;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

public class GradeActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * The fields without private are written from GradeCountCallback and ImageLoadListener, so
	 * they must stay package-visible.
	 */
	ImageView userIconView;
	ImageView photoView;
	
	TextView nicknameView;
	TextView timeView;
	TextView contentView;
	TextView addressView;
	
	private TextView headerView;	
	RelativeLayout photoContainer;
	
	private LinearLayout rateLayout;
	private LinearLayout thanksLayout;
	private TextView thanksView;
	
	TextView countView;
	TextView tipView;	
	
	private LinearLayout tabOneLayout;
	private LinearLayout tabTwoLayout;
	private LinearLayout tabThreeLayout;
	private TextView tabOneText;
	private TextView tabTwoText;
	private TextView tabThreeText;
	
	/**
	 * Read from the launching intent; "check" hides the rate layout and shows the thanks layout
	 * instead.
	 */
	private String type;
	/**
	 * Comes from the intent's "id" extra. It is used to request grade info and is sent as the id
	 * parameter with each grade.
	 */
	private String pictureId;
	
	private Button submitButton;
	
	TextView statusView;
	TextView summaryView;
	

	/**
	 * Must run after onCreate reads type, since the branch below calls type.equals.
	 */
	private void initViews() {
		this.thanksView = (TextView) this.findViewById(R.id.thanks);
		this.userIconView = (ImageView) this.findViewById(R.id.avartar);
		this.photoView = (ImageView) this.findViewById(R.id.photo);		
		this.nicknameView = (TextView) this.findViewById(R.id.nickname);
		this.timeView = (TextView) this.findViewById(R.id.time);
		this.contentView = (TextView) this.findViewById(R.id.comment);
		this.addressView = (TextView) this.findViewById(R.id.address);
		this.headerView = (TextView) this.findViewById(R.id.title);		
		this.photoContainer = (RelativeLayout) this.findViewById(R.id.photo_layout);
		this.rateLayout = (LinearLayout) this.findViewById(R.id.rate);
		this.thanksLayout = (LinearLayout) this.findViewById(R.id.thanks_layout);
		this.countView = (TextView) this.findViewById(R.id.count_view);
		this.tipView = (TextView) this.findViewById(R.id.tip_view);
		// tab
		this.tabOneLayout = (LinearLayout) this.findViewById(R.id.tab_one);
		this.tabTwoLayout = (LinearLayout) this.findViewById(R.id.tab_two);
		this.tabThreeLayout = (LinearLayout) this.findViewById(R.id.tab_three);

		this.tabOneText = (TextView) this.findViewById(R.id.tab_one_text);
		this.tabTwoText = (TextView) this.findViewById(R.id.tab_two_text);
		this.tabThreeText = (TextView) this.findViewById(R.id.tab_three_text);
		this.tabOneLayout.setOnClickListener(this);
		this.tabTwoLayout.setOnClickListener(this);
		this.tabThreeLayout.setOnClickListener(this);
		
		// 如果是检查
		if (type.equals("check")) {
			this.rateLayout.setVisibility(View.GONE);
			this.thanksLayout.setVisibility(View.VISIBLE);
			this.thanksView.setText("谢谢你的评价");
		} else {
			this.rateLayout.setVisibility(View.VISIBLE);
			this.thanksLayout.setVisibility(View.GONE);
			this.thanksView.setText(AppConfig.nickname + "，你好啊，请给我打个分吧");
		}
		
		this.submitButton = (Button) this.findViewById(R.id.submit);
		this.statusView = (TextView) this.findViewById(R.id.status_view);
		this.summaryView = (TextView) this.findViewById(R.id.summary_view);
		// The submit button shares this activity's onClick with the three tabs, which is
		// dispatched by view id.
		this.submitButton.setOnClickListener(this);
	}

	private void requestGradeInfo(String id) {
		RequestManager request = new RequestManager();
		// The id is appended directly after the configured URL, so that URL is expected to end
		// where a query parameter can follow.
		String requestUrl = AppConfig.countPingjiaUrl + "id=" + id;
		request.setCallback(new GradeCountCallback(this));
		request.request(context, requestUrl);
	}

	private void submitGrade(String pictureId, String id, String flg) {
		RequestManager request = new RequestManager();
		// Sends picture_id from the grade-info reply, id from the intent, flg as the tab number 1
		// to 3 and the current AppConfig.address; for example, a tap on tab 2 gives flg=2.
		String url = AppConfig.markPingjiaUrl + "picture_id=" + pictureId + "&id=" + id + "&flg=" + flg + "&address=" + AppConfig.address;
		// The callback keeps the reply's picture id, so the dialog's open button can pass it to
		// the details screen.
		request.setCallback(new CheckResponseCallback(this, pictureId));
		request.request(context, url);
	}
	
	private void initTitleBar() {
		TitleBarView titleBarView = (TitleBarView) this
				.findViewById(R.id.titleBar);
		titleBarView.setLeftBarType(1);
		titleBarView.setRightBarType(0);
		titleBarView.setTitle("照片");
		// A tap on the left side finishes this screen through BackClickListener.
		titleBarView.setOnTitleBarClickListener(new BackClickListener(this));
	}
	
	/**
	 * Stays null until GradeCountCallback parses a reply; onClick ignores taps until that reply
	 * arrives.
	 */
	GradeCountResponse response;

	/**
	 * Set by CheckResponseCallback after a grade is accepted; both of that dialog's button
	 * listeners dismiss it.
	 */
	Dialog dialog2;
	
	/**
	 * Holds the last tapped tab, 1 to 3, and starts at 3; its value is sent as the flg parameter.
	 */
	private int selectedTab = 3;
	
	@Override
	public void onClick(View view) {
		if (response == null) {
			return;
		}
		switch (view.getId()) {
			case R.id.tab_one:
				// Each tab highlights its own label, resets the other two and submits at once,
				// with no separate confirm step.
				this.selectedTab = 1;
				this.tabOneText.setTextColor(Color.parseColor("#ffd737"));
				this.tabTwoText.setTextColor(Color.parseColor("#090909"));
				this.tabThreeText.setTextColor(Color.parseColor("#090909"));
				// Appending "" turns the reply's picture id into the string the request needs.
				submitGrade(response.getPicture_id() + "", pictureId, this.selectedTab + "");				
				break;
			case R.id.tab_two:
				this.selectedTab = 2;
				this.tabTwoText.setTextColor(Color.parseColor("#ffd737"));
				this.tabOneText.setTextColor(Color.parseColor("#090909"));
				this.tabThreeText.setTextColor(Color.parseColor("#090909"));
				submitGrade(response.getPicture_id() + "", pictureId, this.selectedTab + "");
				break;
			case R.id.tab_three:
				this.selectedTab = 3;
				this.tabThreeText.setTextColor(Color.parseColor("#ffd737"));
				this.tabTwoText.setTextColor(Color.parseColor("#090909"));
				this.tabOneText.setTextColor(Color.parseColor("#090909"));
				submitGrade(response.getPicture_id() + "", pictureId, this.selectedTab + "");
				break;
			case R.id.submit:
				// Opens the details screen without finishing this one, unlike OpenPhotoListener.
				Bundle extras = new Bundle();
				extras.putString("id", response.getPicture_id() + "");
				ActivityNavigator.startActivityWithExtras(context, PhotoDetailsActivity.class, extras);				
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before initTitleBar and initViews look up their views.
		setContentView(R.layout.act_grade);

		// type must be set before initViews, which branches on it.
		this.type = this.getIntent().getStringExtra("type");
		this.pictureId = this.getIntent().getStringExtra("id");
		
		this.initTitleBar();
		this.initViews();
		// GradeCountCallback handles the reply; it sets response, which enables taps in onClick.
		this.requestGradeInfo(pictureId);
	}

}
