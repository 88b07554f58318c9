/*
 * Callback with one method, given the dialog whose button was pressed.
 */
package com.ralvevel.newfind.utils;

import android.app.Dialog;

/**
 * Click on a button of a dialog made by DialogUtils.createDialog; receives that dialog.
 */
public interface DialogClickListener {
	void onClick(Dialog dialog);
}
