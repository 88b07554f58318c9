/*
 * Bridges an action sheet to the details screen: finishing the sheet dismisses it, and choosing
 * the first entry reloads the details using the text given at construction.
 */
package com.ralvevel.secondphase.ui.label;

import com.ralvevel.secondphase.util.ProgressCallback;

class ConfirmDialogListener implements ProgressCallback {

    final LabelDetailsActivity activity;
    private final String text;

    ConfirmDialogListener(LabelDetailsActivity activity1, String text) {
        super();
        this.activity = activity1;
        this.text = text;
    }

    @Override
    public void onComplete() {
        activity.actionSheet.dismiss();
    }

    @Override
    public void onPositionChanged(int position) {
        // Only index 0 acts; any other position is ignored.
        if (position == 0) {
            activity.loadDetails(text);
        }
    }
}
