package com.ralvevel.secondphase.ui.near;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralvevel.secondphase.util.DebugLog;

/**
 * Shows how many characters remain out of 120.
 */
class EditorTextWatcher implements TextWatcher {
	final EditorTextActivity activity;

	EditorTextWatcher(EditorTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The count uses the text length, so the cursor position does not affect the
		// remainder.
		int editEnd = activity.contentEdit.getSelectionStart();
		DebugLog.log("zzj", "光标之后==============>" + editEnd);
		// Example: 30 characters shows 90; past 120 it goes negative.
		activity.countText.setText((120 - s.length()) + "");

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		int editStart = activity.contentEdit.getSelectionStart();

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		int editStart = activity.contentEdit.getSelectionStart();
	}

}
