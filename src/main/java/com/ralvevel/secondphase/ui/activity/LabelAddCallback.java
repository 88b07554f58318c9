/*
 * Handles the server reply to adding a label. On return_code "1" it records the new id and text in
 * LabelActivity's parallel personIds and personTags lists, redraws every label, resets the
 * selection and closes the add dialog. Otherwise it shows a failure toast.
 */
package com.ralvevel.secondphase.ui.activity;

import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.ralvevel.secondphase.bean.ListResponse;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.DebugLog;

class LabelAddCallback implements Callback
{
	final LabelActivity activity;
	private final String text;
	private final EditText et;

	LabelAddCallback(LabelActivity activity, String text, EditText et) {
		this.activity = activity;
		this.text = text;
		this.et = et;
	}

	@Override
	public void onResult(String json) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		activity.listResponse = gson.fromJson(json, ListResponse.class);
		String code = activity.listResponse.getReturn_code();
		Log.i("123", "return_code--------" + code);
		if (code.equals("1")) {
			Toast.makeText(activity.context, "添加标签成功！", Toast.LENGTH_LONG)
					.show();
			DebugLog.log("response.getId", String.valueOf(activity.listResponse
					.getId()));
			// The id and the text are appended together, so index i in both lists names the same
			// label.
			activity.personIds.add(String.valueOf(activity.listResponse.getId()));
			activity.personTags.add(text);
			// Old label views are removed first so renderLabels does not draw them twice.
			activity.labelContainer.removeAllViews();
			activity.renderLabels(activity.personTags,
					activity.personIds);
			activity.selectedTags.clear();
			activity.selectedTags.addAll(activity.personTags);
			et.setText("");
			activity.addDialog.dismiss();
		} else {
			Toast.makeText(activity.context,
					"添加标签失败，请检查网络连接，稍后重试！",
					Toast.LENGTH_LONG).show();
		}
	}
}
