/*
 * Shows the result screen after a picture is published: the watermarked picture, the fragments and
 * experience earned, and icons for sharing through ShareSDK to WeChat, WeChat Moments, Sina Weibo,
 * QQ and QZone. onCreate reads the picture's details as String extras, wires up the views, places
 * a downward arrow in the bubble layout and loads the picture from AppConfig.watermarkPath. Each
 * share icon calls shareTo, which registers this activity as the PlatformActionListener. The three
 * result callbacks pack the outcome into a Message handed to UIHandler, and handleMessage turns it
 * into a toast. The delete button and Back both remove the watermark file before leaving.
 */
package com.ralvevel.secondphase.ui.near;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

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
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.util.DensityUtils;
import com.ralvevel.secondphase.util.FileUtils;
import com.ralvevel.secondphase.util.ToastUtil;
import com.ralvevel.secondphase.util.ViewUtils;
import com.ralvevel.secondphase.views.roundimageview.RoundAngleImageView;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.io.File;
import java.util.HashMap;

public class ReleaseSuccessful extends BaseActivity implements Handler.Callback, View.OnClickListener, PlatformActionListener{
	private TitleBarView titleBar;
	private ImageView thumbImage,wechatIcon,qqIcon,qzoneIcon,wechatMomentsIcon,sinaWeiboIcon;
	private TextView contentText,pieceText,sentStatusText,shareLabel,deleteButton;
	private LinearLayout topLayout,bubbleLayout,contentLayout;
	private RoundAngleImageView pictureImage;
	/**
	 * Each is read once from the Intent extras in onCreate, and a missing extra leaves the field
	 * null.
	 */
	private String pieceCount,peopleCount,shareType,pictureId,pictureLink,shareContent;
	
