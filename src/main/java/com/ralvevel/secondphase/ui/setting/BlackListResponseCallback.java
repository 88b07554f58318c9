/*
 * Parses the blacklist reply with Gson. When return_code is "1", it stores the list on the
 * activity, builds a BlackListAdapter over it, attaches the adapter to the list view and sends row
 * taps to BlackItemClickCallback.
 */
package com.ralvevel.secondphase.ui.setting;

import com.ralvevel.secondphase.adapter.BlackListAdapter;
import com.ralvevel.secondphase.bean.setting.BlackResponse;
import com.ralvevel.secondphase.callback.Callback;

import com.ralvevel.secondphase.R;
class BlackListResponseCallback implements Callback {
    final SettingBlackActivity activity;

    BlackListResponseCallback(SettingBlackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String response) {
        if(response != null) {
            com.google.gson.Gson jsonParser = new com.google.gson.Gson();
            BlackResponse blackResponse = jsonParser.fromJson(response, BlackResponse.class);
            // Any other code, or a null response, leaves the previous list and adapter in place; a
            // null return_code would throw NullPointerException here.
            if(blackResponse.getReturn_code().equals("1")) {
                this.activity.blackList = blackResponse.getBlack();
                this.activity.adapter = new BlackListAdapter(this.activity.context, this.activity.blackList, R.layout.item_black_list);
                this.activity.blackListView.setAdapter(this.activity.adapter);
                // The listener receives this callback rather than the activity and reaches the
                // list through owner.activity.
                this.activity.adapter.setOnItemClickListener(new BlackItemClickCallback(this));
            }
        }

    }
}
