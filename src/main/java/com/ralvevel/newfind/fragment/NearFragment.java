/*
 * Loads a paged list of nearby posts for the stored location and shows it in an XListView through
 * a PersonListAdapter. Each request is a PostRequestTask with this fragment as its listener. Its
 * URL is built from longitude, latitude, start and page length, and it is sent with the stored
 * cookie. The refreshing and loadingMore flags, set by onRefresh and onLoadMore, choose the branch
 * of onResult; every branch parses the response, builds the per-row image flags and sets a new
 * adapter. onCreateView also checks GPS and builds a prompt when GPS is off.
 */
package com.ralvevel.newfind.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.adaper.PersonListAdapter;
import com.ralvevel.newfind.model.NearbyPerson;
import com.ralvevel.newfind.plugin.AlertDialog;
import com.ralvevel.newfind.plugin.XListView;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.newfind.utils.MessageListParser;
import com.ralvevel.newfind.utils.MessageListener;
import com.ralvevel.newfind.utils.PostRequestTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class NearFragment extends Fragment implements XListView.IXListViewListener,
		MessageListener {

	private ArrayList<String> names = new ArrayList<String>();
	private String searchKeyword = "";
	/**
	 * start is the index of the first row of the last page requested, and pageSize is that page's
	 * length.
	 */
	private int pageSize;
	private HashMap<Integer, View> viewCache = new HashMap<Integer, View>();
	private StringBuffer cookie;
	private String cookieKey = "cookie";
	private int start;
	private PersonListAdapter adapter;
	private XListView listView;
	private Dialog loadingDialog;

	private boolean refreshing = false;
	private boolean loadingMore = false;
	private boolean initialized = false;

	private LocationManager locationManager;

	private String url;

	private boolean[] imgFlags;

	private int limit = 10;

	private Handler handler;
	private static int counter = 0;
	private ArrayList<HashMap<String, Object>> dataList = new ArrayList<HashMap<String, Object>>();

	private void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onFailure() {
		// dismiss is called even when the dialog is not showing; on an Android Dialog that is not
		// showing, this has no effect.
		loadingDialog.dismiss();
		refreshing = false;
		loadingMore = false;
		stopLoading();
		Toast.makeText(getActivity(), "广场加载失败了...", Toast.LENGTH_SHORT).show();
	}

	List<NearbyPerson> items;

	@Override
	public void onResult(Object responseInfo) {
		// Dismissed on every result, because only the first request shows it.
		loadingDialog.dismiss();

		// Refresh parses with true as the second argument, builds the adapter from the parsed rows
		// only, and ends the indicators.
		if (refreshing) {
			Log.d("onSuccess", "onRefresh");
			refreshing = false;

			items = MessageListParser.parseMessages(responseInfo.toString(),
					true);
			// imgFlags has the same length as items and the same order, one isImgFlag() value per
			// row, and is passed to the adapter together with them.
			imgFlags = new boolean[items.size()];
			for (int i = 0; i < items.size(); i++) {
				imgFlags[i] = items.get(i).isImgFlag();
			}
			adapter = new PersonListAdapter(getActivity(), items, cookie,
					imgFlags);
			listView.setAdapter(adapter);
			stopLoading();
		} else if (loadingMore) {
			// Load-more parses with false and builds the adapter from this page's rows alone.
			// setSelection then jumps to position start, which is 15 after the first load-more.
			Log.d("onSuccess", "onLoadMore");
			loadingMore = false;

			items = MessageListParser.parseMessages(responseInfo.toString(),
					false);
			imgFlags = new boolean[items.size()];
			Log.d("listGuangchang", imgFlags.length + "");
			for (int i = 0; i < items.size(); i++) {
				imgFlags[i] = items.get(i).isImgFlag();
			}
			adapter = new PersonListAdapter(getActivity(), items, cookie,
					imgFlags);
			listView.setAdapter(adapter);
			listView.setSelection(start);
			stopLoading();
		} else {
			// The first load parses like refresh, but it does not stop the indicators. This is the
			// only branch that attaches the item click listener.
			Log.d("onSuccess", "onSuccess");
			items = MessageListParser.parseMessages(responseInfo.toString(),
					true);
			imgFlags = new boolean[items.size()];
			for (int i = 0; i < items.size(); i++) {
				imgFlags[i] = items.get(i).isImgFlag();
				Log.d("img_flag[" + i + "]", imgFlags[i] + "");
			}
			adapter = new PersonListAdapter(getActivity(), items, cookie,
					imgFlags);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new NearPhotoItemClickListener(this));
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		loadingDialog = DialogUtils.createLoadingDialog(getActivity(), "加载中");
		handler = new Handler();

		listView = (XListView) getView()
				.findViewById(R.id.guangchang_listview);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);

		SharedPreferences sharedPreferences = getActivity()
				.getSharedPreferences("SP", Context.MODE_PRIVATE);
		cookie = new StringBuffer(sharedPreferences.getString("cookie", ""));
		// The first page starts at 0 with 15 rows, so the URL ends in "&start=0&lenth=15".
		start = 0;
		pageSize = 15;
		// fall back to the last saved location when none is known yet
		if (AppConfig.latitude.equals("") || AppConfig.longitude.equals("")) {
			SharedPreferences sp = getActivity().getSharedPreferences("SP",
					Context.MODE_PRIVATE);
			AppConfig.latitude = sp.getString("latitude", "");
			AppConfig.longitude = sp.getString("longitude", "");
		}
		System.out.println(">>>>>>>>>" + AppConfig.latitude);
		url = AppConfig.baseUrl
                        + "SquareAction_getSquareMessages.action?longitude="
                        + AppConfig.longitude + "&latitude=" + AppConfig.latitude + "&start="
				+ start + "&lenth=" + pageSize;
		System.out.println("=====" + url);
		// The dialog is shown only for this first request; onResult and onFailure both dismiss
		// it.
		loadingDialog.show();
		new PostRequestTask(getActivity().getApplicationContext(), cookie, url,
				this).execute();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only the GPS provider is checked. When it is off, a prompt with an enable button and a
		// cancel button is built, and each button's listener receives this fragment and the
		// dialog.
		locationManager = (LocationManager) getActivity().getSystemService(
				Context.LOCATION_SERVICE);
		boolean flag = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if (!flag) {
			final AlertDialog dialog = new AlertDialog(getActivity());
			dialog.setTitle("GPS未开启");
			dialog.setMessage("请开启您手机的GPS功能");
			dialog.setPositiveButton("开启GPS", new LocationSettingsClickListener(
					this, dialog));
			dialog.setNegativeButton("取消", new LocationCancelListener(this, dialog));
		}
		View view = inflater.inflate(R.layout.near_layout, container, false);
		return view;
	}

	@Override
	public void onLoadMore() {
		// start moves forward by the previous pageSize before the request, so successive
		// load-mores ask from 15, 30, 45. Nothing here checks for the end of the data.
		start += pageSize;
		pageSize = 15;

		// Set before the request is sent, so onResult takes the load-more branch.
		loadingMore = true;
		Log.d("onLoadMore()", "is running...");

        url = AppConfig.baseUrl
                + "SquareAction_getSquareMessages.action?longitude="
                + AppConfig.longitude + "&latitude=" + AppConfig.latitude + "&start="
                + start + "&lenth=" + pageSize;
        Log.d("guangchang--onRefresh()", url);
        new PostRequestTask(getActivity().getApplicationContext(), cookie, url,
                NearFragment.this).execute();
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageStart("NearFragment");
	}

	@Override
	public void onRefresh() {
		// A refresh goes back to the first page; refreshing tells onResult to rebuild the list
		// and stop the refresh indicator.
		start = 0;
		pageSize = 15;

		refreshing = true;
		Log.d("onRefresh()", "is running...");

        url = AppConfig.baseUrl
                + "SquareAction_getSquareMessages.action?longitude="
                + AppConfig.longitude + "&latitude=" + AppConfig.latitude + "&start="
                + start + "&lenth=" + pageSize;
        Log.d("guangchang--onRefresh()", url);
        new PostRequestTask(getActivity().getApplicationContext(), cookie, url,
                NearFragment.this).execute();
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageEnd("NearFragment");
	}
}
