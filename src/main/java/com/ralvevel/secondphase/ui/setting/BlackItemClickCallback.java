/*
 * Turns a tap on a blacklist row into a removal request: it looks up that row's entry in the
 * activity's blackList by position and passes the entry's user id together with the position.
 */
package com.ralvevel.secondphase.ui.setting;

import android.view.View;

import com.ralvevel.secondphase.adapter.BlackItemClickListener;
import com.ralvevel.secondphase.bean.setting.BlackList;

class BlackItemClickCallback implements BlackItemClickListener {
    final BlackListResponseCallback owner;

    BlackItemClickCallback(BlackListResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {
        this.owner.activity.removeFromBlacklist(String.valueOf(((BlackList)this.owner.activity.blackList.get(position)).getUser_id()), position);
    }
}
