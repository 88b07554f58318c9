/*
 * Drives the post editor's upload flow on the handler's thread. It starts the picture upload, then
 * turns a successful post reply into the release-success screen with the returned picture data. An
 * empty, rejected or malformed reply, or a failed upload, gets a network toast instead. Both reply
 * paths dismiss the loading dialog first, and codes other than 1, 2 and 4 are ignored.
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message 1 starts the picture upload; message 2 carries the server reply to the post; message 4
 * reports a failed upload.
 */
class EditorPostHandler extends Handler {
	final EditorTextActivity activity;

	EditorPostHandler(EditorTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.uploadPicture();
			break;
		case 2:
			activity.loadingDialog.dismiss();
			String result = msg.obj.toString();
			if (StringUtils.isEmpty(result)) {
				Toast.makeText(activity.context, "网络不给力啊，请稍后再试", Toast.LENGTH_SHORT).show();
			} else {
				try {
					JSONObject obj = new JSONObject(result);
					// JSONObject.get returns the stored object, so this matches only the JSON
					// string "1", not the number 1.
					if (obj.get("return_code").equals("1")) {
						// Bundle keys copy the JSON keys and all values are stored as strings,
						// e.g. picture_id 42 becomes "42".
						final int pCount = obj.getInt("fragments_for_picture");
						int nCount = obj.getInt("pCount");
						String pictureId = obj.getInt("picture_id") + "";
						String pictureLink = obj.getString("picture_link");
						Bundle bundle = new Bundle();
						bundle.putString("fragments_for_picture", pCount + "");
						bundle.putString("pCount", nCount + "");
						bundle.putString("type", activity.postType);
						bundle.putString("picture_id", pictureId);
						bundle.putString("picture_link", pictureLink);
						bundle.putString("content", activity.contentEdit.getText().toString().trim());
						ActivityNavigator.startActivityWithExtras(activity.context, ReleaseSuccessful.class, bundle);
					} else {
						Toast.makeText(activity.context, "网络不给力啊，请稍后再试！", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					// A missing key also lands here, since getInt and getString throw
					// JSONException.
					e.printStackTrace();
					Toast.makeText(activity.context, "网络不给力啊，请稍后再试！", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case 4:
			activity.loadingDialog.dismiss();
			Toast.makeText(activity.context, "网络不给力啊，请稍后再试！", Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
