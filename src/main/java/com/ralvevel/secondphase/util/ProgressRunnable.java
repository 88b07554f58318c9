/*
 * Runs one progress step on a background thread, raising the shared progress value by one every 80
 * ms until 160, about 12.8 seconds.
 */
package com.ralvevel.secondphase.util;

class ProgressRunnable implements Runnable {
	@Override
	public void run() {
		while(DialogHelper.progressValue<160) {
			DialogHelper.progressValue++;
			DialogHelper.progressBar.setProgress(DialogHelper.progressValue);
			try {
				Thread.sleep(80);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// finishHandler advances or closes the dialog, and callbackHandler lets the caller react
		// to each finished step.
		DialogHelper.finishHandler.sendEmptyMessage(1);
		DialogHelper.callbackHandler.sendEmptyMessage(1);
	}
}
