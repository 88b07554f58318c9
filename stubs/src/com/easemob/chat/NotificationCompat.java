// Thin name for a served library: the chat SDK's notification builder is the support
// library's NotificationCompat (its Builder is inherited).
package com.easemob.chat;

public class NotificationCompat extends android.support.v4.app.NotificationCompat {
}
