/*
 * Handles a tap on a message row's delete button. It closes that row's swipe layout first, then
 * passes the position bound to this listener to the adapter's MessageItemClickListener, which must
 * have been set through setListener.
 */
package com.ralvevel.secondphase.adapter.a;

import android.view.View;

import com.ralvevel.secondphase.views.swipe.SwipeLayout;

class MessageDeleteListener implements View.OnClickListener {
    final MessageListAdapter adapter;
    private final SwipeLayout layout;
    private final int position;


    MessageDeleteListener(MessageListAdapter adapter, SwipeLayout layout, int position) {
        this.adapter = adapter;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        layout.close();
        adapter.listener.onItemClick(v, position);
    }
}
