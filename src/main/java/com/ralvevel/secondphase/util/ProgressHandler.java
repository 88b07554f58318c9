/*
 * Runs on finishHandler's thread after each ProgressRunnable step ends, advancing DialogHelper's
 * step counter and either starting the next step or closing the dialog.
 */
package com.ralvevel.secondphase.util;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		DialogHelper.currentStep++;
		DialogHelper.progressText.setText(DialogHelper.currentStep+"/"+DialogHelper.totalSteps);
		// With totalSteps 2, the first message makes currentStep 2, which is within range, so the
		// bar resets and a new thread starts; the second makes it 3 and the dialog is dismissed.
		if (DialogHelper.currentStep <= DialogHelper.totalSteps) {
			DialogHelper.progressValue = 0;
			DialogHelper.progressBar.setProgress(DialogHelper.progressValue);
			DialogHelper.startProgressThread();
		} else {
			DialogHelper.progressDialog.dismiss();
		}
	}
}
