// Plain stand-in for the sharing and third-party sign-in SDK, which can't be had here: every
// platform it names is one that is not available.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
