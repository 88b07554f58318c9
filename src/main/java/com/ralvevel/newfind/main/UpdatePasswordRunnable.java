/*
 * Sends the password update request with the given cookie and stores the raw response body in
 * activity.responseJson. On any exception the field keeps its previous value and the error is
 * printed.
 */
package com.ralvevel.newfind.main;

import com.ralvevel.newfind.utils.HttpUtils;

class UpdatePasswordRunnable implements Runnable {

    final SettingMimaActivity activity;

    private final String url;

    private final StringBuffer cookie;

    UpdatePasswordRunnable(SettingMimaActivity activity, String url, StringBuffer cookie) {
        this.activity = activity;
        this.url = url;
        this.cookie = cookie;
    }

    @Override
    public void run() {
        try {
            activity.responseJson = HttpUtils.fetchResponse(url, cookie);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
