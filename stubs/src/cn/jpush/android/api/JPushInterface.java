// Plain stand-in for the push service, which can't be had here: it remembers whether push is
// stopped and answers setAlias, but no push ever arrives.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

public class JPushInterface {
    private static boolean stopped;

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    /** Answers with code 0, the alias and no tags. */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        // Called at once, on the caller's thread, always with code 0; the SDK calls it later, once
        // its server has answered.
        callback.gotResult(0, alias, Collections.<String>emptySet());
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
