/*
 * Click handler for an image message that opens ShowBigImage. It passes a file Uri when the
 * full-size image exists locally and the remote path otherwise. Before the activity starts, a
 * received message that is not yet acked is marked acked and a read receipt is sent; a failure
 * there is only printed.
 */
package com.ralvevel.newfind.plugin;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.ralvevel.newfind.huanxin.ShowBigImage;

import java.io.File;

class ShowBigImageClickListener implements View.OnClickListener {
    ShowBigImageClickListener(LoadImageTask pLoadImageTask) {
        this.task = pLoadImageTask;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        // Clicks do nothing until the task has a thumbnail path.
        if (task.thumbnailPath != null) {
            Intent intent = new Intent(task.activity, ShowBigImage.class);
            File file = new File(task.localFullSizePath);
            if (file.exists()) {
                Uri uri = Uri.fromFile(file);
                intent.putExtra("uri", uri);
            } else {
                intent.putExtra("remotepath", task.remotePath);
            }
            task.message.getChatType();
            if (task.message != null
                    && task.message.direct == EMMessage.Direct.RECEIVE
                    && !task.message.isAcked) {
                // The flag is set before the receipt call, so a send that throws is not attempted
                // again on a later click.
                task.message.isAcked = true;
                try {
                    // 发送已读回执
                    EMChatManager.getInstance().ackMessageRead(
                            task.message.getFrom(), task.message.getMsgId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            task.activity.startActivity(intent);

        }
    }

    final LoadImageTask task;

}
