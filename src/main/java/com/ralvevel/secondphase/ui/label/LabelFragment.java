/*
 * Label home tab. Each time it resumes, it requests the first ten nearby pictures and passes along
 * the collected ids saved in preferences, or "0" when there are none or they are over a day old.
 * LabelsFragmentCallback handles the reply. The collect button opens CollectActivity with
 * labelsResponse and json in the bundle; that activity merges them with the saved ids and writes
 * the result back to preferences when it is destroyed.
 */
package com.ralvevel.secondphase.ui.label;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.bean.LabelsListItemResponse;
import com.ralvevel.secondphase.bean.LabelsResponse;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.util.StringUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 标签首页
 * 
 */
public class LabelFragment extends Fragment implements View.OnClickListener {

	private Button collectButton;
	/**
	 * These are assigned outside this class and can still be null when the collect button is
	 * tapped; CollectActivity checks the list for null.
	 */
	List<LabelsListItemResponse> labels = new ArrayList<LabelsListItemResponse>();
	LabelsResponse labelsResponse;
	public String json;

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// getView() only returns the layout after onCreateView, which is why this runs from
		// onActivityCreated.
		collectButton = (Button) getView().findViewById(R.id.iv_collect);// 收集按钮
		collectButton.setOnClickListener(this);
	}

	/**
	 * 加载收藏列表
	 */
	private void loadCollectList() {
		RequestManager rm = new RequestManager();
		String idList = PrefsUtils.getString2(getActivity(), "collectId");
		// 获取收藏的标签的id列表
		if (StringUtils.isEmpty(idList)) {
			// "0" is sent when nothing is saved, so the idList parameter always has a value.
			idList = "0";
		} else {
			// 判断收藏时间是否已过期
			try {
				String oldTime = PrefsUtils.getString2(getActivity(), "collectTime");
				// Without a saved time, no expiry check runs and the ids are kept.
				if (!StringUtils.isEmpty(oldTime)) {
					// An expired time drops the saved ids with it.
					boolean result = DateUtils.isMoreThanOneDayApart(oldTime, DateUtils.currentDateTime());
					if (result) {
						PrefsUtils.remove2(getActivity(), "collectTime");
						PrefsUtils.remove2(getActivity(), "collectId");
						idList = "0";
					}
				}
			} catch (ParseException e) {
				// An unparsable time is logged and the saved ids are kept.
				e.printStackTrace();
			}
		}
		String url = AppConfig.nearPicturesUrl + "longitude=" + AppConfig.longitude + "&latitude=" + AppConfig.latitude
				+ "&user_id=" + AppConfig.userId + "&start=0&lenth=10&idList=" + idList;
		rm.setCallback(new LabelsFragmentCallback(LabelFragment.this));
		rm.request(getActivity(), url);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_label, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_collect:
			// 跳转已收集列表页
			Bundle bundle = new Bundle();
			// labelsResponse may be null here; the bundle carries the null through.
			bundle.putSerializable("list", labelsResponse);
			bundle.putString("json", json);
			Intent intent = new Intent();
			intent.setClass(getActivity(), CollectActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads each time the tab resumes, reading the saved ids again and checking their age.
		loadCollectList();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
