// Plain stand-in for a chat session hook that screens tell when they pause and resume.
package com.lifecycle.tracker;

import android.app.Activity;

public class ChatHelper {
    public static void activityPaused(Activity activity) {
    }

    public static void activityResumed(Activity activity) {
    }
}
