/*
 * Forwards a tap on a friend row's reject button to the adapter's FriendActionListener, with the
 * holder's position read at tap time. setListener must have been called before, since the listener
 * field is read here.
 */
package com.ralvevel.secondphase.adapter.a;

import android.view.View;

import com.ralvevel.secondphase.common.ViewHolder;

class RejectClickListener implements View.OnClickListener {
    final FriendListAdapter adapter;
    private final ViewHolder holder;


    RejectClickListener(FriendListAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onReject(v, holder.getPosition());
    }
}
