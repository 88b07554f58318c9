/*
 * When the right-side picture of the user's own message is tapped, opens PhotoDetailsActivity from
 * the adapter's context for the bound message. The message's picture_id is passed as a string
 * under the "id" extra.
 */
package com.ralvevel.secondphase.adapter;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.secondphase.bean.message.MessageList;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.near.PhotoDetailsActivity;

class MessageImageClickListener implements View.OnClickListener {

    private final MessageList message;

    final MessageAdapter adapter;

    MessageImageClickListener(MessageAdapter adapter,
                              MessageList message) {

        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", message.getPicture_id() + "");

        ActivityNavigator.startActivityWithExtras(adapter.context,
                PhotoDetailsActivity.class, bundle);
    }
}
