/*
 * Shows or hides the profile clear button based on where the cursor sits during each edit, logging
 * the cursor position in every callback.
 */
package com.ralvevel.secondphase.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ralvevel.secondphase.util.DebugLog;

class ChangeInfoProfileWatcher implements TextWatcher {

    final ChangeInfoActivity activity;

    ChangeInfoProfileWatcher(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int selectedEnd = activity.profileEdit.getSelectionStart();
        DebugLog.log("zzj", "光标之后" + selectedEnd);
        // The check uses the cursor, not the text: backspacing the first character of "ab" moves
        // the cursor to 0 and hides the button even though text is left.
        if (selectedEnd == 0) {
            // 光标在最左侧
            activity.clearProfileButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        int selectedEnd = activity.profileEdit.getSelectionStart();
        DebugLog.log("zzj", "光标之前" + selectedEnd);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int selectedEnd = activity.profileEdit.getSelectionStart();
        DebugLog.log("zzj", "光标之中" + selectedEnd);
        // This runs before afterTextChanged for one edit; typing one letter into an empty field
        // gives cursor 1 and shows the button.
        if (selectedEnd > 0) {
            activity.clearProfileButton.setVisibility(View.VISIBLE);
        }
    }
}
