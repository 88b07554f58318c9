/*
 * Reacts to the comment dialog's buttons; only the negative button does anything, hiding the
 * comment input and its cancel view, while every other button falls through with no effect.
 */
package com.ralvevel.secondphase.ui.label;

import android.content.DialogInterface;
import android.view.View;

import com.ralvevel.secondphase.views.DialogButtonCallback;

class DialogButtonListener implements DialogButtonCallback {

    final LabelDetailsActivity activity;

    DialogButtonListener(LabelDetailsActivity activity1) {
        super();
        this.activity = activity1;
    }

    @Override
    public void onButtonClick(int position) {
        // Positions are DialogInterface button constants, not list indexes.
        switch (position) {
            case DialogInterface.BUTTON_NEGATIVE:
                activity.commentLayout.setVisibility(View.GONE);
                activity.cancelCommentView.setVisibility(View.GONE);
                break;
        }
    }
}
