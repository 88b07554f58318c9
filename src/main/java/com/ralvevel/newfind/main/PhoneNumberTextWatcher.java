/*
 * Inserts dashes into the phone field as the user types, building a 3-4-4 layout such as
 * 138-1234-5678. Each insertion rewrites the field and moves the cursor to the end.
 */
package com.ralvevel.newfind.main;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneNumberTextWatcher implements TextWatcher {


    final RegistrationActivity activity;

    PhoneNumberTextWatcher(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        // When the 3rd or 8th character is typed at the end, a dash is appended. For example,
        // typing 8 after 13 gives 138 with start 2, which becomes 138-.
        if ((str.length() == 3 && start == 2)
                || (str.length() == 8 && start == 7)) {
            str = str + "-";
            activity.phoneEdit.setText(str);
            // The cursor is moved to the end so the next digit goes after the new dash.
            activity.phoneEdit.setSelection(str.length());
        }
        // Handles a 4th character landing at index 3 with no dash yet. For example, 1381 becomes
        // 138-1, and the 9-character case below does the same at index 8.
        if (str.length() == 4 && start == 3) {
            str = str.substring(0, 3) + "-" + str.substring(3, 4);
            activity.phoneEdit.setText(str);
            activity.phoneEdit.setSelection(str.length());
        }
        if (str.length() == 9 && start == 8) {
            str = str.substring(0, 8) + "-" + str.substring(8, 9);
            activity.phoneEdit.setText(str);
            activity.phoneEdit.setSelection(str.length());
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        s.length();
    }
}
