/*
 * Shows a layout-defined screen with a title bar titled "Send QR code to a friend", and routes the
 * title bar's clicks to QRCodeResultListener.
 */
package com.ralvevel.newfind.main;

import com.ralvevel.newfind.R;
import android.os.Bundle;

import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

public class QRCodeActivity extends BaseActivity{

	private void initTitleBar() {
		TitleBarView titleBar = (TitleBarView) findViewById(R.id.titlebar);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("发送二维码给朋友");
		titleBar.setOnTitleBarClickListener(new QRCodeResultListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_einstein_added);
		// Must run after setContentView, because findViewById needs the inflated layout.
		this.initTitleBar();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
}
