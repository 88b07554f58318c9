/*
 * Callback given the tapped view and the row position when a message row's delete button is
 * pressed.
 */
package com.ralvevel.secondphase.adapter.a;

import android.view.View;

public interface MessageItemClickListener {
    public void onItemClick(View view, int position);
}
