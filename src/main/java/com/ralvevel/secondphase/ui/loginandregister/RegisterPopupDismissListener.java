/*
 * When a popup is dismissed, returns the register window's alpha to 1 so the screen is fully
 * opaque again.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.view.WindowManager;
import android.widget.PopupWindow;

// 弹出框消失监听器（实现屏幕恢复）
class RegisterPopupDismissListener implements PopupWindow.OnDismissListener {
    final RegisterActivity activity;
    
    RegisterPopupDismissListener(RegisterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onDismiss() {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 1f;
        // Editing the params alone does not change the window; they take effect only once set
        // back.
        activity.getWindow().setAttributes(layoutParams);
    }
}
