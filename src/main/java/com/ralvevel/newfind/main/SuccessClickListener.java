/*
 * Finishes the success screen when either the success text or the success button is tapped; taps
 * from any other view id do nothing.
 */
package com.ralvevel.newfind.main;

import android.view.View;

import com.ralvevel.newfind.R;

class SuccessClickListener implements View.OnClickListener {
    final SuccessActivity activity;

    SuccessClickListener(SuccessActivity successActivity) {
        this.activity = successActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.success_text:
                this.activity.finish();
                return;
            case R.id.success_button:
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
