/*
 * Click listener whose onClick does nothing, so the view it is set on takes taps without any
 * effect.
 */
package com.ralvevel.secondphase.ui.personal;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final PersonalOtherActivity activity;
    NoOpClickListener(PersonalOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        
    }
}
