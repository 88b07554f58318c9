/*
 * Posts each profile list to the activity's handler as its own message, with codes 1 to 5 for
 * listFirst, listFifth, listFourth, listThird and listSecond. The handler fills the header and the
 * four grids from these, reading the activity's fields rather than msg.obj.
 */
package com.ralvevel.newfind.main;

import android.os.Message;

class SendDataMessagesRunnable implements Runnable {

	final LoadUserDataTask task;

	SendDataMessagesRunnable(LoadUserDataTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// Message.obtain takes a message from the shared pool instead of allocating a new one.
		Message msg1 = Message.obtain();
		msg1.what = 1;
		msg1.obj = task.activity.listFirst;
		task.activity.handler.sendMessage(msg1);

		Message msg2 = Message.obtain();
		msg2.what = 2;
		msg2.obj = task.activity.listFifth;
		task.activity.handler.sendMessage(msg2);

		Message msg3 = Message.obtain();
		msg3.what = 3;
		msg3.obj = task.activity.listFourth;
		task.activity.handler.sendMessage(msg3);

		Message msg4 = Message.obtain();
		msg4.what = 4;
		msg4.obj = task.activity.listThird;
		task.activity.handler.sendMessage(msg4);

		Message msg5 = Message.obtain();
		msg5.what = 5;
		msg5.obj = task.activity.listSecond;
		task.activity.handler.sendMessage(msg5);
	}

}
