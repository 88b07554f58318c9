/*
 * On any item tap, starts a SuoyaoTask for the target user when useGridAdapter is true, the flag
 * LoadPersonalDataTask copies from isSuoyao. Otherwise it only shows a toast.
 */
package com.ralvevel.secondphase.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;

class SuoyaoClickListener implements AdapterView.OnItemClickListener {

    SuoyaoClickListener(PersonInfoHandler activity) {
        super();
        this.host = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int parentID, long id) {
        String requestUrl = (new StringBuilder(String.valueOf(AppConfig.baseUrl))).append("MessageAction_suoyao.action?").append("from_user_id=").append(
                AppConfig.userId).append("&to_user_id=").append(host.activity.targetUserId).toString();
        if (host.activity.useGridAdapter) {
            (new SuoyaoTask(host.activity)).execute(new Void[0]);
        } else {
            Toast.makeText(host.activity, "已经索要过了", Toast.LENGTH_LONG).show();
        }
    }

    final PersonInfoHandler host;
}
