/*
 * Runnable that, when run, asks the chat manager singleton to fetch the message held by the given
 * LoadImageTask asynchronously.
 */
package com.ralvevel.newfind.plugin;

import com.easemob.chat.EMChatManager;

class FetchMessageRunnable implements Runnable {

    FetchMessageRunnable(LoadImageTask pLoadImageTask) {
        this.task = pLoadImageTask;
    }

    @Override
    public void run() {
        EMChatManager.getInstance().asyncFetchMessage(task.message);
    }

    final LoadImageTask task;
}
