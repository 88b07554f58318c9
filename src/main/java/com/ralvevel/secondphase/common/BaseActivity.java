/*
 * Base screen that locks portrait orientation, caches the input-method and notification services
 * in onCreate, and reports pause and resume to ChatHelper. A touch-down that no view consumes
 * hides the soft keyboard. The back button is routed through ActivityNavigator.finishCurrent so
 * the shared activity stack stays in step. showNotification raises a ticker for an incoming chat
 * message, but only while the app is in the foreground.
 */
package com.ralvevel.secondphase.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lifecycle.tracker.ChatHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.NotificationCompat;
import com.easemob.util.EasyUtils;
import com.ralvevel.newfind.huanxin.MessageTextFormatter;

public class BaseActivity extends Activity {
	private InputMethodManager inputMethodManager;
	/** 上下文对象* */
	public Context context;
	/** 通知管理器引用* */
	protected NotificationManager notificationManager;

	Dialog dialog = null;
	
	private String placeholder = "";
	/**
	 * 消息通知
	 * 
	 * @param message
	 */
	public void showNotification(EMMessage message) {
		// 判断app是否在前台
		if (EasyUtils.isAppRunningForeground(this)) {
			NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
			builder.setSmallIcon(getApplicationInfo().icon)
					.setWhen(System.currentTimeMillis()).setAutoCancel(true);

			String notifyText = MessageTextFormatter.getMessageDescription(message, this);
			if (message.getType() == EMMessage.Type.TXT)
				notifyText = notifyText.replaceAll("\\[.{2,3}\\]", "[表情]");
			builder.setTicker(message.getFrom() + ": " + notifyText);

			Notification notification = builder.build();
			// notificationManager is set in onCreate, so this must not run before onCreate.
			notificationManager.notify(11, notification);
			// Cancelling the same id straight after posting removes the entry again, so only the
			// ticker from the post is seen.
			notificationManager.cancel(11);
		}
	}

	public void logout2(){
		EMChatManager.getInstance().logout();
	}
	/**
	 * Empty by default; subclasses override it to react after onTouchEvent has asked to hide the
	 * keyboard.
	 */
	public void onKeyboardHidden() {
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed has already finished this activity; finishCurrent then removes it
		// from the stack if it is on top, or calls finish again if it is not.
		ActivityNavigator.finishCurrent(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// context holds this activity and is what onBackPressed passes to finishCurrent, which
		// casts it back to Activity.
		context = this;
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		WindowManager windowManager = (WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
	}

	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ChatHelper.activityPaused(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ChatHelper.activityResumed(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (this.getCurrentFocus() != null) {
				if (this.getCurrentFocus().getWindowToken() != null) {
					inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus()
							.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					// Reached only when a focused view with a window token existed and a hide
					// request was sent.
					onKeyboardHidden();
				}
			}
		}
		return super.onTouchEvent(event);
	}

}
