package com.ralvevel.newfind.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralvevel.secondphase.ui.luckycard.LuckyCardActivity;

class GiftLinkSpan extends ClickableSpan{

	final PropsCallback parent;

	GiftLinkSpan(PropsCallback parent){
		this.parent = parent;
	}

	/**
	 * Passes the remaining counts to the next screen as strings, because the values are converted
	 * to text before being put in the bundle.
	 */
	public void onClick(View v) {
		Intent intent=new Intent(parent.activity,LuckyCardActivity.class);
		Bundle bundle=new Bundle();
		bundle.putString("person_fragment_num", parent.activity.propsResponse.getFragment_rest()+"");//碎片
		bundle.putString("person_luck_num", parent.activity.propsResponse.getCard_rest()+"");//幸运卡
		bundle.putString("person_gift_num", parent.activity.propsResponse.getGift_rest()+"");//礼物
		intent.putExtras(bundle);
		parent.activity.startActivity(intent);
	}
	
}
