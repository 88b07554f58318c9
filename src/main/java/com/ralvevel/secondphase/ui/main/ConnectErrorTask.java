/*
 * Posted to the UI thread by HomeLoginCallback.onError when the chat login reports an error; it
 * keeps a reference to that callback.
 */
package com.ralvevel.secondphase.ui.main;

class ConnectErrorTask
        implements Runnable {
    final HomeLoginCallback callback;

    ConnectErrorTask(HomeLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
