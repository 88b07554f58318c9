/*
 * Fetches the server's isRegisted answer for one phone number on whatever thread runs it. It
 * stores the raw body in activity.responseBody for the activity to read later.
 */
package com.ralvevel.newfind.main;

import android.util.Log;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.HttpUtils;

class CheckRegisteredRunnable implements Runnable {

    final RegistrationActivity activity;

    private final String phone;

    CheckRegisteredRunnable(RegistrationActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void run() {
        try {

            String url = AppConfig.baseUrl + "UserAction_isRegisted" + ".action?"+ "phone=" + phone;

            Log.d("url", AppConfig.baseUrl + "UserAction_isRegisted" + ".action?"+ "phone=" + phone);

            // No cookie is sent. On any exception responseBody keeps its previous value and the
            // error is only printed.
            activity.responseBody = HttpUtils.fetchResponse(url, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
