/*
 * Shows a list of grade entries for the current user in a pull-to-refresh list. A load runs on
 * every onResume with the progress display shown, and on each pull-down refresh without it; both
 * replies go to InviteGradeLoadCallback. The request has no paging parameters, and a pull-up for
 * more only stops the list's loading indicators.
 */
package com.ralvevel.secondphase.ui.message;

import android.os.Bundle;

import com.ralvevel.newfind.plugin.XListView;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.a.GradeListAdapter;
import com.ralvevel.secondphase.bean.message.InviteGradeList;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class InviteGradeActivity extends BaseActivity implements
		XListView.IXListViewListener {
	XListView gradeList;
	List<InviteGradeList> grades = new ArrayList<InviteGradeList>();
	GradeListAdapter gradeAdapter;

	private void initList() {
		gradeList = (XListView) findViewById(R.id.gradeListView);
		// Pull-up loading is turned on, but onLoadMore only ends the loading state and requests
		// nothing.
		gradeList.setPullLoadEnable(true);
		gradeList.setXListViewListener(this);
		gradeAdapter = new GradeListAdapter(context, grades,R.layout.grade_item);
		gradeList.setAdapter(gradeAdapter);
	}

	/**
	 * i is passed to setShowProgress: true when called from onResume, false when called from
	 * onRefresh.
	 */
	private void loadGrades(boolean i) {

		RequestManager manager = new RequestManager();
		manager.setShowProgress(i);
		String url = AppConfig.pingjiaListByUidUrl + "user_id="
				+ AppConfig.userId;

		manager.setCallback(new InviteGradeLoadCallback(this));
		manager.request(context, url);
	}

	private void initTitleBar() {
		TitleBarView titleBar = (TitleBarView) findViewById(R.id.tile_bar);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(2);
		titleBar.setTitle("邀请我评价的");
		titleBar.setOnTitleBarClickListener(new InviteGradeBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_grade);
		initTitleBar();
		initList();
	}

	@Override
	public void onRefresh() {
		loadGrades(false);
	}

	/**
	 * Stops both the load-more and the refresh indicators. It is package-private, so other classes
	 * in this package can end a load.
	 */
	final void stopLoading() {
		gradeList.stopLoadMore();
		gradeList.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		stopLoading();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here runs after onCreate has built the list and adapter. It happens when the
		// screen first appears and again each time it returns.
		loadGrades(true);
	}

}
