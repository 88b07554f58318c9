/*
 * Closes the activity's add-label dialog on tap, without sending any label request.
 */
package com.ralvevel.secondphase.ui.activity;

import android.view.View;

class DismissPopupClickListener implements android.view.View.OnClickListener {

    DismissPopupClickListener(XiangSiPersonActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.addLabelDialog.dismiss();
    }

    final XiangSiPersonActivity activity;
}
