// Working replacement of the chat SDK (in memory): the notification settings of new messages.
// The replacement shows no notification, so it keeps none of them.
package com.easemob.chat;

import android.net.Uri;

public class EMChatOptions {

    public void setNotifyRingUri(Uri uri) {
    }

    public void setNoticeBySound(boolean noticeBySound) {
    }

    public void setNoticedByVibrate(boolean noticedByVibrate) {
    }

    public void setNotifyText(OnMessageNotifyListener listener) {
    }
}
