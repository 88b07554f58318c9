/*
 * Parses the personal label response with Gson into a Personal and rebuilds the fragment's label
 * views from it. All three label lists are cleared before the return code is checked. A failed
 * response therefore leaves them empty and shows a toast, while a success refills them and lays
 * the labels out again.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.widget.Toast;

import com.ralvevel.secondphase.bean.Personal;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.DebugLog;

class LabelListCallback implements Callback {

    final PersonalFragment fragment;

    LabelListCallback(PersonalFragment f) {
        fragment = f;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {

            com.google.gson.Gson gson = new com.google.gson.Gson();
            fragment.personal = gson.fromJson(result, Personal.class);
            fragment.labelResponses = fragment.personal.getLabel();// 标签
            // 获取返回码
            String return_code = fragment.personal.getReturn_code();
            DebugLog.log("return_code", "个人中心下载数据=>" + return_code);
            // labelNames and photoUrls are filled index for index: labelNames[i] is label i's
            // content and photoUrls[i] is its id as a string. PersonalClickListener passes both
            // lists to LabelActivity as a pair.
            fragment.labelNames.clear();
            fragment.selectedLabels.clear();
            fragment.photoUrls.clear();
            if (return_code.equals("1")) {// 成功
                // 从获取的数据中分离标签和相应的id
                for (int i = 0; i < fragment.labelResponses.size(); i++) {

                    fragment.labelNames.add(fragment.labelResponses.get(i).getContent());
                    fragment.photoUrls.add(String.valueOf(fragment.labelResponses.get(i).getId()));
                }
                // The container is emptied before layoutLabels receives the new names, so the old
                // label views are gone first.
                fragment.labelContainer.removeAllViews();
                fragment.layoutLabels(fragment.labelNames);
            } else {
                Toast.makeText(fragment.getActivity(), "数据获取失败，请检查网络连接，稍后重试！",
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}
