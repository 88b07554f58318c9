/*
 * Shows a share screen with a back button and five platform buttons. Each platform button builds a
 * one-key share and shows it for that platform. Intent extras decide the message: with a picture
 * id, the title depends on the "type" extra and the links point to the server share page for that
 * picture; without one, fixed text, title and links are used. Platform results go through
 * UIHandler to handleMessage, which finishes the screen on success and shows a toast for every
 * outcome.
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.tools.utils.UIHandler;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.util.StringUtils;
import com.ralvevel.secondphase.util.ToastUtil;

import java.util.HashMap;

public class SharedActivity extends BaseActivity implements Handler.Callback,
		View.OnClickListener, PlatformActionListener {

	private LinearLayout backButton;
	private LinearLayout wechatButton;
	private LinearLayout wechatMomentsButton;
	private LinearLayout weiboButton;
	private LinearLayout qqButton;
	private LinearLayout qzoneButton;

	private String pictureId;
	private String pictureLink;
	private String nickname;
	private String shareType;
	private String content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_shared);
		// The other extras are read only when picture_id is non-empty; otherwise they stay null
		// and shareToPlatform uses the fixed content.
		pictureId = getIntent().getStringExtra("picture_id");
		if (!StringUtils.isEmpty(pictureId)) {
			pictureLink = getIntent().getStringExtra("picture_link");
			nickname = getIntent().getStringExtra("nickname");
			shareType = getIntent().getStringExtra("type");
			content = getIntent().getStringExtra("title");
		}

		initViews();
	}

	private void initViews() {

		backButton = (LinearLayout) findViewById(R.id.a_shared_back_iv);
		wechatButton = (LinearLayout) findViewById(R.id.a_shared_wechat_ll);
		wechatMomentsButton = (LinearLayout) findViewById(R.id.a_shared_wechat_moments_ll);
		weiboButton = (LinearLayout) findViewById(R.id.a_shared_weibo_ll);
		qqButton = (LinearLayout) findViewById(R.id.a_shared_qq_ll);
		qzoneButton = (LinearLayout) findViewById(R.id.a_shared_qzone_ll);

		backButton.setOnClickListener(this);
		wechatButton.setOnClickListener(this);
		wechatMomentsButton.setOnClickListener(this);
		weiboButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		qzoneButton.setOnClickListener(this);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// 利用handler发送Toast，若直接写Toast为在子线程中运行会导致异常
		Message msg = new Message();
		// arg1 codes the outcome for handleMessage as 1 complete, 2 error, 3 cancel; arg2 carries
		// the action code and obj carries the platform.
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();

		// 利用handler发送Toast，若直接写Toast为在子线程中运行会导致异常
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	/**
	 * Turns the action code into a readable name for the toast; codes not listed, such as 3 or 4,
	 * give "UNKNOWN".
	 */
	private String toActionName(int action) {
		switch (action) {
		case 1:
			return "ACTION_AUTHORIZING";
		case 2:
			return "ACTION_GETTING_FRIEND_LIST";
		case 6:
			return "ACTION_FOLLOWING_USER";
		case 5:
			return "ACTION_SENDING_DIRECT_MESSAGE";
		case 7:
			return "ACTION_TIMELINE";
		case 8:
			return "ACTION_USER_INFOR";
		case 9:
			return "ACTION_SHARE";
		}
		return "UNKNOWN";
	}

	@Override
	public boolean handleMessage(Message msg) {
		// On outcome 1, the screen is finished and the toast shows the bare action name, such as
		// "ACTION_SHARE". On outcomes 2 and 3, the platform's name is put in front, as in the name
		// followed by " canceled at ACTION_SHARE".
		Platform plat = (Platform) msg.obj;
		String text = toActionName(msg.arg2);
		switch (msg.arg1) {
		case 1: {
			// 成功
			ActivityNavigator.finishCurrent(context);
		}
			break;
		case 2: {
			// 失败
			text = plat.getName() + " caught error at " + text;
		}
			break;
		case 3: {
			// 取消
			text = plat.getName() + " canceled at " + text;
		}
			break;
		}

		ToastUtil.showToast(context, text);
		return false;
	}

	private void shareToPlatform(boolean silent, String platform) {
		// The share library is initialised on every share, before the OnekeyShare is built.
		ShareSDK.initSDK(getApplicationContext());
		OnekeyShare oks = new OnekeyShare();

		// Without a picture id, fixed promotional text, title and links are used and the intent
		// extras are not consulted.
		if (StringUtils.isEmpty(pictureId)) {
			oks.setText("竖起手机，发现身边的帅哥美女");
			oks.setTitleUrl("http://www.photoshare.example/");
			oks.setImageUrl("http://www.photoshare.example/img/logo.jpg");
			oks.setUrl("http://www.photoshare.example/");
			oks.setTitle("嗨哟");
		} else {
			// Types other than "1", "2" and "3" set no title, title link or image, but still get
			// the page link and text below.
			if (shareType.equals("1")) {
				oks.setTitle(nickname + "与你偶遇并且拍到了你，快来认领你的照片吧~");
				oks.setTitleUrl(AppConfig.baseUrl
						+ "PictureAction_toSharePage.action?id=" + pictureId);
				oks.setImageUrl(AppConfig.baseUrl + "picture_small/" + pictureLink);
			} else if (shareType.equals("2")) {
				oks.setTitle(nickname + "分享给你了一张100年后的照片，请不要大惊小怪！");
				oks.setTitleUrl(AppConfig.baseUrl
						+ "PictureAction_toSharePage.action?id=" + pictureId);
				oks.setImageUrl(AppConfig.baseUrl + "picture_small/" + pictureLink);
			} else if (shareType.equals("3")) {
				oks.setTitle("擦肩而过的Ta，你到底在哪里呀，小伙伴们快来围观支持我吧");
				oks.setTitleUrl(AppConfig.baseUrl
						+ "PictureAction_toSharePage.action?id=" + pictureId);
				oks.setImageUrl(AppConfig.baseUrl + "picture_small/" + pictureLink);
			}

			// Every picture share, whatever its type, links to the same share page by id and uses
			// the "title" extra as its body text.
			oks.setUrl(AppConfig.baseUrl + "PictureAction_toSharePage.action?id="
					+ pictureId);
			oks.setText(content);
		}

		oks.setSilent(silent);
		// Results come back through onComplete, onError and onCancel above.
		oks.setCallback(this);

		// With a null platform, no target platform is set on the share.
		if (platform != null) {
			oks.setPlatform(platform);
		}

		oks.show(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks are dispatched by view id, and each platform button passes its platform's NAME
		// constant with silent set to true.
		switch (v.getId()) {
		case R.id.a_shared_back_iv:
			ActivityNavigator.finishCurrent(context);
			break;
		case R.id.a_shared_wechat_ll:
			shareToPlatform(true, Wechat.NAME);
			break;
		case R.id.a_shared_wechat_moments_ll:
			shareToPlatform(true, WechatMoments.NAME);
			break;
		case R.id.a_shared_weibo_ll:
			shareToPlatform(true, SinaWeibo.NAME);
			break;
		case R.id.a_shared_qq_ll:
			shareToPlatform(true, QQ.NAME);
			break;
		case R.id.a_shared_qzone_ll:
			shareToPlatform(true, QZone.NAME);
			break;
		default:
			break;
		}
	}

}
