/*
 * Validates the text typed in the add-label dialog. When it passes, it builds the add request URL
 * and hands it to LabelActivity.submitLabel together with the text and the field, so the reply can
 * update the list and clear the input.
 */
package com.ralvevel.secondphase.ui.activity;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;

class LabelSubmitListener implements View.OnClickListener
{
	final LabelActivity activity;
	private final EditText et;

	LabelSubmitListener(LabelActivity activity, EditText et) {
		this.activity = activity;
		this.et = et;
	}

	@SuppressLint("ShowToast")
	@Override
	public void onClick(View arg0) {
		String text = et.getText().toString();
		if (text != null && !"".equals(text)) {
			// Length counts UTF-16 chars, so "abcd" passes and "abcde" gets the four-character
			// limit toast.
			if (text.length() <= 4) {
				// The label text is appended as typed; the request layer URL-encodes each value.
				String addUrl = AppConfig.baseUrl
						+ "PersonLabelAction_addPersonlabel.action"
						+ "?user_id=" + AppConfig.userId + "&from_user_id="
						+ AppConfig.userId + "&label_content=" + text
						+ "&label_type=" + "1";
				Log.i("123", "addUrl---------" + addUrl);
				activity.submitLabel(addUrl, text, et);
			} else {
				Toast.makeText(activity, "最长4个字", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			Toast.makeText(activity, "未输入标签", Toast.LENGTH_SHORT).show();
		}
	}
}
