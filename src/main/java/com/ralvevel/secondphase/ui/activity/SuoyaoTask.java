/*
 * Sends a suoyao request from the current user to activity.targetUserId in the background and
 * reports its progress through progressDialog. onPreExecute shows the dialog with a waiting
 * message. showSuoyaoResult swaps in a success or failure message and schedules uiHandler message
 * 6 or 7.
 */
package com.ralvevel.secondphase.ui.activity;

import android.os.AsyncTask;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.HttpUtils;

import org.json.JSONObject;

class SuoyaoTask extends AsyncTask {

    SuoyaoTask(XiangSiPersonActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Returns 1 only when return_code equals "1". The code is read with get().toString(), so it
     * compares the same whether it arrives as a number or a string. Any other code, a parse error
     * or a network exception gives -1.
     */
    protected Integer requestSuoyao(Void... params) {
        String requestUrl = (new StringBuilder(String.valueOf(AppConfig.baseUrl))).append(
                "MessageAction_suoyao.action?").append("from_user_id=").append(
                AppConfig.userId).append("&to_user_id=").append(activity.targetUserId).toString();
        try {
            String result = HttpUtils.fetchResponse(requestUrl, activity.cookieBuffer);
            JSONObject jsonObject = new JSONObject(result);
            String returnCode = jsonObject.get("return_code").toString();
            if (returnCode.equals("1"))
                return Integer.valueOf(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Integer.valueOf(-1);
    }

    protected void showSuoyaoResult(Integer r) {
        super.onPostExecute(r);
        // requestSuoyao always returns a value, so this check only matters when the method is
        // called directly.
        if (r != null)
            if (r.intValue() == 1) {
                activity.progressDialog.setMessage("索要请求成功了...请等待用户是否同意！");
                activity.progressDialog.show();
                // Success posts what 6 after 1000 ms and failure posts what 7 after 2000 ms.
                // Nothing in this task dismisses the dialog.
                activity.uiHandler.sendEmptyMessageDelayed(6, 1000L);
            } else {
                activity.progressDialog.setMessage("索要失败，请检查网络链接...");
                activity.progressDialog.show();
                activity.uiHandler.sendEmptyMessageDelayed(7, 2000L);
            }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return requestSuoyao((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showSuoyaoResult((Integer) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog.setMessage("正在索要中...");
        activity.progressDialog.show();
    }

    final XiangSiPersonActivity activity;
}
