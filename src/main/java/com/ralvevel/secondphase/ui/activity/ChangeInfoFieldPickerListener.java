/*
 * Picker listener for ChangeInfoActivity that shows options[index] in stateText whenever the
 * picker position changes; completion does nothing.
 */
package com.ralvevel.secondphase.ui.activity;

import com.ralvevel.secondphase.util.ProgressCallback;

class ChangeInfoFieldPickerListener implements ProgressCallback {

    ChangeInfoFieldPickerListener(ChangeInfoActivity activity, String[] strings) {
        super();
        this.activity = activity;
        options = strings;
    }

    @Override
    public void onPositionChanged(int index) {
        // index must lie within options, or the array access throws.
        activity.stateText.setText(options[index]);
    }

    @Override
    public void onComplete() {
    }

    final ChangeInfoActivity activity;
    private final String options[];
}
