/*
 * Hosts a screen of eight tab text views and offers shareApp and getVersionCode for other code to
 * call. The layout is inflated in onCreateView, and the views are looked up only in
 * onActivityCreated, because getView returns the inflated view only after that step. Every tab
 * gets one click listener and one touch listener, and each listener is built with a reference back
 * to this fragment. A loading dialog is created along with the tabs and kept in a package-visible
 * field.
 */
package com.ralvevel.newfind.fragment;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.DialogUtils;

public class ActionFragment extends Fragment {

	TextView tabView1;
	TextView tabView2;
	TextView tabView3;
	TextView tabView4;
	TextView tabView5;
	TextView tabView6;
	TextView tabView7;
	TextView tabView8;
	Dialog loadingDialog;

	/**
	 * Initializes the share SDK with the host activity before building the share panel, then sets
	 * the text, image URL, title and title URL and shows the panel. getActivity must be non-null,
	 * so call this only while the fragment is attached.
	 */
	final void shareApp() {
		ShareSDK.initSDK(getActivity());

		OnekeyShare oks = new OnekeyShare();

		oks.setText("在路上遇到帅哥美女，用嗨哟拍一下就能认识。传送门→http://www.share-app.example/");
		oks.setImageUrl("http://www.share-app.example/img/logo.jpg");
		oks.setTitle("嗨哟");

		oks.setTitleUrl("http://www.share-app.example/");

		oks.show(getActivity());
	}

	/**
	 * Reads the installed package's integer versionCode and returns it as a decimal string, so 12
	 * becomes "12". If the lookup throws, the stack trace is printed and the default "1" is
	 * returned.
	 */
	public String getVersionCode() {
		String version = "1";
		try {
			PackageInfo packInfo =
					getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
			version = packInfo.versionCode + "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		tabView5 = (TextView) getView().findViewById(R.id.tab5);
		tabView2 = (TextView) getView().findViewById(R.id.tab2);
		tabView7 = (TextView) getView().findViewById(R.id.tab7);
		tabView3 = (TextView) getView().findViewById(R.id.tab3);
		tabView1 = (TextView) getView().findViewById(R.id.tab1);
		tabView4 = (TextView) getView().findViewById(R.id.tab4);
		tabView6 = (TextView) getView().findViewById(R.id.tab6);
		tabView8 = (TextView) getView().findViewById(R.id.tab8);

		loadingDialog = DialogUtils.createLoadingDialog(getActivity(), "加载中");

		// Each tab gets its own listener instances, and all of them receive this fragment. A tab's
		// behaviour therefore lives in the listener classes, not in this method.
		tabView2.setOnClickListener(new ActionClickListener(this));
		tabView5.setOnClickListener(new ActionClickListener(this));
		tabView7.setOnClickListener(new ActionClickListener(this));
		tabView3.setOnClickListener(new ActionClickListener(this));
		tabView1.setOnClickListener(new ActionClickListener(this));
		tabView4.setOnClickListener(new ActionClickListener(this));
		tabView6.setOnClickListener(new ActionClickListener(this));
		tabView8.setOnClickListener(new ActionClickListener(this));

		tabView2.setOnTouchListener(new TabTouchListener(this));
		tabView5.setOnTouchListener(new TabTouchListener(this));
		tabView7.setOnTouchListener(new TabTouchListener(this));
		tabView3.setOnTouchListener(new TabTouchListener(this));
		tabView1.setOnTouchListener(new TabTouchListener(this));
		tabView4.setOnTouchListener(new TabTouchListener(this));
		tabView6.setOnTouchListener(new TabTouchListener(this));
		tabView8.setOnTouchListener(new TabTouchListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.action_layout, container, false);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageStart("ActionFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageEnd("ActionFragment");
	}
}
