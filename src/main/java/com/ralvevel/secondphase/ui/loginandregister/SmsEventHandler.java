/*
 * Forwards every SMS SDK callback to activity.handler as a Message, putting event in arg1, result
 * in arg2 and data in obj. This is the layout VerifyCodeHandler reads.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.os.Message;

import cn.smssdk.EventHandler;

class SmsEventHandler extends EventHandler
	{
    final ForgetPassword2Activity activity;
    

		SmsEventHandler(ForgetPassword2Activity forgetPassword2Activity) {
			this.activity = forgetPassword2Activity;
		}

		@Override
		public void afterEvent(int event, int result, Object data)
		{
			Message msg = new Message();
			msg.arg1 = event;
			msg.arg2 = result;
			msg.obj = data;
			activity.handler.sendMessage(msg);
			
			
		}
		
	}
