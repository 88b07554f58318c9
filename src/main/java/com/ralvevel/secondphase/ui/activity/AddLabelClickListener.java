/*
 * Handles the confirm tap in the add-label dialog. It reads the typed label and builds an
 * addPersonlabel request URL from the target user, the current user and label_type 1. For a label
 * of one to four characters it sends the request through the activity and updates the local label
 * list and views at once, without waiting for the reply.
 */
package com.ralvevel.secondphase.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;

class AddLabelClickListener implements android.view.View.OnClickListener {

    AddLabelClickListener(XiangSiPersonActivity activity, EditText input) {
        super();
        this.activity = activity;
        labelInput = input;
    }

    @Override
    @SuppressLint("ShowToast")
    public void onClick(View view) {
        String label = labelInput.getText().toString();
        String requestUrl = (new StringBuilder(String.valueOf(AppConfig.baseUrl))).append(
                "PersonLabelAction_addPersonlabel.action?user_id=").append(activity.targetUserId)
                .append("&from_user_id=").append(AppConfig.userId).append(
                        "&label_content=")
                .append(label).append("&label_type=").append("1").toString();
        // The request goes out only after validation, so empty or over-long input is never sent to
        // the server; the checks below also decide whether the local list changes.
        if (label == null || "".equals(label)) {
            Toast toast = Toast.makeText(activity, "未输入标签", Toast.LENGTH_SHORT);
            toast.show();
        } else if (label.length() <= 4) {
            activity.addPersonLabel(requestUrl);
            activity.labelNames.add(label);
            // The container is emptied before addLabelViews rebuilds it from labelNames, so
            // earlier labels are not drawn twice. tagList is then replaced with the same names.
            activity.labelContainer.removeAllViews();
            activity.addLabelViews(activity.labelNames);
            activity.tagList.clear();
            activity.tagList.addAll(activity.labelNames);
            labelInput.setText("");
            activity.addLabelDialog.dismiss();
        } else {
            Toast toast = Toast.makeText(activity, "最长4个字", Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    final XiangSiPersonActivity activity;
    private final EditText labelInput;
}
