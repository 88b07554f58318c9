/*
 * Handles the reply to deleting a picture: any non-null reply shows a fixed success toast and
 * closes the details screen, whatever the reply contains; a null reply does nothing.
 */
package com.ralvevel.secondphase.ui.label;

import android.widget.Toast;

import com.ralvevel.secondphase.callback.Callback;

class DeleteResponseCallback implements Callback {

    final LabelDetailsActivity activity;

    DeleteResponseCallback(LabelDetailsActivity activity1) {
        super();
        this.activity = activity1;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            Toast.makeText(activity.context, "删除成功！", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
