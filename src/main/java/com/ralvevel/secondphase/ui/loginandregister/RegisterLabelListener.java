/*
 * Shows the chosen label in the register screen's gender field. Positions 0 and 1 copy
 * labels[position] into genderText; any other position leaves the field unchanged, and completion
 * does nothing.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import com.ralvevel.secondphase.util.ProgressCallback;

// 选项选择监听器
class RegisterLabelListener implements ProgressCallback {
    final RegisterActivity activity;
    private final String[] labels;
    
    RegisterLabelListener(RegisterActivity activity, String[] labels) {
        this.activity = activity;
        this.labels = labels;
    }
    
    @Override
    public void onComplete() {
    }
    
    @Override
    public void onPositionChanged(int position) {
        if (position == 0) {
            activity.genderText.setText(labels[position]);
        } else if (position == 1) {
            activity.genderText.setText(labels[position]);
        }
    }
}
