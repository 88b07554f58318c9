/*
 * Shows a title-less success screen in which both the text and the button get their own
 * SuccessClickListener.
 */
package com.ralvevel.newfind.main;

import com.ralvevel.newfind.R;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ralvevel.secondphase.common.BaseActivity;

public class SuccessActivity extends BaseActivity {
	private TextView successText;
	private Button successButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, otherwise Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.success);

		// The screen size is only logged and is not used for layout.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		int width = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;
		Log.d("wid", width + "");
		Log.d("hei", height + "");

		successText = (TextView) findViewById(R.id.success_text);
		successButton = (Button) findViewById(R.id.success_button);

		successText.setOnClickListener(new SuccessClickListener(this));
		successButton.setOnClickListener(new SuccessClickListener(this));

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
