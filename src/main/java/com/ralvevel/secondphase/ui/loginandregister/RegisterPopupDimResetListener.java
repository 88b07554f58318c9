/*
 * When a popup closes, sets the register window's alpha back to 1, fully opaque.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.view.WindowManager;
import android.widget.PopupWindow;

// 弹出框消失监听器（实现屏幕恢复）
class RegisterPopupDimResetListener implements PopupWindow.OnDismissListener {
    final RegisterActivity activity;
    
    RegisterPopupDimResetListener(RegisterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        // Writing the edited attributes back with setAttributes is what applies them to the
        // window.
        activity.getWindow().setAttributes(params);
    }
}
