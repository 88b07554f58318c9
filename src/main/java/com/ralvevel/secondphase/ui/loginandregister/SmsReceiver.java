/*
 * Fills the registration screen's code box from incoming SMS broadcasts. Each PDU is parsed, and
 * for messages from one fixed sender the digits of the body replace codeEdit's text.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

class SmsReceiver extends BroadcastReceiver {
	final RegisterActivity activity;

	SmsReceiver(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// get()方法读出所有收到的短信
		Object[] myOB = (Object[]) intent.getExtras().get("pdus");
		// 每条短信都是一个SmsMessage对象
		SmsMessage[] sms = new SmsMessage[myOB.length];
		for (int i = 0; i < myOB.length; i++) {
			sms[i] = SmsMessage.createFromPdu((byte[]) myOB[i]);
			// 打印短信发信人号码
			System.out.println("号码：" + sms[i].getOriginatingAddress());
			String sender = sms[i].getOriginatingAddress();
			// Only an exact match on the originating address is accepted. If several matching
			// messages arrive in one broadcast, the last one's digits remain in codeEdit.
			if (sender.equals("10657120610111")) { // 发件人号码
				String body = sms[i].getMessageBody();

				String content = activity.extractDigits(body);
				activity.codeEdit.setText(content);
			}
		}

	}

}
