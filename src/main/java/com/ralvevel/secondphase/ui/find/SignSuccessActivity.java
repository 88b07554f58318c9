/*
 * After sign-up, offers to share the entered picture to WeChat, QQ or Sina Weibo through
 * ShareSDK's OnekeyShare. onCreate reads the picture id, link and text from the intent. Each share
 * button then calls share silently for its own platform, with this activity as the callback.
 * onComplete, onError and onCancel each pack an outcome (1, 2 or 3) and the platform action into a
 * Message for UIHandler, and handleMessage turns that message into a toast. Back, from the text or
 * the key, finishes activities through ActivityNavigator with a count of 2.
 */
package com.ralvevel.secondphase.ui.find;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.tools.utils.UIHandler;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.huanxin.BaseActivity;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.util.HashMap;

public class SignSuccessActivity extends BaseActivity implements
		PlatformActionListener, Handler.Callback, View.OnClickListener {

	private TitleBarView titleBar;
	private TextView backText;
	private ImageView wechatButton;
	private ImageView weiboButton;
	private ImageView qqButton;
	private String pictureId;
	private String pictureLink;
	private String content;

	/**
	 * Maps a Platform action constant to its name for the toast text; any value not listed gives
	 * "UNKNOWN".
	 */
	private String actionName(int action) {
		String actionName;
		switch (action) {
		case Platform.ACTION_AUTHORIZING: {
			actionName = "ACTION_AUTHORIZING";
		}
			break;
		case Platform.ACTION_GETTING_FRIEND_LIST: {
			actionName = "ACTION_GETTING_FRIEND_LIST";
		}
			break;
		case Platform.ACTION_FOLLOWING_USER: {
			actionName = "ACTION_FOLLOWING_USER";
		}
			break;
		case Platform.ACTION_SENDING_DIRECT_MESSAGE: {
			actionName = "ACTION_SENDING_DIRECT_MESSAGE";
		}
			break;
		case Platform.ACTION_SHARE: {
			actionName = "ACTION_SHARE";
		}
			break;
		case Platform.ACTION_TIMELINE: {
			actionName = "ACTION_TIMELINE";
		}
			break;
		case Platform.ACTION_USER_INFOR: {
			actionName = "ACTION_USER_INFOR";
		}
			break;
		default: {
			actionName = "UNKNOWN";
		}
			break;
		}
		return actionName;
	}

	/**
	 * 
	 * @Description 初始化头部标题栏
	 * @Parameters @return void
	 */
	private void initTitleBar() {
		titleBar = (TitleBarView) findViewById(R.id.title_bar);
		titleBar.setLeftBarType(0);
		titleBar.setRightBarType(0);
		titleBar.setTitle("报名成功");
		// Title-bar taps go to a listener that ignores them, so the screen is left only by the
		// back text or the back key.
		titleBar.setOnTitleBarClickListener(new EmptyTitleBarListener(this));
	}

	/**
	 * 
	 * @Description 分享
	 * @Parameters @param silent
	 * @Parameters @param platformToShare
	 * @return void
	 */
	private void share(boolean silent, String platformToShare) {
		// The SDK is initialised again on every share, just before the OnekeyShare is built.
		ShareSDK.initSDK(getApplicationContext());
		OnekeyShare oks = new OnekeyShare();
		// The title reads the static ActivitysDetails.sharedTitle, which is set when an activity's
		// details load; if it is still null the text contains "null".
		oks.setTitle("我参加了#"+ActivitysDetails.sharedTitle+"#,大家快来帮我投票吧");
		// The title link and the share URL point to the same share page for pictureId.
		oks.setTitleUrl(AppConfig.baseUrl + "PictureAction_toSharePage.action?id="
				+ pictureId);
		String imageUrl = AppConfig.baseUrl + "picture_small/" + pictureLink;
		oks.setImageUrl(imageUrl);
		oks.setText(content);
		oks.setUrl(AppConfig.baseUrl + "PictureAction_toSharePage.action?id="
				+ pictureId);

		oks.setSilent(silent);
		// Every button in onClick passes a platform name, so this branch always runs from this
		// class.
		if (platformToShare != null) {
			oks.setPlatform(platformToShare);
		}
		// Results come back to onComplete, onError or onCancel, which post them through UIHandler
		// to handleMessage.
		oks.setCallback(this);
		oks.show(this);
	}

	private void initViews() {
		backText = (TextView) findViewById(R.id.tv_back);
		backText.setOnClickListener(new BackButtonListener(this));
		wechatButton = (ImageView) findViewById(R.id.wechatButton);
		qqButton = (ImageView) findViewById(R.id.qqButton);
		weiboButton = (ImageView) findViewById(R.id.weiboButton);
		wechatButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		weiboButton.setOnClickListener(this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// arg1 holds the outcome and arg2 the action: arg1 2 with ACTION_SHARE gives "<platform
		// name> caught error at ACTION_SHARE", and an arg1 outside 1 to 3 leaves only the action
		// name.
		Platform platform = (Platform) msg.obj;
		String text = actionName(msg.arg2);
		switch (msg.arg1) {
		case 1: {
			// 成功
			text = platform.getName() + " completed at " + text;
		}
			break;
		case 2: {
			// 失败
			text = platform.getName() + " caught error at " + text;
		}
			break;
		case 3: {
			// 取消
			text = platform.getName() + " canceled at " + text;
		}
			break;
		}

		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
		// Returns false, the Handler.Callback value for a message that is not handled.
		return false;
	}

	/**
	 * 取消分享的回调函数
	 */
	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.wechatButton: {
			share(true, Wechat.NAME);
		}
			break;
		case R.id.qqButton: {
			share(true, QQ.NAME);
		}
			break;
		case R.id.weiboButton: {
			share(true, SinaWeibo.NAME);
		}
			break;
		default:
			break;
		}
	}

	/**
	 * 分享成功的回调函数
	 */
	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_success);
		// A missing extra leaves its field null, and that null is then joined into the share URLs
		// and text as "null".
		pictureId = getIntent().getStringExtra("picture_id");
		pictureLink = getIntent().getStringExtra("picture_link");
		content = getIntent().getStringExtra("content");

		initTitleBar();
		initViews();
	}

	/**
	 * 分享失败的回调函数
	 */
	@Override
	public void onError(Platform platform, int action, Throwable t) {
		// The error is printed before the same message path as the other two callbacks is used.
		t.printStackTrace();
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			ActivityNavigator.finishActivities(this, 2);
			break;
		}
		// Returning true consumes every key: back finishes two levels through ActivityNavigator,
		// and all other keys are absorbed with no effect.
		return true;
	}

}
