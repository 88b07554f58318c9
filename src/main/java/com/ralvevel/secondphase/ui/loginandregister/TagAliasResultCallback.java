/*
 * Receives the push SDK's tag and alias result and only logs the code, message and tags at debug
 * level; string concatenation prints any null value as "null".
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

// 极光推送标签回调
class TagAliasResultCallback implements TagAliasCallback {
    final LoginActivity activity;
    
    TagAliasResultCallback(LoginActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void gotResult(int responseCode, String message, Set<String> tags) {
        Log.d("return", responseCode + "");
        Log.d("return", message + "");
        Log.d("return", tags + "");
    }
}
