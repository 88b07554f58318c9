/*
 * Turns a label-list reply into activity.personal with Gson. When return_code is "1", it refills
 * labelNames with each label's content, then asks the activity to show the resulting names.
 */
package com.ralvevel.secondphase.ui.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.ralvevel.secondphase.bean.LabelListResponse;
import com.ralvevel.secondphase.bean.Personal;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.DebugLog;

import java.util.List;

class PersonalInfoCallback implements Callback {

    PersonalInfoCallback(XiangSiPersonActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            // Gson is the JSON mapper in use; it parses the response into a Personal.
            Gson gson = new Gson();
            activity.personal = gson.fromJson(
                    result, Personal.class);
            List labels = activity.personal.getLabel();
            String resultCode = activity.personal.getReturn_code();
            DebugLog.log("return_code", (new StringBuilder("=========>")).append(resultCode)
                    .toString());
            // labelNames is cleared before the code is checked, so a failed reply still passes an
            // empty list to showLabelViews. Only the success path empties labelContainer first.
            activity.labelNames.clear();
            if (resultCode.equals("1")) {
                for (int i = 0; i < labels.size(); i++) {
                    activity.labelNames.add(((LabelListResponse) labels.get(i)).getContent());
                }

                activity.labelContainer.removeAllViews();
            } else {
                Toast.makeText(activity, "数据获取失败，请检查网络连接，稍后重试！", Toast.LENGTH_LONG).show();
            }
            activity.showLabelViews(activity.labelNames);
        } else {
            // A null reply leaves labelNames and the views untouched and only shows the toast.
            Toast.makeText(activity, "数据获取失败，请检查网络连接，稍后重试！", Toast.LENGTH_LONG).show();
        }
    }

    final XiangSiPersonActivity activity;
}
