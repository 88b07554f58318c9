/*
 * Lets the user type text to go with a friend request to one other user and sends it. onCreate
 * reads the target user id from the intent, then sets up the text field and a title bar whose
 * clicks go to AddFriendListener. sendMessage builds the request URL from the current user id, the
 * target id and the text, and hands the reply to AddFriendCallbck.
 */
package com.ralvevel.secondphase.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

public class AddFriendActivity extends BaseActivity {
	EditText contentEditText;
	String toUserId;

	private void initEditText(){
		contentEditText= (EditText) findViewById(R.id.contentEditText);
	}

	/**
	 * Package-private, so other classes in this package can call it. The target id is taken from
	 * the parameter, not from the toUserId field.
	 */
	final void sendMessage(String toUserId,String content){
		RequestManager manager = new RequestManager();

		// The content is appended as typed (the request layer URL-encodes it), and toUserId is
		// whatever the launching intent passed as "to_user_id".
		String url = AppConfig.addFriendUrl + "from_user_id="+ AppConfig.userId+"&to_user_id="+toUserId+"&content="+content;
		manager.setCallback(new AddFriendCallbck(this));
		manager.request(context, url);
	}

	private void initTitleBar() {
		TitleBarView titleBar = (TitleBarView) findViewById(R.id.tile_bar);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(2);
		titleBar.setTitle("编辑文字");
		titleBar.setRightText("发送");
		titleBar.setOnTitleBarClickListener(new AddFriendListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_friend);
		Intent intent = getIntent();
		// getStringExtra returns null when the launching intent has no "to_user_id" extra, so
		// toUserId can be null here.
		toUserId = intent.getStringExtra("to_user_id");
		initEditText();
		initTitleBar();
	}
}
