/*
 * Opens PhotoDetailsActivity for the picture of the message at a fixed position, passing its
 * picture id as the string extra "id". The message is read from adapter.messages when tapped, not
 * when the listener is made.
 */
package com.ralvevel.secondphase.adapter.a;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.near.PhotoDetailsActivity;

class PhotoClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;
    private final int position;


    PhotoClickListener(MessageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", adapter.messages.get(position).getPicture_id() + "");
        ActivityNavigator.startActivityWithExtras(adapter.context, PhotoDetailsActivity.class, bundle);
    }
}
