/*
 * Handles cache-clearing results on the handler's thread. what 0 shows a no-cache toast; what 1
 * shows a success toast and resets the size label to 0.0MB.
 */
package com.ralvevel.secondphase.ui.setting;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SettingCacheHandler extends Handler {
    final SettingHomeActivity activity;

    SettingCacheHandler(SettingHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Any other what value passes through the switch with no effect.
        switch(message.what) {
            case 0:
                Toast.makeText(this.activity.getApplicationContext(), "暂无缓存", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(this.activity.getApplicationContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                this.activity.cacheSizeText.setText("0.0MB");
        }

    }
}
