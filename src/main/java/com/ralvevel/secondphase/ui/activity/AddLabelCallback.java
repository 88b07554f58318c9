/*
 * Parses the server's reply to an add-label request into a Personal stored in the activity's
 * response field. It shows a success toast when return_code is "1" and a failure toast otherwise.
 */
package com.ralvevel.secondphase.ui.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.ralvevel.secondphase.bean.Personal;
import com.ralvevel.secondphase.callback.Callback;

class AddLabelCallback implements Callback {

    AddLabelCallback(XiangSiPersonActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        Gson gson = new Gson();
        activity.response = gson.fromJson(result,
                Personal.class);
        // Only the toast differs between the two outcomes; labelNames and the label views are left
        // as they are either way.
        if (activity.response.getReturn_code().equals("1"))
            Toast.makeText(activity, "添加标签成功！", Toast.LENGTH_LONG).show();
        else
            Toast.makeText(activity, "添加标签失败，请检查网络连接，稍后重试！", Toast.LENGTH_LONG).show();
    }

    final XiangSiPersonActivity activity;
}
