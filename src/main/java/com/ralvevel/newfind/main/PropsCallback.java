/*
 * Parses the props JSON into PropsResponse, stores it on the activity, and writes a hint that
 * includes the remaining gift count. The last four characters get an underline, a green color and
 * a GiftLinkSpan. LinkMovementMethod is set so that the span receives taps. A null result leaves
 * the hint unchanged.
 */
package com.ralvevel.newfind.main;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.ralvevel.secondphase.bean.PropsResponse;
import com.ralvevel.secondphase.callback.Callback;

class PropsCallback implements Callback {

	final QiurenshiActivity activity;

	PropsCallback(QiurenshiActivity activity){
		this.activity = activity;
	}

	public void onResult(String result) {

		if(result!=null){
			com.google.gson.Gson gson = new com.google.gson.Gson();//json解析成bean
			activity.propsResponse = gson.fromJson(result, PropsResponse.class);
			
			
			String showText = "越多的赞别人和发照片，就能获得越多的礼物。" +
					"\n你目前还有" + activity.propsResponse.getGift_rest() + "个礼物。" + "了解详情";

			SpannableString ss=new SpannableString(showText);
			
			UnderlineSpan us=new UnderlineSpan();
			// The range from length-4 to length covers exactly the four-character link text at the
			// end of showText, so changing that text means changing this offset in all three
			// setSpan calls.
			ss.setSpan(us, showText.length()-4, showText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ForegroundColorSpan foreground=new ForegroundColorSpan(Color.parseColor("#ff42BD41"));
            ss.setSpan(foreground, showText.length()-4, showText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            ClickableSpan cs=new GiftLinkSpan(this);
			ss.setSpan(cs, showText.length()-4, showText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			activity.hintText.setText(ss);
			activity.hintText.setMovementMethod(LinkMovementMethod.getInstance());
			
		
		}

	}

}
