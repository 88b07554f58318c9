/*
 * Handles the add-label dialog's OK button. It reads the typed text and shows a toast when the
 * text is empty. Otherwise it hands the text to PersonalOtherActivity.addLabel.
 */
package com.ralvevel.secondphase.ui.personal;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ralvevel.secondphase.util.StringUtils;

class LabelConfirmListener implements View.OnClickListener {

	final PersonalOtherActivity activity;

	private final EditText edt;
	private final Dialog dialog;

	LabelConfirmListener(PersonalOtherActivity activity, EditText edt,
			Dialog dlg) {
		this.activity = activity;
		this.edt = edt;
		this.dialog = dlg;
	}

	@Override
	public void onClick(View v) {
		String content = edt.getText().toString();
		if (StringUtils.isEmpty(content)) {
			Toast.makeText(activity.context, "标签不能为空", Toast.LENGTH_SHORT).show();
		} else {
			activity.addLabel(content);
		}
		// Runs on both branches, so an empty entry closes the dialog instead of letting the user
		// retype.
		dialog.dismiss();
	}

}
