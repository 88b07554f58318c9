/*
 * Forwards a tap on a friend row's accept button to the adapter's FriendActionListener, with the
 * holder's position read at tap time. The adapter's listener is also read only when the button is
 * tapped, so setListener must have been called before the first tap.
 */
package com.ralvevel.secondphase.adapter.a;

import android.view.View;

import com.ralvevel.secondphase.common.ViewHolder;

class AcceptClickListener implements View.OnClickListener {
    final FriendListAdapter adapter;
    private final ViewHolder holder;


    AcceptClickListener(FriendListAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onAccept(v, holder.getPosition());
    }
}
