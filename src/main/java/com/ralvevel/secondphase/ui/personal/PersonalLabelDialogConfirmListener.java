/*
 * Confirm handler for the add-label dialog. It reads the typed text, rejects an empty value with a
 * toast and otherwise asks the fragment to add it. The dialog closes in both cases, so a rejected
 * entry must be typed again.
 */
package com.ralvevel.secondphase.ui.personal;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ralvevel.secondphase.util.StringUtils;

class PersonalLabelDialogConfirmListener implements View.OnClickListener {
    final PersonalFragment fragment;
    private final EditText input;
    private final Dialog dialog;

    PersonalLabelDialogConfirmListener(PersonalFragment fragment, EditText input, Dialog dialog) {
        this.fragment = fragment;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String inputContent = input.getText().toString();
        if (StringUtils.isEmpty(inputContent)) {
            Toast.makeText(fragment.getActivity(), "标签不能为空", Toast.LENGTH_SHORT).show();
        } else {
            fragment.addLabel(inputContent);
        }
        dialog.dismiss();
    }
}
