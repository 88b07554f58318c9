/*
 * Receives the choice made in the compose-mode popup and stores it on LuckPatchFragment.
 */
package com.ralvevel.secondphase.ui.fragment.luckycard;

import com.ralvevel.secondphase.util.ProgressCallback;

class LuckPatchChoiceListener implements ProgressCallback {
    final LuckPatchFragment fragment;

    LuckPatchChoiceListener(LuckPatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onPositionChanged(int position) {
        // Position 0 is the first popup option, composing all, and 1 composes a single card; other
        // positions change nothing.
        switch (position) {
        case 0:
            fragment.composeAll = true;
            fragment.statusText.setText("全部合成");
            break;
        case 1:
            fragment.composeAll = false;
            fragment.statusText.setText("合成一张");
            break;
        }
    }
}
