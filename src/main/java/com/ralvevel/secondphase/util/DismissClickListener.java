/*
 * Closes the dialog it was given when clicked; DialogHelper attaches it to the exchange dialog's
 * cancel button.
 */
package com.ralvevel.secondphase.util;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
	private final Dialog dialog;
	DismissClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
