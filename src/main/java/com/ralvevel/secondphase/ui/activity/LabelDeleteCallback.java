package com.ralvevel.secondphase.ui.activity;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ralvevel.secondphase.bean.ListResponse;
import com.ralvevel.secondphase.callback.Callback;

/**
 * Handles the reply to a label deletion. On success the deleted labels are removed.
 */
class LabelDeleteCallback implements Callback {

    final LabelActivity activity;

    LabelDeleteCallback(LabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        // The result is parsed with no null check, so a null or malformed result fails here or in
        // the getReturn_code call below.
        Gson gson = new Gson();
        activity.listResponse = gson.fromJson(result, ListResponse.class);
        String returnCode = activity.listResponse.getReturn_code();
        Log.i("123", "return_code--------" + returnCode);
        if (returnCode.equals("1")) {
            Toast.makeText(activity.context, "删除标签成功！",
                    Toast.LENGTH_LONG).show();
            // Only on success do the deleted labels leave both lists, which stay index-aligned,
            // and the screen; a failed delete keeps the selection for a retry.
            for (String id : activity.pendingIds) {
                int index = activity.personIds.indexOf(id);
                activity.personIds.remove(index);
                activity.personTags.remove(index);
            }
            activity.pendingIds.clear();
            activity.labelContainer.removeAllViews();
            activity.renderLabels(activity.personTags, activity.personIds);
        } else {
            Toast.makeText(activity.context, "删除标签失败，请检查网络连接，稍后重试！",
                    Toast.LENGTH_LONG).show();
        }
    }
}
