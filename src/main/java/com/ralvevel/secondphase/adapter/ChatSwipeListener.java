/*
 * Records in MessageHomeFragment's static fields which chat row is swiped open. Opening stores the
 * row's position and layout, both fixed when this listener was built. Closing resets only the
 * index to -1 and leaves the stored layout as it was. The SwipeLayout passed to the callbacks is
 * not used.
 */
package com.ralvevel.secondphase.adapter;

import com.ralvevel.secondphase.ui.message.MessageHomeFragment;
import com.ralvevel.secondphase.views.swipe.SwipeLayout;
import com.ralvevel.secondphase.views.swipe.SwipeListener;

class ChatSwipeListener extends SwipeListener {
    final ChatHistoryAdapter adapter;
    private final int position;
    private final SwipeLayout layout;


    ChatSwipeListener(ChatHistoryAdapter adapter, int position, SwipeLayout layout) {
        this.adapter = adapter;
        this.position = position;
        this.layout = layout;
    }

    @Override
    public void onOpen(SwipeLayout swipeLayout) {
        MessageHomeFragment.lastSwipeIndex = position;
        MessageHomeFragment.lastSwipeItem = layout;
    }

    @Override
    public void onClose(SwipeLayout swipeLayout) {
        MessageHomeFragment.lastSwipeIndex = -1;

    }
}
