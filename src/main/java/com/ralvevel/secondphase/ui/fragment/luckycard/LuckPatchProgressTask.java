/*
 * Advances the compose progress bar by one step every 80 ms, about 8 seconds for a full round, and
 * reports to the fragment's handler: message 2 when a stop was requested, message 1 when the loop
 * ends otherwise.
 */
package com.ralvevel.secondphase.ui.fragment.luckycard;

class LuckPatchProgressTask implements Runnable {
    final LuckPatchFragment fragment;

    LuckPatchProgressTask(LuckPatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        while ((fragment.running) && (fragment.progress < 100)) {
            fragment.progress += 1;
            fragment.progressBar.setProgress(fragment.progress);
            try {
                Thread.sleep(80);

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (fragment.stopRequested) {
                fragment.progressBar.setProgress(105);
                fragment.handler.sendEmptyMessage(2);
                return;
            }
        }
        fragment.handler.sendEmptyMessage(1);
    }
}
