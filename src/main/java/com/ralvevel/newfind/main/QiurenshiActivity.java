/*
 * Lets the user write a greeting to another user about a picture. onCreate binds the photo,
 * thumbnail, message and radio views, reads picture_id and target_user_id from the extras, and
 * sets a hint using the signed-in nickname. onResume requests the current user's props from the
 * server, with PropsCallback handling the reply, so the request repeats each time the screen
 * returns. Click handling is delegated to QiurenshiClickListener and QiurenshiBackListener, which
 * are given this activity.
 */
package com.ralvevel.newfind.main;

import com.ralvevel.newfind.R;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.PropsResponse;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.util.StringUtils;

public class QiurenshiActivity extends BaseActivity {
	private Button submitButton;
	ImageView photoView;
	ImageView thumbnailView;
	EditText messageEdit;
	private TextView sendText;
	TextView hintText;
	String targetUserId;
	String selfNickname;
	String userName;
	/**
	 * Defaults to "0" and is reset to "0" in onCreate when the extras give an empty value.
	 */
	String pictureId = "0";
    StringBuffer cookieBuffer;
    String userIcon;
	PropsResponse propsResponse;
	String lastTargetId = "0";
	private void requestUserInfo(){
		// The query is appended directly to propsByUserUrl, so that base must already end where a
		// parameter can follow.
		String url = AppConfig.propsByUserUrl + "user_id=" 
				+ AppConfig.userId;
		RequestManager requestManager = new RequestManager();
		requestManager.setCallback(new PropsCallback(this));
		requestManager.request(context, url);
	}
	private void bindViews() {
		hintText = (TextView)findViewById(R.id.qiurenshi_hint_text);
		findViewById(R.id.radio_buttonOne).setOnClickListener(new QiurenshiClickListener(this));
		findViewById(R.id.radio_buttonTwo).setOnClickListener(new QiurenshiClickListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_qiurenshi);
		submitButton = (Button)findViewById(R.id.action_button);
		submitButton.setOnClickListener(new QiurenshiBackListener(this));
		photoView = (ImageView)findViewById(R.id.reference_picture);
		thumbnailView = (ImageView)findViewById(R.id.reference_thumbnail);
		messageEdit = (EditText)findViewById(R.id.qiurenshi_message);
		sendText = (TextView)findViewById(R.id.qiurenshi_announcement);
		Bundle bundle = getIntent().getExtras();
		if (bundle!=null) {
			pictureId = bundle.getString("picture_id");
			targetUserId = bundle.getString("target_user_id");
		}
		// A bundle without picture_id makes getString return null; the isEmpty check is what turns
		// that back into "0".
		if (StringUtils.isEmpty(pictureId)) {
			pictureId = "0";
		}
		Log.i("123", "picture_id------------"+pictureId);
		messageEdit.setHint("Hi 我是"+AppConfig.nickname+"，很高兴认识你。");
		sendText.setOnClickListener(new QiurenshiClickListener(this));
		bindViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		requestUserInfo();
	}
}
