/*
 * Runs on the java.util.Timer thread that schedules it: it looks up the "input_method" service
 * through phoneNumberEdit's context and asks it to show the keyboard for that field, with flags 0.
 */
package com.ralvevel.newfind.main;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Timer task that opens the soft keyboard for the input field, once the view can take focus.
 */
class ForgettenKeyboardTask extends TimerTask
{

    final ForgettenActivity activity;

    ForgettenKeyboardTask(ForgettenActivity forgettenactivity)
    {
        activity = forgettenactivity;
    }

    public void run()
    {
        ((InputMethodManager)activity.phoneNumberEdit.getContext().getSystemService("input_method")).showSoftInput(activity.phoneNumberEdit, 0);
    }
}
