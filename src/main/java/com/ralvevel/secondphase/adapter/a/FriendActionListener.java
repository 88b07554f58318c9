/*
 * Callback for accept and reject taps on friend rows, given the tapped view and the row position.
 */
package com.ralvevel.secondphase.adapter.a;

import android.view.View;

public interface FriendActionListener {
    public void onAccept(View view, int position);
    public void onReject(View view, int position);
}
