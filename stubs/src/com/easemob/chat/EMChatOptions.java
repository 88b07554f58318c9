// Working replacement of the chat SDK (in memory): the notification settings of new messages.
package com.easemob.chat;

import android.net.Uri;

public class EMChatOptions {
    Uri notifyRingUri;
    boolean noticeBySound = true;
    boolean noticedByVibrate = true;
    OnMessageNotifyListener notifyListener;

    public void setNotifyRingUri(Uri uri) {
        notifyRingUri = uri;
    }

    public void setNoticeBySound(boolean noticeBySound) {
        this.noticeBySound = noticeBySound;
    }

    public void setNoticedByVibrate(boolean noticedByVibrate) {
        this.noticedByVibrate = noticedByVibrate;
    }

    public void setNotifyText(OnMessageNotifyListener listener) {
        notifyListener = listener;
    }
}
