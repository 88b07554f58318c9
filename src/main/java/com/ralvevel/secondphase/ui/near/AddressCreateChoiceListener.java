/*
 * Handles AddressCreateActivity's two choices. "left" closes the screen and "right" submits the
 * address. Submission needs both a non-empty address text and a chosen category. The first missing
 * one is reported by toast, and nothing is sent.
 */
package com.ralvevel.secondphase.ui.near;

import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;
import com.ralvevel.secondphase.util.StringUtils;

class AddressCreateChoiceListener implements StringListener {
    final AddressCreateActivity activity;

    AddressCreateChoiceListener(AddressCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String choice) {
        // Choice strings other than "left" and "right" are ignored.
        if (choice.equals("left")) {
            ActivityNavigator.finishCurrent(activity.context);
        } else if (choice.equals("right")) {
            String address = activity.addressEdit.getText().toString();
            if (StringUtils.isEmpty(address)) {
                Toast.makeText(activity.context, "请输入地址", Toast.LENGTH_SHORT).show();
            } else if (StringUtils.isEmpty(activity.category)) {
                Toast.makeText(activity.context, "请选择所属类别", Toast.LENGTH_SHORT).show();
            } else {
                // AppConfig.region is prepended before sending.
                String fullAddress = AppConfig.region + address;
                // No separator is inserted: region "A" plus input "B" sends "AB".
                activity.createAddress(fullAddress);
            }
        }
    }
}
