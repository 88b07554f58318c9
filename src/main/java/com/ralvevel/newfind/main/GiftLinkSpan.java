/*
 * Clickable span over the trailing link text of the gift hint. A click opens LuckyCardActivity on
 * tab index 3, passing the remaining fragment, card and gift counts from the activity's
 * propsResponse.
 */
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
	 * Opens the gift tab with the remaining counts, as the personal page does.
	 */
	public void onClick(View v) {
		Intent intent=new Intent(parent.activity,LuckyCardActivity.class);
		Bundle bundle=new Bundle();
		bundle.putInt("fragmentChoose", 3);
		// PropsCallback assigns propsResponse before it creates this span, so the response is
		// already set when a click arrives.
		bundle.putInt("person_fragment_num", parent.activity.propsResponse.getFragment_rest());//碎片
		bundle.putInt("person_luck_num", parent.activity.propsResponse.getCard_rest());//幸运卡
		bundle.putInt("person_gift_num", parent.activity.propsResponse.getGift_rest());//礼物
		intent.putExtras(bundle);
		parent.activity.startActivity(intent);
	}
	
}
