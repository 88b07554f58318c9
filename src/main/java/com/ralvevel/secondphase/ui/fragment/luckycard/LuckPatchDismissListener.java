/*
 * Restores full window opacity when the compose-mode popup closes, undoing the 0.5 dimming that
 * showChoicePopup applies when it opens the popup.
 */
package com.ralvevel.secondphase.ui.fragment.luckycard;

import android.view.WindowManager;
import android.widget.PopupWindow;

class LuckPatchDismissListener implements PopupWindow.OnDismissListener {
    final LuckPatchFragment fragment;

    LuckPatchDismissListener(LuckPatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // 关闭弹出窗口时的操作
        WindowManager.LayoutParams params = fragment.getActivity()
                .getWindow().getAttributes();
        params.alpha = 1.0f;
        fragment.getActivity().getWindow().setAttributes(params);
    }
}
