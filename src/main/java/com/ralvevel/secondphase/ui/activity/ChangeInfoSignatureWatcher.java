/*
 * Shows or hides the signature clear button from the cursor position seen in each text-change
 * callback, logging that position in all three.
 */
package com.ralvevel.secondphase.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ralvevel.secondphase.util.DebugLog;

class ChangeInfoSignatureWatcher implements TextWatcher {

    final ChangeInfoActivity activity;

    ChangeInfoSignatureWatcher(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int selectedEnd = activity.signatureEdit.getSelectionStart();
        DebugLog.log("zzj", "光标之后" + selectedEnd);
        // Hiding depends on the cursor reaching 0, not on the field being empty; deleting the
        // first of several characters also hides the button.
        if (selectedEnd == 0) {
            // 光标在最左侧
            activity.clearSignatureButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        int selectedEnd = activity.signatureEdit.getSelectionStart();
        DebugLog.log("zzj", "光标之前" + selectedEnd);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int selectedEnd = activity.signatureEdit.getSelectionStart();
        DebugLog.log("zzj", "光标之中" + selectedEnd);
        // Android calls this before afterTextChanged for the same edit; typing one letter into an
        // empty field gives cursor 1 and makes the button visible.
        if (selectedEnd > 0) {
            activity.clearSignatureButton.setVisibility(View.VISIBLE);
        }
    }
}
