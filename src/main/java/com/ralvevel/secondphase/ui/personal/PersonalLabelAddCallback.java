/*
 * Completes adding a profile label. On return code "1" it shows a success toast, appends a
 * PersonalLabel built from the typed name, the server-assigned id and the current user id, then
 * redraws the labels. Any other code shows a failure toast, and a null reply does nothing.
 */
package com.ralvevel.secondphase.ui.personal;

import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.ListResponse;
import com.ralvevel.secondphase.bean.personal.PersonalLabel;
import com.ralvevel.secondphase.callback.Callback;

class PersonalLabelAddCallback implements Callback {
    final PersonalFragment fragment;
    private final String labelName;

    PersonalLabelAddCallback(PersonalFragment fragment, String labelName) {
        this.fragment = fragment;
        this.labelName = labelName;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            ListResponse response = gson.fromJson(result, ListResponse.class);
            if (response.getReturn_code().equals("1")) {
                Toast.makeText(fragment.getActivity(), "添加标签成功！", Toast.LENGTH_SHORT).show();
                // AppConfig.userId is parsed as an int here, so a non-numeric user id throws
                // NumberFormatException.
                fragment.personalLabels.add(new PersonalLabel(labelName, response.getId(), Integer
                        .parseInt(AppConfig.userId)));
                fragment.showLabels(fragment.personalLabels);
            } else {
                Toast.makeText(fragment.getActivity(), "添加标签失败，请检查网络连接，稍后重试！", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
