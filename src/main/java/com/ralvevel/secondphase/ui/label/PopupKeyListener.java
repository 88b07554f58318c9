/*
 * Lets the back key close the more-options popup, clearing the activity's popup reference and
 * resetting likeIcon.
 */
package com.ralvevel.secondphase.ui.label;

import android.view.KeyEvent;
import android.view.View;

import com.ralvevel.newfind.R;

class PopupKeyListener implements View.OnKeyListener {

    final LabelDetailsActivity activity;

    PopupKeyListener(LabelDetailsActivity activity1) {
        super();
        this.activity = activity1;
    }

    @Override
    public boolean onKey(View view, int keycode, KeyEvent keyevent) {
        boolean flag = false;
        if (keycode == KeyEvent.KEYCODE_BACK) {
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
            activity.likeIcon.setBackgroundResource(R.drawable.bar_btn);
            // Returning true consumes the back key so it is not handled further; other keys return
            // false and pass through.
            flag = true;
        }
        return flag;
    }
}
