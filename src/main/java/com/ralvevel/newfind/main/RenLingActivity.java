/*
 * Shows details passed in for a picture and offers a share panel. onCreate reads the picture id,
 * head, name, time, target user id and gender from the intent extras and attaches
 * RenLingClickListener to the name, description and confirm views. It also builds a loading dialog
 * that is not shown here. showShareDialog initialises ShareSDK on every call and opens the one-key
 * share panel with fixed text and image.
 */
package com.ralvevel.newfind.main;

import com.ralvevel.newfind.R;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.secondphase.common.BaseActivity;

public class RenLingActivity extends BaseActivity {
	private String photoName;
	private String photoTime;
	private String photoHead;
	String pictureId;
	String targetUserId;
	String gender;
	private TextView nameView;
	private TextView descView;
	private Button confirmButton;
	Dialog loadingDialog;
	/**
	 * Package-visible, so other classes in this package, such as the click listener, can open the
	 * panel.
	 */
	final void showShareDialog() {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// text是分享文本
		oks.setText("我是分享文本");
		// 分享图片的网络地址
		oks.setImageUrl("http://f1.sharesdk.cn/imgs/2014/05/21/oESpJ78_533x800.jpg");
		
		// 启动分享GUI
		oks.show(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.otherside_properties_found);
		nameView = (TextView) findViewById(R.id.found_other_name);
		descView = (TextView) findViewById(R.id.found_other_desc);
		confirmButton = (Button) findViewById(R.id.renling_confirm);
		Bundle bundle = getIntent().getExtras();
		if (bundle!=null) {
			pictureId = bundle.getString("picture_id");
			photoHead = bundle.getString("photo_head");
			photoName = bundle.getString("photo_name");
			photoTime = bundle.getString("photo_time");
			targetUserId = bundle.getString("target_user_id");
			gender = bundle.getString("gender");
			Log.i("123", "target_user_id-------"+targetUserId);
		}
		nameView.setOnClickListener(new RenLingClickListener(this));
		descView.setOnClickListener(new RenLingClickListener(this));
		confirmButton.setOnClickListener(new RenLingClickListener(this));
		// Only created here, with the text "Loading data...". The dialog is stored in a
		// package-visible field.
		loadingDialog = new DialogUtils().createLoadingDialog(context, "数据加载中...");
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
}
