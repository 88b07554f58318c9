// Plain stand-in for the push service's notification style; no push notification is shown here.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public BasicPushNotificationBuilder(Context context) {
    }
}
