/*
 * Posts the data loaded by LoadPersonalDataTask to the activity's uiHandler as five messages. They
 * carry userInfo, hobbyItems, albumItems, tagItems and giftItems, with what codes 1 to 5 in that
 * order. It runs on its own thread after a successful load.
 */
package com.ralvevel.secondphase.ui.activity;

import android.os.Message;

class SendMessagesRunnable implements Runnable {

    SendMessagesRunnable(LoadPersonalDataTask task) {
        super();
        this.task = task;
    }

    @Override
    public void run() {
        // Message.obtain takes instances from the platform's message pool instead of allocating
        // new ones.
        Message message = Message.obtain();
        message.what = 1;
        message.obj = task.activity.userInfo;
        task.activity.uiHandler.sendMessage(message);
        Message hobbyMobile = Message.obtain();
        hobbyMobile.what = 2;
        hobbyMobile.obj = task.activity.hobbyItems;
        task.activity.uiHandler.sendMessage(hobbyMobile);
        Message albumMessage = Message.obtain();
        albumMessage.what = 3;
        albumMessage.obj = task.activity.albumItems;
        task.activity.uiHandler.sendMessage(albumMessage);
        Message tagMessage = Message.obtain();
        tagMessage.what = 4;
        tagMessage.obj = task.activity.tagItems;
        task.activity.uiHandler.sendMessage(tagMessage);
        Message giftMessage = Message.obtain();
        giftMessage.what = 5;
        giftMessage.obj = task.activity.giftItems;
        task.activity.uiHandler.sendMessage(giftMessage);
    }

    final LoadPersonalDataTask task;
}
