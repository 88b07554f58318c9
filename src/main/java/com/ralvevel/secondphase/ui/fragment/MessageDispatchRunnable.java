/*
 * Runs on a separate thread started by PersonalDataTask and sends five messages, what 1 to 5, to
 * the fragment's handler. Each message carries one of the lists the task just filled: props,
 * dynamic, tag, gift and album. PersonalHandler reads the lists from the fragment fields rather
 * than from msg.obj.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.os.Message;

class MessageDispatchRunnable implements Runnable {

    final PersonalDataTask task;

    MessageDispatchRunnable(PersonalDataTask t) {
        task = t;
    }

    @Override
    public void run() {
        // Message.obtain reuses pooled messages. Messages sent from this one thread reach the
        // handler in the order sent, so the profile (1) is handled before the grids.
        Message messageAll = Message.obtain();
        messageAll.what = 1;
        messageAll.obj = task.fragment.propsList;
        task.fragment.handler.sendMessage(messageAll);

        Message messageAlbum = Message.obtain();
        messageAlbum.what = 2;
        messageAlbum.obj = task.fragment.dynamicList;
        task.fragment.handler.sendMessage(messageAlbum);

        Message messageTag = Message.obtain();
        messageTag.what = 3;
        messageTag.obj = task.fragment.tagList;
        task.fragment.handler.sendMessage(messageTag);

        Message msgGift = Message.obtain();
        msgGift.what = 4;
        msgGift.obj = task.fragment.giftList;
        task.fragment.handler.sendMessage(msgGift);

        Message msgAlbum1 = Message.obtain();
        msgAlbum1.what = 5;
        msgAlbum1.obj = task.fragment.albumList;
        task.fragment.handler.sendMessage(msgAlbum1);
    }

}
