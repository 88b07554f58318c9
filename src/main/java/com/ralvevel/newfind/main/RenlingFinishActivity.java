/*
 * Shows the result screen after an action on a photo: its name, a relative time, a reply prompt
 * and an avatar that LoadAvatarTask loads at creation. onCreate builds the isCommunicated URL for
 * the current user and the target user. requestAndHandle fetches a URL on a worker thread, waits
 * for it, and then acts on the reply according to actionType. Depending on that value it opens a
 * chat, sends a fixed praise or complaint message to the target, or just finishes.
 */
package com.ralvevel.newfind.main;

import com.ralvevel.newfind.R;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.ralvevel.newfind.huanxin.ChatActivity;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.common.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RenlingFinishActivity extends BaseActivity{
	String photoHead;
	String photoName;
	private String photoTime;
	private Bundle userBundle;
	/**
	 * 0 opens a chat, 1 sends a praise message, 2 sends a complaint message and 3 finishes. Any
	 * other value does nothing after a successful reply.
	 */
	int actionType = 0;
	String targetUserId;
	String result;
	StringBuffer cookieBuffer;
	String url;
	private ImageView headImage;
	private TextView nameText;
	private TextView timeText;
	private TextView replyText;
	private TextView actionText;
	private TextView statusText;
	private Button chatButton;
	private Button laterButton;
	/**
	 * join blocks the calling thread until HttpRequestRunnable is done. The reply is then read
	 * from the result field, so actionType must be set before this call.
	 */
	void requestAndHandle(String url){
		Log.d("url", url);
		Thread thread = new Thread(new HttpRequestRunnable(this, url));
		try {
			thread.start();
			thread.join();
		} catch (InterruptedException e1) {
			// An interruption is only logged, and processing continues with whatever result holds.
			e1.printStackTrace();
		}
		try {
			Log.i("123", "result---------"+result);
			// The reply "0" shows an empty toast and is still parsed. It is not a JSON object, so
			// JSONException ends the method in the catch below.
			if (result.equals("0")) {
				Toast.makeText(RenlingFinishActivity.this, "", Toast.LENGTH_LONG).show();
			}
			JSONObject responseObj = new JSONObject(result);
			// return_code "2" blocks the action with a "cannot chat" toast; any other code runs
			// the switch.
			if (responseObj.getString("return_code").equals("2")) {
				Toast.makeText(RenlingFinishActivity.this, "无法聊天，请联系管理员解决！", Toast.LENGTH_SHORT).show();
			}else {
				switch (actionType) {
					case 0:
						// Case 0 takes the nickname and user_id from userBundle, opens
						// ChatActivity and closes this screen.
						Intent intent = new Intent(RenlingFinishActivity.this, ChatActivity.class);
						intent.putExtra("name", userBundle.getString("nickname"));
						intent.putExtra("user_id", userBundle.getString("user_id"));
						startActivity(intent);
						this.finish();
						break;
					case 1:
						// Cases 1 and 2 finish instead of sending when the target is the current
						// user, so no message goes to oneself.
						if (AppConfig.userId.equals(targetUserId)) {
							this.finish();
							break;
						}
						sendTextMessage("拍的很美，谢谢你哦~");
						break;
					case 2:
						if (AppConfig.userId.equals(targetUserId)) {
							this.finish();
							break;
						}
						sendTextMessage("拍的好丑！删了重拍！");
						break;
					case 3:
						this.finish();
						break;
					default:
						
						break;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private void sendTextMessage(String content) {
		//获取到与聊天人的会话对象
		EMConversation conversation = EMChatManager.getInstance().getConversation(targetUserId);
		//创建一条文本消息
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		//设置消息body
		TextMessageBody txtBody = new TextMessageBody(content);
		message.addBody(txtBody);
		//设置接收人
		message.setReceipt(targetUserId);
		//把消息加入到此会话对象中
		conversation.addMessage(message);
		//发送消息
		EMChatManager.getInstance().sendMessage(message, new ChatCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_otherside_finished);
		headImage = (ImageView)findViewById(R.id.result_head_image);
		nameText = (TextView)findViewById(R.id.photo_name_text);
		timeText = (TextView)findViewById(R.id.now_time_text);
		replyText = (TextView)findViewById(R.id.my_reply_text);
		actionText = (TextView)findViewById(R.id.my_action_text);
		statusText = (TextView)findViewById(R.id.my_status_text);
		chatButton = (Button)findViewById(R.id.chat_Button);
		laterButton = (Button)findViewById(R.id.later);
		SharedPreferences preferences = getSharedPreferences("SP", MODE_PRIVATE);
		// Cookie from the "SP" preferences, or empty if none is stored; it is passed to
		// LoadAvatarTask below.
		cookieBuffer = new StringBuffer(preferences.getString("cookie", ""));
		Bundle bundle = getIntent().getExtras();
		if (bundle!=null) {
			photoHead = bundle.getString("photo_head");
			photoName = bundle.getString("photo_name");
			photoTime = bundle.getString("photo_time");
			targetUserId = bundle.getString("target_user_id");
			Log.i("123", "target_user_id---finish------"+targetUserId);
		}
		statusText.setOnClickListener(new RenlingFinishClickListener(this));
		laterButton.setOnClickListener(new RenlingFinishClickListener(this));
		chatButton.setOnClickListener(new RenlingFinishClickListener(this));
		actionText.setOnClickListener(new RenlingFinishClickListener(this));
		nameText.setText(photoName);
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");      
			String nowTime = formatter.format(new Date(System.currentTimeMillis()));
			// Drops the last two characters of photoTime before formatting. A null photoTime, when
			// there are no extras, throws NullPointerException, which the ParseException catch
			// does not handle.
			String newPhotoTime = photoTime.substring(0, photoTime.length()-2);
			String showTime = DateUtils.formatRelativeTime(newPhotoTime, nowTime);
			// A dash-separated result is rewritten with 年, 月 and 日, so "X-Y-Z" becomes "X年Y月Z日".
			// Only the first two dashes split it; any later dash stays in the day part. Results
			// without a dash are shown as they are.
			if (showTime.indexOf("-")>=0) {
				String year = showTime.substring(0, showTime.indexOf("-"));
				showTime = showTime.substring(showTime.indexOf("-")+1, showTime.length());
				String month = showTime.substring(0, showTime.indexOf("-"));
				String day = showTime.substring(showTime.indexOf("-")+1, showTime.length());
				timeText.setText(year+"年"+month+"月"+day+"日");
			}else {
				timeText.setText(showTime);
			}
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
		replyText.setText("回复"+photoName+":");
		// Only built and stored here; no request is sent in onCreate.
		url = AppConfig.baseUrl + "CommunicationAction_isCommunicated.action?from_user_id=" + AppConfig.userId + "&to_user_id=" + targetUserId;
		Log.i("123", "url------------"+url);
		// Starts loading the avatar at creation, using the stored cookie.
		LoadAvatarTask task = new LoadAvatarTask(this, headImage, this, cookieBuffer);
		task.execute();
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
