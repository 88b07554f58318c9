/*
 * A Runnable whose run does nothing; it only holds the IM login callback.
 */
package com.ralvevel.secondphase.ui.loginandregister;

class NoOpRunnable implements Runnable {
    final ImLoginCallback imCallback;

    NoOpRunnable(ImLoginCallback imCallback) {
        this.imCallback = imCallback;
    }

    @Override
    public void run() {
    }
}
