/*
 * Records in MessageActivity's static fields which message row is swiped open. onOpen stores the
 * position and layout fixed when the row was created. onClose sets selectedPosition to -1 and
 * leaves openedLayout as it was. The SwipeLayout passed to the callbacks is not used.
 */
package com.ralvevel.secondphase.adapter.a;

import com.ralvevel.secondphase.ui.message.MessageActivity;
import com.ralvevel.secondphase.views.swipe.SwipeLayout;
import com.ralvevel.secondphase.views.swipe.SwipeListener;

class MessageSwipeListener extends SwipeListener {
    final MessageListAdapter adapter;
    private final int position;
    private final SwipeLayout layout;


    MessageSwipeListener(MessageListAdapter adapter, int position, SwipeLayout layout) {
        this.adapter = adapter;
        this.position = position;
        this.layout = layout;
    }

    @Override
    public void onOpen(SwipeLayout swipeLayout) {
        MessageActivity.selectedPosition = position;
        MessageActivity.openedLayout = layout;
    }

    @Override
    public void onClose(SwipeLayout swipeLayout) {
        MessageActivity.selectedPosition = -1;

    }
}
