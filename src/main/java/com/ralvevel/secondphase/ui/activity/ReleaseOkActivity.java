/*
 * Confirms a finished upload: it shows a success toast, the number of fragments earned and how
 * long the photo stays. It offers ShareSDK one-key sharing and a home button, both handled by
 * ReleaseOkClickListener. Pressing back broadcasts a ShowBack intent and finishes every activity
 * recorded in AppConfig.activityStack before closing itself.
 */
package com.ralvevel.secondphase.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.Button;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.util.ToastUtil;

/**
 * 发布图片成功Activity
 *
 */
public class ReleaseOkActivity extends Activity {
	private Button shareButton;
	private Button homeButton;
	private TextView keepTimeText;
	private TextView fragmentText;
	private String imagePath;
	
	private void bindViews(){
		shareButton = (Button) findViewById(R.id.releasesuccess_share_btn);
		homeButton = (Button) findViewById(R.id.releasesuccess_home_btn);
		keepTimeText = (TextView) findViewById(R.id.releasesuccess_keeptime_tv);
		fragmentText = (TextView) findViewById(R.id.releasesuccess_fragment_tv);
		
		ToastUtil.showToast(this, "已上传成功");
		
		shareButton.setOnClickListener(new ReleaseOkClickListener(this));
		homeButton.setOnClickListener(new ReleaseOkClickListener(this));
	}
	
	private void showResult(){
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		boolean keeplonger = bundle.getBoolean("chooseflg");
		imagePath = bundle.getString("imgPath");
		int fragment=bundle.getInt("fragmentPicture");
		// The count is wrapped in its own font tag so that only the number is shown in the
		// highlight colour, e.g. a count of 3 stands out between the black text.
		Spanned text=Html.fromHtml("<font color=#000000>你获得了</font><font color=#f95d33>"+String.valueOf(fragment)+"</font><font color=#000000>个碎片</font>");
		fragmentText.setText(text);
		// chooseflg true shows a 2-hour retention and false shows 100 years; these numbers are
		// fixed here, not read from the server reply.
		if(keeplonger){
			Spanned text1=Html.fromHtml("<font color=#000000>"+"这张照片将会在此地保留"+"</font><font color=#f95d33>"+"2"+"</font><font color=#000000>小时</font>");
			keepTimeText.setText(text1);
		}else {
			Spanned text2=Html.fromHtml("<font color=#000000>"+"这张照片将会在此地保留"+"</font><font color=#f95d33>"+"100"+"</font><font color=#000000>年</font>");
			keepTimeText.setText(text2);
		}
	}
	final void  showShareDialog(){
		// The SDK is initialised on each call before the share dialog is built.
		ShareSDK.initSDK(this);
	    OnekeyShare oks = new OnekeyShare();
		oks.setText("在路上遇到帅哥美女，用嗨哟拍一下就能认识。传送门→http://www.photoapp.example/");
		oks.setImageUrl("http://www.photoapp.example/img/logo.jpg");
		oks.setTitle("嗨哟");
		oks.setTitleUrl("http://www.photoapp.example/"); 
	    oks.show(this);
	}
	
	@Override
	public void onBackPressed() {
		Intent intent=new Intent();
		intent.setAction("ShowBack");
		sendBroadcast(intent);
		// Walks the stack from the top index down, finishing and removing each entry so that the
		// remaining indexes stay valid. With three entries it handles 2, 1, then 0 and leaves the
		// stack empty.
		int i = AppConfig.activityStack.size() - 1;
		while (i > -1) {
			AppConfig.activityStack.get(i).finish();
			AppConfig.activityStack.remove(i);
			i--;
		}
		finish();
		super.onBackPressed();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_releasesuccess);
		bindViews();
		showResult();
	}
}
