/*
 * Writes the chosen option's text into stateText.
 */
package com.ralvevel.secondphase.ui.activity;

import com.ralvevel.secondphase.util.ProgressCallback;

class DataModifyOptionListener implements ProgressCallback {

    final DataModifyActivity activity;

    private final String[] options;

    DataModifyOptionListener(DataModifyActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onPositionChanged(int position) {
        // position indexes options directly, so it must fall within the array passed to the
        // constructor or this throws.
        activity.stateText.setText(options[position]);
    }

    @Override
    public void onComplete() {
    }
}
