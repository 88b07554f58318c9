/*
 * Screen for combining gift fragments into gifts. The fragment, luck-card and gift counts arrive
 * as intent extras and are shown at start. onCreate also requests constant props from the server
 * through GiftProbabilityCallback. A receiver for the "LuckyCard" action is active only between
 * onResume and onPause. Pressing exchange works out how many whole gifts the fragments buy at the
 * static unitPrice and opens a confirmation dialog.
 */
package com.ralvevel.secondphase.ui.personal;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.GetconstantProps;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.util.DialogHelper;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

/**
 * 礼物合成
 *
 */
public class GiftActivity extends BaseActivity implements View.OnClickListener{
	TextView titleLabel;
	private Button exchangeButton;
	private Button luckButton;
	TextView fragmentCountView;
	TextView luckCountView;
	private TextView giftCountView;
	int fragmentNum;
	int luckNum;
	private int giftNum;
	GetconstantProps constantProps;
	int pendingA;
	int pendingB;
	int pendingC;
	/**
	 * Static, so every instance shares it; exchange clicks are ignored while it is zero or
	 * negative.
	 */
	public static int unitPrice;
	Handler handler = new GiftCountHandler(this);
	Dialog exchangeDialog;
	
	private BroadcastReceiver luckReceiver = new LuckyCardReceiver(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gift);
		initTitleBar();
		initViews();
		loadConstantProps();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		registerLuckReceiver();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the registration in onResume; unregistering a receiver that is not registered
		// throws IllegalArgumentException, so the two calls must stay balanced.
		unregisterReceiver(luckReceiver);
	}
	
	
	private void initViews() {
		titleLabel = (TextView) findViewById(R.id.gift_title_label);
		exchangeButton = (Button) findViewById(R.id.gift_exchange);
		luckButton = (Button) findViewById(R.id.gift_luck_card);
		fragmentCountView = (TextView) findViewById(R.id.gift_fragment_count);
		luckCountView = (TextView) findViewById(R.id.gift_luck_count);
		giftCountView = (TextView) findViewById(R.id.gift_gift_count);
		exchangeButton.setOnClickListener(this);
		luckButton.setOnClickListener(this);
		// Each count falls back to 0 when its extra is absent.
		fragmentNum = getIntent().getIntExtra("person_fragment_num", 0);
		luckNum = getIntent().getIntExtra("person_luck_num", 0);
		giftNum = getIntent().getIntExtra("person_gift_num", 0);
		fragmentCountView.setText(String.valueOf(fragmentNum));
		luckCountView.setText(String.valueOf(luckNum));
		giftCountView.setText(String.valueOf(giftNum));
	}

	private void initTitleBar() {
		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.gift_title_bar_view);
		titleBarView.setLeftBarType(1);
		titleBarView.setRightBarType(0);
		titleBarView.setTitle("礼物合成");
		titleBarView.setOnTitleBarClickListener(new GiftLeftCallback(this));
	}
	
	private void loadConstantProps(){
		String url = AppConfig.baseUrl + "PropAction_getconstant_props.action?";
		RequestManager rm = new RequestManager();
		rm.setCallback(new GiftProbabilityCallback(this));
		rm.request(this, url);
	}
	
	private void registerLuckReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("LuckyCard");
		registerReceiver(luckReceiver,filter);
	}

	@Override
	public void onClick(View v) {
		// Only the exchange id is handled; a click on the luck-card button reaches the default
		// branch and does nothing here.
		switch (v.getId()) {
		case R.id.gift_exchange:
			// Guards the division on the next line against a zero divisor.
			if(unitPrice <= 0){
				break;
			}
			// Integer division floors, e.g. 25 fragments at a unit price of 10 gives 2 gifts, and
			// the leftover 5 fragments are not counted.
			int giftCount = fragmentNum / unitPrice;
			// No dialog opens when there are fewer fragments than one unit price.
			if(giftCount <= 0){
				break;
			}
			// The dialog is kept in a field rather than a local, and the listener is built with a
			// reference to this activity.
			exchangeDialog = DialogHelper.createExchangeDialog(context,unitPrice, giftCount, new GiftDialogClickListener(this));
			exchangeDialog.show();
			break;
		default:
			break;
		}
	}
}
