// Plain stand-in for a chat session hook that screens tell when they pause and resume.
package com.sdk.chat;

import android.app.Activity;

public class ChatHelper {
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
