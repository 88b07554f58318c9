/*
 * Builds an exchange dialog and a stepped progress dialog, linked through static fields that the
 * listener, handler and runnable classes read and write. createExchangeDialog resets exchangeCount
 * to 1 and wires the minus and plus buttons to listeners that move it between 1 and the allowed
 * count. showProgressDialog then uses exchangeCount as its step total, and each step runs a
 * ProgressRunnable thread that fills the bar and posts to finishHandler, whose ProgressHandler
 * starts the next step or dismisses the dialog. All of this state is static, so only one progress
 * dialog can be tracked at a time.
 */
package com.ralvevel.secondphase.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvevel.secondphase.R;

public class DialogHelper {
	static Dialog progressDialog;
	static Handler callbackHandler;
	static int progressValue;
	static int totalSteps;
	static int currentStep;
	/**
	 * Created when DialogHelper is first loaded; a no-argument Handler binds to that thread's
	 * Looper, so first use must come from a thread that has one, such as the main thread.
	 */
	static Handler finishHandler = new ProgressHandler();
	static ProgressBar progressBar;
	static TextView progressText;
    /**
     * Kept between 1 and the dialog's countCanExchange by the two click listeners, then read by
     * showProgressDialog as the step total.
     */
    static int exchangeCount=1;//兑换数量
    public static Dialog createExchangeDialog(Context context, int price, int countCanExchange, View.OnClickListener listener) {
    	// Reset on every new dialog so a count left from an earlier dialog does not carry over.
    	exchangeCount = 1;
    	Dialog dialog = new Dialog(context, R.style.ExchangeDialog);
    	dialog.setContentView(R.layout.dialog_exchange);
		TextView priceTextView = (TextView) (dialog.getWindow().getDecorView().findViewById(R.id.price));
		Button sub = (Button) (dialog.getWindow().getDecorView().findViewById(R.id.subbutton));
		Button add = (Button) (dialog.getWindow().getDecorView().findViewById(R.id.addbutton));
		Button cancel = (Button) (dialog.getWindow().getDecorView().findViewById(R.id.cancel));
		Button ok = (Button) (dialog.getWindow().getDecorView().findViewById(R.id.ok));
		// With only one item exchangeable the plus button keeps its layout background, since
		// IncreaseClickListener then never raises the count.
		if (countCanExchange>1) {
		add.setBackgroundResource(R.drawable.exchange_add_enabled);
		}
		priceTextView.setText("将消耗"+price+"个碎片");
		sub.setOnClickListener(new DecreaseClickListener(sub));
		add.setOnClickListener(new IncreaseClickListener(countCanExchange, add));
		cancel.setOnClickListener(new DismissClickListener(dialog));
		// The caller's listener handles confirmation; nothing in this method dismisses the dialog
		// when OK is pressed.
		ok.setOnClickListener(listener);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		return  dialog;
    }
    
    public static void showProgressDialog(Context context, Handler handler) {
    	// Receives one message with what 1 at the end of every step.
    	callbackHandler = handler;
    	currentStep = 1;
    	progressValue = 0;
    	// Uses the count last chosen in the exchange dialog; with 3 the text starts at 1/3 and
    	// moves to 2/3 and 3/3.
    	totalSteps = exchangeCount;
    	progressDialog = new Dialog(context, R.style.ExchangeDialog);
    	progressDialog.setContentView(R.layout.dialog_exchange_progress);
    	progressBar = (ProgressBar) (progressDialog.getWindow().getDecorView().findViewById(R.id.progressBar));
    	progressText = (TextView) (progressDialog.getWindow().getDecorView().findViewById(R.id.progresstext));
    	progressText.setText(currentStep+"/"+totalSteps);
    	// Only the first step's thread starts here; ProgressHandler starts each later one.
    	startProgressThread();
    	progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
    	progressDialog.show();
    	
    }

    static void startProgressThread() {
    	Thread thread = new Thread(new ProgressRunnable());
		thread.start();
    }
}
