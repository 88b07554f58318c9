/*
 * Shows or hides the nickname clear button from the cursor position read in the text-change
 * callbacks, and logs that position in all three callbacks.
 */
package com.ralvevel.secondphase.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ralvevel.secondphase.util.DebugLog;

class ChangeInfoNicknameWatcher implements TextWatcher {

    final ChangeInfoActivity activity;

    ChangeInfoNicknameWatcher(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int selectedEnd = activity.nicknameEdit.getSelectionStart();
        DebugLog.log("zzj", "光标之后" + selectedEnd);
        // Visibility follows the cursor, not the text length: deleting the only character leaves
        // the cursor at 0 and hides the button, but backspacing the first of several characters
        // does the same while text remains.
        if (selectedEnd == 0) {
            // 光标在最左侧
            activity.clearNicknameButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        int selectedEnd = activity.nicknameEdit.getSelectionStart();
        DebugLog.log("zzj", "光标之前" + selectedEnd);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int selectedEnd = activity.nicknameEdit.getSelectionStart();
        DebugLog.log("zzj", "光标之中" + selectedEnd);
        // Android calls this before afterTextChanged for the same edit, so a cursor above 0 shows
        // the button; typing one letter into an empty field puts the cursor at 1.
        if (selectedEnd > 0) {
            activity.clearNicknameButton.setVisibility(View.VISIBLE);
        }
    }
}
