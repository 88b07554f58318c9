/*
 * Delivers a finished request to the manager's Callback on the handler's thread. It closes the
 * progress dialog, reacts to the message code, then calls onResult with manager.response and
 * clears the response, JSON and context for the next request.
 */
package com.ralvevel.secondphase.callback;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;

import com.ralvevel.secondphase.common.ActivityNavigator;

class RequestHandler extends Handler {
	final RequestManager manager;
	RequestHandler (RequestManager _manager) {
		manager = _manager;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Runs on the handler's looper; the error paths before the request have no dialog.
		if (manager.showProgress && manager.progressDialog != null)
			manager.progressDialog.dismiss();
		switch (msg.what) {
		case 0:
			// Clearing the response here means the callback receives null for every error.
			manager.response = null;
			manager.json = null;
			if (manager.context != null)
				Toast.makeText(manager.context, msg.getData().getString("error"), Toast.LENGTH_SHORT).show();
			break;
		case 1:
			if (manager.response != null && manager.json != null) {
				try {
					// A return_code of "-1" is a server error: a toast, and the callback gets null.
					if ("-1".equals(manager.json.getString("return_code"))) {
						Toast.makeText(manager.context, "网络不给力啊，请稍后再试！", Toast.LENGTH_SHORT).show();
						manager.response = null;
					}
					manager.json = null;
				} catch (JSONException e) {
					e.printStackTrace();
					manager.json = null;
				}
			}
			break;
		case 2:
			if (manager.response != null) {
			}
			break;
		case 3:
			// Code 3 logs the user out and returns to login before the callback runs.
			Toast.makeText(manager.context, "会话超时，请重新登陆！", Toast.LENGTH_SHORT).show();
			ActivityNavigator.logoutToLogin(manager.context);
			break;

		default:
			break;
		}
		// Runs for every code: code 0 passes null, codes 1 and 2 pass the body, and code 3 passes
		// the "{0}" text.
		manager.callback.onResult(manager.response);
		manager.response = null;
		manager.json = null;
		manager.context = null;
	}

	
}
