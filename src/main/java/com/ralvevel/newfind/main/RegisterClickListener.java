/*
 * Drives the profile step of registration on MessageActivity. The avatar opens the picture-source
 * popup, and two buttons choose statusCode and highlight the chosen one. The next button builds
 * the second registration request and passes it to submitRegistration. Each branch hides the soft
 * keyboard when a view has focus, and statusCode is sent as the gender value.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.SelectPicPopupWindow;
import com.ralvevel.newfind.utils.AppConfig;

class RegisterClickListener implements View.OnClickListener {

	final MessageActivity activity;

	RegisterClickListener(MessageActivity messageActivity) {
		this.activity = messageActivity;
	}
	@Override
	public void onClick(View view) {
		InputMethodManager imm;
		switch (view.getId()) {
		case R.id.user_picture:
			imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// getCurrentFocus() returns null when no view has focus, and its window token is
			// needed to hide the keyboard, hence the check.
			if (activity.getCurrentFocus() != null) {
				imm.hideSoftInputFromWindow(activity.getCurrentFocus()
						.getApplicationWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
			// A new popup is built on each tap and kept in picPopupWindow, the field
			// PhotoSourceClickListener dismisses.
			activity.picPopupWindow = new SelectPicPopupWindow(activity, activity.clickListener);
			// 显示窗口
			activity.picPopupWindow.showAtLocation(
					(View) activity.findViewById(R.id.user_picture), Gravity.BOTTOM
							| Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
			break;
		case R.id.pickPhoto:
			// pickPhoto sets statusCode "1" and takePhoto sets "2"; the chosen button gets the nan
			// background and the other gets yunu_huise.
			activity.albumButton.setBackgroundResource(R.drawable.nan);
			activity.cameraButton.setBackgroundResource(R.drawable.yunu_huise);
			activity.statusCode = "1";
			imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (activity.getCurrentFocus() != null) {
				imm.hideSoftInputFromWindow(activity.getCurrentFocus()
						.getApplicationWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
			break;
		case R.id.takePhoto:
			activity.albumButton.setBackgroundResource(R.drawable.yunu_huise);
			activity.cameraButton.setBackgroundResource(R.drawable.nan);
			activity.statusCode = "2";
			imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (activity.getCurrentFocus() != null) {
				imm.hideSoftInputFromWindow(activity.getCurrentFocus()
						.getApplicationWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
			break;
		case R.id.next:
			// Only an exactly empty nickname is rejected; a nickname of spaces passes.
			if (activity.nicknameEdit.getText().toString().equals("")) {
				Toast.makeText(activity.getApplicationContext(), "请输入昵称", Toast.LENGTH_SHORT)
						.show();
			} else {
				imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (activity.getCurrentFocus() != null) {
					imm.hideSoftInputFromWindow(activity.getCurrentFocus()
							.getApplicationWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
				// Example: userId 7, nickname Tom and statusCode 2 give
				// ...register2.action?user_id=7&nickname=Tom&gender=2&signature=&birthday=, with
				// signature and birthday always empty.
				String url = AppConfig.baseUrl
						+ "User_infoAction_register2.action?" + "user_id="
						+ activity.userId + "&nickname="
						+ activity.nicknameEdit.getText().toString()
						+ "&gender=" + activity.statusCode + "&signature="
						+ "&birthday=";
				Log.d("url", url);
				activity.submitRegistration(url);
			}
			break;
		default:
			break;
		}
	}
}
