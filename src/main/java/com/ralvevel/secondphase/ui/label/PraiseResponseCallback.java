/*
 * Applies the server's reply to liking the current picture on the details screen, updating the
 * icon, counts and liker list in place without refetching the details.
 */
package com.ralvevel.secondphase.ui.label;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.label.PraiseList;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PraiseResponseCallback implements Callback {

    final LabelDetailsActivity activity;

    PraiseResponseCallback(LabelDetailsActivity activity1) {
        super();
        this.activity = activity1;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            try {
                JSONObject object = new JSONObject(result);
                String return_code = object.getString("return_code");
                // On "1": shows success, switches the icon, and writes the stored like count plus
                // one into both count views, so 5 becomes "6"; detailsResponse itself is not
                // incremented.
                if (return_code.equals("1")) {
                    ToastUtil.showToast(activity.context,
                            R.string.message_like_succeed);
                    activity.chatIcon
                            .setBackgroundResource(R.drawable.up_select);
                    activity.wantCountView.setText((activity.detailsResponse
                            .getBelike() + 1) + "");
                    activity.moreCountView.setText((activity.detailsResponse
                            .getBelike() + 1) + "");
                    activity.detailsResponse.setIsliked(false);
                    // The liker list is rebuilt with the current user first, followed by the
                    // likers from the details response. AppConfig.userId must parse as an int, or
                    // parseInt throws a NumberFormatException that the JSON catch does not handle.
                    activity.likedUsers.clear();
                    activity.likedUsers.add(new PraiseList(AppConfig.nickname,
                            Integer.parseInt(AppConfig.userId)));
                    activity.likedUsers.addAll(activity.praiseList);
                    activity.showPraiseList(activity.likedUsers);
                } else if (return_code.equals("2")) {
                    ToastUtil.showToast(activity.context,
                            R.string.message_like_failed);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
