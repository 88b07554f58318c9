/*
 * Applies the server's reply to liking a label in the collect list, updating that row's count
 * locally rather than reloading the list.
 */
package com.ralvevel.secondphase.ui.label;

import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LabelLikeCallback implements Callback {

    final CollectActivity activity;
    private final int position;

    LabelLikeCallback(CollectActivity activity, int position) {
        super();
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            try {
                JSONObject object = new JSONObject(result);
                String return_code = object.getString("return_code");
                // "1" adds one to the stored like count at position, so 4 becomes 5, and redraws
                // the list; position must still index labels. "2" only shows the failure message,
                // and other codes do nothing.
                if (return_code.equals("1")) {
                    activity.labels.get(position).setBelike(activity.labels.get(position).getBelike() + 1);
                    activity.adapter.notifyDataSetChanged();
                    ToastUtil.showToast(activity.context, R.string.message_like_succeed);
                } else if (return_code.equals("2")) {
                    ToastUtil.showToast(activity.context, R.string.message_like_failed);
                }

            } catch (JSONException e) {
                // A malformed reply or a missing return_code is logged and leaves the list
                // unchanged.
                e.printStackTrace();
            }
        }
    }
}
