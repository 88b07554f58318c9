/*
 * After each edit, shows in PinglunDialogActivity's hintText how many of 120 characters remain.
 * The two earlier callbacks do nothing.
 */
package com.ralvevel.secondphase.ui.near;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralvevel.secondphase.util.DebugLog;

class CommentTextWatcher implements TextWatcher {
    final PinglunDialogActivity activity;

    CommentTextWatcher(PinglunDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The remaining count is 120 minus the text length: 30 characters show 90. The cursor position
     * does not affect it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // 获取光标的位置  
        int selectionEnd = activity.commentEdit.getSelectionStart();
        // The cursor position is only logged.
        DebugLog.log("zzj", "光标之后==============>" + selectionEnd);
        // Goes negative past 120 characters: 125 characters show -5.
        int count = 120 - s.length();
        activity.hintText.setText(count + "");
    }
}
