/*
 * Posted to the UI thread by HomeLoginCallback.onSuccess when loading groups or conversations
 * throws.
 */
package com.ralvevel.secondphase.ui.main;

class GroupLoadFailTask
        implements Runnable {
    final HomeLoginCallback callback;

    GroupLoadFailTask(HomeLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
