/*
 * A TimerTask that, on the Timer thread, asks the InputMethodManager to show the soft keyboard for
 * SettingMimaActivity's oldPwdEdit, with neither SHOW_IMPLICIT nor SHOW_FORCED.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class SettingMimaKeyboardTask extends TimerTask {

    final SettingMimaActivity activity;

    SettingMimaKeyboardTask(SettingMimaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager)  activity.oldPwdEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(activity.oldPwdEdit, 0);
    }
}
