/*
 * Packs each SMS SDK event into a new message, with the event in arg1, the result in arg2 and the
 * data in obj, and sends it to activity.timerHandler so it is handled on that handler's thread.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.os.Message;

import cn.smssdk.EventHandler;

// 短信验证事件接收器
class SmsEventReceiver extends EventHandler {
    final RegisterActivity activity;
    
    SmsEventReceiver(RegisterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void afterEvent(int event, int result, Object data) {
        Message msg = new Message();
        msg.arg1 = event;
        msg.arg2 = result;
        msg.obj = data;
        activity.timerHandler.sendMessage(msg);
    }
}
