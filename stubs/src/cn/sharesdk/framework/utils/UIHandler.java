// Working replacement of the sharing SDK's UI helper (older package): hands the message to the
// callback on the main thread.
package cn.sharesdk.framework.utils;

import android.os.Handler;
import android.os.Message;

public class UIHandler {
    public static boolean sendMessage(Message message, Handler.Callback callback) {
        return com.mob.tools.utils.UIHandler.sendMessage(message, callback);
    }
}
