/*
 * Marks the flower item at the stored position as read in PhotoDetailsActivity once the server
 * answers return_code "1", then refreshes the adapter.
 */
package com.ralvevel.secondphase.ui.near;

import com.ralvevel.secondphase.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 送花消息标为已读的回调
 */
class FlowerReadCallback implements Callback {
    final PhotoDetailsActivity activity;
    private final int position;

    FlowerReadCallback(PhotoDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResult(String result) {
        try {
            if (result != null) {
                JSONObject json = new JSONObject(result);
                String status = json.getString("return_code");
                if (status.equals("1")) {
                    // position was fixed when the request was made and indexes flowerItems as it
                    // is now.
                    activity.flowerItems.get(position).setIsread(1);
                    activity.flowerAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