	/**
	 * Maps a ShareSDK Platform action constant to its name for the toast text in handleMessage;
	 * any other value gives UNKNOWN.
	 */
	private String getActionName(int action) {
		switch (action) {
			case Platform.ACTION_AUTHORIZING:
				return "ACTION_AUTHORIZING";
			case Platform.ACTION_GETTING_FRIEND_LIST:
				return "ACTION_GETTING_FRIEND_LIST";
			case Platform.ACTION_FOLLOWING_USER:
				return "ACTION_FOLLOWING_USER";
			case Platform.ACTION_SENDING_DIRECT_MESSAGE:
				return "ACTION_SENDING_DIRECT_MESSAGE";
			case Platform.ACTION_TIMELINE:
				return "ACTION_TIMELINE";
			case Platform.ACTION_USER_INFOR:
				return "ACTION_USER_INFOR";
			case Platform.ACTION_SHARE:
				return "ACTION_SHARE";
			default: {
				return "UNKNOWN";
				}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		
		// These must be read before initViews, which shows pieceCount and peopleCount and tests
		// shareType.
		pieceCount = getIntent().getStringExtra("fragments_for_picture");
		peopleCount = getIntent().getStringExtra("pCount");
		shareType = getIntent().getStringExtra("type");
		pictureId = getIntent().getStringExtra("picture_id");
		pictureLink = getIntent().getStringExtra("picture_link");
		shareContent = getIntent().getStringExtra("content");
		
		initTitleBar();
		initViews();
		initData();
		//气泡指向图片
		ImageView arrowIcon ;
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// The area_toast layout is inflated only to measure its arrowIcon and is never added to
		// the screen; the arrow that is shown is the new ImageView built below.
		View toastView = layoutInflater.inflate(R.layout.area_toast, null);
		arrowIcon = (ImageView)toastView.findViewById(R.id.arrowIcon);
		int headHeight = ViewUtils.getViewHeight(contentLayout);
		
		int left_view_width = ViewUtils.getViewWidth(arrowIcon);
		int left_view_height = ViewUtils.getViewHeight(arrowIcon);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		
		LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ImageView image = new ImageView(context);
		image.setImageResource(R.drawable.arrow_down);
		image.setId(110);
		// Left and right margins of (width - arrowWidth)/2 center the arrow. headHeight cancels
		// out of the top margin, which comes to minus half the arrow height minus 10dp. For a
		// 40-pixel arrow at density 3 that is -20 - 30 = -50 px, which pulls the arrow upward.
		lp.setMargins((width - left_view_width) / 2, (headHeight - left_view_height / 2) - headHeight
				- DensityUtils.dp2px(10.0F, context), (width - left_view_width) / 2, 0);
		bubbleLayout.addView(image, lp);
		//缩略图
		Bitmap sharePic = BitmapFactory.decodeFile(AppConfig.watermarkPath);
        ViewUtils.getViewWidth(thumbImage);
        ViewUtils.getViewWidth(pictureImage);
        pictureImage.setImageBitmap(sharePic);
	}

	private void initTitleBar() {
		titleBar = (TitleBarView)findViewById(R.id.titleBar);
		titleBar.setLeftBarType(0);
		titleBar.setRightBarType(0);
		titleBar.setTitle("发布成功");
		titleBar.setOnTitleBarClickListener(new ReleaseSuccessfulChoiceListener(this));
	}

    private void initViews() {
    	
    	pictureImage = (RoundAngleImageView)findViewById(R.id.pictureImage);
    	contentText = (TextView)findViewById(R.id.contentText);
    	wechatIcon = (ImageView)findViewById(R.id.wechatIcon);
    	sinaWeiboIcon = (ImageView)findViewById(R.id.sinaWeiboIcon);
    	qqIcon = (ImageView)findViewById(R.id.qqIcon);
    	wechatMomentsIcon = (ImageView)findViewById(R.id.wechatMomentsIcon);
    	qzoneIcon = (ImageView)findViewById(R.id.qzoneIcon);
    	shareLabel = (TextView)findViewById(R.id.shareLabel);
    	deleteButton = (TextView)findViewById(R.id.deleteButton);
    	contentLayout = (LinearLayout)findViewById(R.id.contentLayout);
    	topLayout = (LinearLayout)findViewById(R.id.topLayout);
    	bubbleLayout = (LinearLayout)findViewById(R.id.bubbleLayout);
    	thumbImage = (ImageView)findViewById(R.id.thumbImage);
    	
    	// Shows a static address field read from EditorTextActivity rather than an Intent extra.
    	contentText.setText(EditorTextActivity.address);
    	
    	wechatIcon.setOnClickListener(this);
    	sinaWeiboIcon.setOnClickListener(this);
    	qqIcon.setOnClickListener(this);
    	wechatMomentsIcon.setOnClickListener(this);
    	qzoneIcon.setOnClickListener(this);
    	shareLabel.setOnClickListener(this);
    	deleteButton.setOnClickListener(this);
		
		sentStatusText = (TextView)findViewById(R.id.sentStatusText);
		pieceText = (TextView)findViewById(R.id.pieceText);
		// The experience amount is fixed text; only the fragment count varies.
		pieceText.setText("获得"+pieceCount+"个碎片,20点经验值");
		// Only type "2" sets the sent-status text with the people count; any other type keeps the
		// layout's own text.
		if (shareType.equals("2")) {
			sentStatusText.setText("已经发送给最有可能的"+peopleCount+"人");
		}
	}
    
    private void initData() {}
    
	@Override
	public void onClick(View v){
		if (v.getId() == R.id.wechatIcon) {//微信
			// Each icon shares silently to one fixed platform, so OnekeyShare skips its edit page.
			shareTo(true, Wechat.NAME);
		} else if (v.getId() == R.id.sinaWeiboIcon) {//新浪
			shareTo(true, SinaWeibo.NAME);
		} else if (v.getId() == R.id.qqIcon) {//QQ
			shareTo(true, QQ.NAME);
		} else if (v.getId() == R.id.wechatMomentsIcon) {//朋友圈
			shareTo(true, WechatMoments.NAME);
		} else if (v.getId() == R.id.qzoneIcon) {//QQ空间
			shareTo(true, QZone.NAME);
		} else if (v.getId() == R.id.shareLabel) {//分享
		} else if (v.getId() == R.id.deleteButton) {//删除
			// Deletes the watermarked picture file and returns to the home screen.
			FileUtils.deleteRecursively(new File(AppConfig.watermarkPath));
			ActivityNavigator.goHome(context);
		}
	}
	
	@Override
	public void onCancel(Platform platform, int action) {
		// arg1 encodes the outcome for handleMessage (1 completed, 2 error, 3 canceled), arg2
		// carries the action and obj carries the platform.
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		// UIHandler passes the message back to this activity's handleMessage.
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		// The stack trace is printed here; only the platform and action reach the toast.
		t.printStackTrace();
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Example: arg1=1 and arg2=Platform.ACTION_SHARE from a platform named Wechat give "Wechat
		// completed at ACTION_SHARE". An arg1 outside 1 to 3 leaves only the action name.
		String text = String.valueOf(getActionName(msg.arg2));
		switch (msg.arg1) {
			case 1: {
				text = new StringBuilder(String.valueOf(((Platform) msg.obj).getName())).append(" completed at ").append(text).toString();
				break;
			}
			case 2: {
				text = new StringBuilder(String.valueOf(((Platform) msg.obj).getName())).append(" caught error at ").append(text).toString();
				break;
			}
			case 3: {
				text = new StringBuilder(String.valueOf(((Platform) msg.obj).getName())).append(" canceled at ").append(text).toString();
				break;
			}
		}
		ToastUtil.showToast(context, text);
		return false;
	}

	// 启动分享GUI
	private void shareTo(boolean silent, String Platform) {
		// 初始化SDK
		ShareSDK.initSDK(getApplicationContext());
		// The SDK is initialised again on every share, before the OnekeyShare is built.
		OnekeyShare oks = new OnekeyShare();
		oks.setImageUrl("http://www.sharehost.example/img/logo.jpg");//用于微信朋友圈，微信分享时显示的图片
		oks.setText(shareContent);//没有标题的平台使用(如微信，微信朋友圈以及新浪微博)
		// The title, title link and page link use AppConfig's nickname and baseUrl, and both links
		// point at the same share page for pictureId.
		oks.setTitle(AppConfig.nickname+"钉了一张定位百年的照片，快来围观吧~");
		oks.setTitleUrl(AppConfig.baseUrl+"PictureAction_toSharePage.action?id="+pictureId);
		oks.setImageUrl(AppConfig.baseUrl+"picture_small/"+pictureLink);
		oks.setUrl(AppConfig.baseUrl+"PictureAction_toSharePage.action?id="+pictureId);
		// onClick passes true here for every icon.
		oks.setSilent(silent);//去除编辑页面，直接分享
        // 要分享到的平台消息名称，如新浪微博为SinaWeibo.NAME
		if (Platform != null) {
			oks.setPlatform(Platform);
		}
		// This activity receives the onComplete, onError and onCancel callbacks for the share.
		oks.setCallback(this);
		oks.show(this);//启动分享GUI
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back deletes the watermarked file, as the delete button does. Instead of going home,
			// it closes activities through ActivityNavigator.finishActivities with 4.
			FileUtils.deleteRecursively(new File(AppConfig.watermarkPath));
			ActivityNavigator.finishActivities(context, 4);
			return true;
		}
		// Every other key is also reported as handled.
		return true;
	}
}
