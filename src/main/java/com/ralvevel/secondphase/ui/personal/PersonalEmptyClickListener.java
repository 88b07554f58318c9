/*
 * Click listener for the personal fragment whose onClick does nothing, so a view it is attached to
 * becomes clickable without any effect.
 */
package com.ralvevel.secondphase.ui.personal;

import android.view.View;

class PersonalEmptyClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    PersonalEmptyClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
