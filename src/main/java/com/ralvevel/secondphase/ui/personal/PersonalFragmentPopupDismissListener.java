/*
 * Sets the host activity's window alpha back to 1.0, fully opaque, when a popup on the personal
 * fragment closes.
 */
package com.ralvevel.secondphase.ui.personal;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PersonalFragmentPopupDismissListener implements PopupWindow.OnDismissListener {
    final PersonalFragment fragment;

    PersonalFragmentPopupDismissListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // The edited attributes take effect only once they are passed back through setAttributes.
        WindowManager.LayoutParams lp = fragment.getActivity().getWindow().getAttributes();
        lp.alpha = 1.0f;
        fragment.getActivity().getWindow().setAttributes(lp);

    }
}
