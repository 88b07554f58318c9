/*
 * Wraps a platform AlertDialog in the app's own layout. The constructor creates and shows the
 * dialog at once, makes it non-cancelable, then replaces its content with alert_dialog and keeps
 * references to the title, message and button container. Callers fill in the text and add buttons
 * afterward; since back and outside taps cannot cancel it, it stays open until some code calls
 * dismiss, usually from a button listener.
 */
package com.ralvevel.newfind.plugin;

import android.app.AlertDialog.Builder;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvevel.newfind.R;

public class AlertDialog {
	Context context;
	TextView titleView;
	TextView messageView;
	LinearLayout buttonLayout;
	android.app.AlertDialog ad;
	
	
	public AlertDialog(Context context) {
		super();
		this.context = context;
		// setContentView follows show() because the dialog installs its default content when first
		// shown, which would otherwise overwrite this layout.
		ad = new Builder(context).create(); 
        ad.show();
        ad.setCancelable(false);
        Window window = ad.getWindow();  
        window.setContentView(R.layout.alert_dialog);  
        titleView = (TextView) window.findViewById(R.id.global_alert_dialog_title);
        messageView = (TextView) window.findViewById(R.id.global_alert_dialog_message);
        buttonLayout = (LinearLayout) window.findViewById(R.id.global_alert_dialog_button_layout);
	}

	public void dismiss() {
		ad.dismiss();
	}

	public void setMessage(int message) {
		messageView.setText(message);
	}
	
	public void setMessage(String message) {
		messageView.setText(message);
	}

	public void setNegativeButton(String content, View.OnClickListener buttonListener) {
		Button button = new Button(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = 20;
		button.setLayoutParams(layoutParams);
		button.setText(content);
		button.setBackgroundResource(R.drawable.global_button_red_frame);
		button.setTextColor(Color.WHITE);
		button.setTextSize(20);
		button.setOnClickListener(buttonListener);
		
		// When a button already exists the negative one is inserted at index 1, right after the
		// first child; with one positive button added first, the order is positive then negative.
		if(buttonLayout.getChildCount() > 0) {
			layoutParams.setMargins(20, 0, 0, 0);
			button.setLayoutParams(layoutParams);
			buttonLayout.addView(button, 1);
		} else {
			button.setLayoutParams(layoutParams);
			buttonLayout.addView(button);
		}
	}
	
	public void setPositiveButton(String content, View.OnClickListener buttonListener) {
		Button button = new Button(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.rightMargin = 20;
		button.setLayoutParams(layoutParams);
		button.setText(content);
		button.setBackgroundResource(R.drawable.global_button_red_frame);
		button.setTextColor(Color.WHITE);
		button.setTextSize(20);
		button.setOnClickListener(buttonListener);
		// Always appended at the end, so adding it after a negative button puts the positive
		// button last.
		buttonLayout.addView(button);
	}

	public void setTitle(int title) {
		titleView.setText(title);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

}
