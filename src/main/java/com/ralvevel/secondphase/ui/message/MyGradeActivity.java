/*
 * Shows the grades given to the signed-in user in a pull-to-refresh list. Each resume reloads from
 * pingjiaByPictureUrl with a progress indicator, and a pull refresh reloads without one; the reply
 * goes to GradeListCallback together with this activity. Load-more fetches nothing and only ends
 * the indicators, and the title bar's back side closes the screen through MessageBackListener.
 */
package com.ralvevel.secondphase.ui.message;

import android.os.Bundle;

import com.ralvevel.secondphase.R;
import com.ralvevel.newfind.plugin.XListView;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.adapter.a.GradeResultAdapter;
import com.ralvevel.secondphase.bean.message.InviteGradeList;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class MyGradeActivity extends BaseActivity implements XListView.IXListViewListener {

	XListView gradeListView;
	GradeResultAdapter gradeAdapter;
	
	/**
	 * Starts empty and is handed to the adapter in initListView.
	 */
	List<InviteGradeList> grades = new ArrayList<InviteGradeList>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initTitleBar and initListView look up their views.
		setContentView(R.layout.grade_home);
		
		initTitleBar();
		initListView();
	}
	
	private void initListView() {
		gradeListView = (XListView)findViewById(R.id.grade_list);
		gradeListView.setPullLoadEnable(true);
		gradeListView.setXListViewListener(this);
		
		gradeAdapter = new GradeResultAdapter(context, grades, R.layout.grade_result_normal);
		gradeListView.setAdapter(gradeAdapter);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on every return to the screen, not only the first, so grades are fetched again
		// after the user comes back.
		loadGrades(true);
	}
	
	private void loadGrades(boolean showProgress) {
		RequestManager request = new RequestManager();
		request.setShowProgress(showProgress);
		
		String url = AppConfig.pingjiaByPictureUrl + "user_id=" + AppConfig.userId;
		
		request.setCallback(new GradeListCallback(this));
		
		request.request(context, url);
	}
	
	private void initTitleBar() {
		TitleBarView titleBar = (TitleBarView)findViewById(R.id.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(2);
		titleBar.setTitle("评价我的");
		titleBar.setOnTitleBarClickListener(new MessageBackListener(this));
	}

	@Override
	public void onRefresh() {
		loadGrades(false);
	}

	final void stopListRefresh() {
		gradeListView.stopLoadMore();
		gradeListView.stopRefresh();
	}
	
	@Override
	public void onLoadMore() {
		stopListRefresh();
	}
}
