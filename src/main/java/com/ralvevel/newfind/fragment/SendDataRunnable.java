/*
 * Runs on a worker thread after a successful load. It posts the five lists built by
 * UserInfoLoadTask to the fragment's handler. Each list gets its own message code: 1 for the user
 * info list, 2 for "beipai", 3 for "zipai", 4 for "pairen" and 5 for liked users.
 */
package com.ralvevel.newfind.fragment;

import android.os.Message;

class SendDataRunnable implements Runnable {
	final UserInfoLoadTask task;
	SendDataRunnable(UserInfoLoadTask userinfoloadtask) {
		task = userinfoloadtask;
	}
	 @Override
	 public void run() {
	    	// msg.obj carries the list reference itself, so the handler works on the same objects
	    	// the fragment fields point to.
	    	Message msg = Message.obtain();  
            msg.obj = task.fragment.photoListOne;  
            msg.what = 1;  
            task.fragment.handler.sendMessage(msg);
            
            Message msg2 = Message.obtain();  
            msg2.obj = task.fragment.photoListFive;  
            msg2.what = 2;  
            task.fragment.handler.sendMessage(msg2);
            
            Message msg3 = Message.obtain();  
            msg3.obj = task.fragment.photoListFour;  
            msg3.what = 3;  
            task.fragment.handler.sendMessage(msg3);
            
            Message msg4 = Message.obtain();  
            msg4.obj = task.fragment.photoListThree;  
            msg4.what = 4;  
            task.fragment.handler.sendMessage(msg4);
            // The handler must treat each what value as a distinct list type, so changing a code
            // here needs the same change in the handler.
            Message msg5 = Message.obtain();  
            msg5.obj = task.fragment.photoListTwo;  
            msg5.what = 5;  
            task.fragment.handler.sendMessage(msg5);
	    }

}
