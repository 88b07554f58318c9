/*
 * Loads the personal page as an AsyncTask. onPreExecute shows the fragment's loading dialog,
 * doInBackground fetches the response using the fragment's cookie buffer and parses it into five
 * lists on the fragment, and onPostExecute dismisses the dialog. On success, a new thread hands
 * the lists to the fragment's handler as messages 1 to 5; on failure, a short toast is shown. The
 * integer result is 1 for success and 2 for any failure.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ralvevel.newfind.utils.HttpUtils;
import com.ralvevel.secondphase.util.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PersonalDataTask extends AsyncTask<Void, Integer, Integer> {

    final PersonalFragment fragment;

    private Context context;
    // 请求地址
    private String requestParam;

    public PersonalDataTask(PersonalFragment f, Context context, String requestParam) {
        fragment = f;

        this.context = context;
        this.requestParam = requestParam;
    }

    /**
     * 加载个人中心数据
     */
    protected Integer loadPersonData(Void... params) {
        // Defaults to 2. Only the fully parsed path returns 1, so a fetch exception, a null or "0"
        // response and any parse error all end at the final return.
        int taskResult = 2;
        try {
            // 从网站获取数据
            fragment.cachedUserId = HttpUtils.fetchResponse(requestParam,
                    fragment.cookieBuffer);
            // The five lists are replaced with new empty ones before parsing, so after a failure
            // they are empty or hold whatever entries were added before the error.
            fragment.propsList = new ArrayList<Map<String, Object>>();
            fragment.dynamicList = new ArrayList<Map<String, Object>>();
            fragment.tagList = new ArrayList<Map<String, Object>>();
            fragment.giftList = new ArrayList<Map<String, Object>>();
            fragment.albumList = new ArrayList<Map<String, Object>>();
            // tmpMap collects the single profile record and becomes the only entry of propsList,
            // which PersonalHandler reads as propsList.get(0).
            Map<String, Object> tmpMap = new HashMap<String, Object>();
            DebugLog.log("person_result", "个人页面result----------"
                    + fragment.cachedUserId);
            // 解析数据
            if (fragment.cachedUserId != null && !fragment.cachedUserId.equals("0")) {
                try {
                    JSONObject jsonObject = new JSONObject(fragment.cachedUserId);
                    // 被拍
                    JSONArray arrayAlbum = jsonObject.getJSONArray("beipai");
                    // Each beipai entry becomes a map with picture and picture_id. A missing key
                    // makes getString throw JSONException and abandons the whole parse.
                    for (int i = 0; i < arrayAlbum.length(); i++) {
                        Map<String, Object> tmpMapAlbum = new HashMap<String, Object>();
                        JSONObject jsonAlbum = arrayAlbum.getJSONObject(i);
                        tmpMapAlbum.put("picture", jsonAlbum.getString("picture"));
                        tmpMapAlbum.put("picture_id", jsonAlbum.getString("picture_id"));
                        fragment.dynamicList.add(tmpMapAlbum);
                    }

                    // getBoolean throws if isSuoyao is absent or not a boolean, which also ends
                    // the parse with result 2.
                    tmpMap.put("isSuoyao", jsonObject.getBoolean("isSuoyao"));
                    // 自拍
                    JSONArray arrayTag = jsonObject.getJSONArray("zipai");
                    for (int i = 0; i < arrayTag.length(); i++) {
                        Map<String, Object> tmpMapTag = new HashMap<String, Object>();
                        JSONObject jsonTag = arrayTag.getJSONObject(i);
                        tmpMapTag.put("picture", jsonTag.getString("picture"));
                        tmpMapTag.put("picture_id", jsonTag.getString("picture_id"));
                        fragment.tagList.add(tmpMapTag);
                    }

                    // 全部
                    tmpMap.put("user_icon", jsonObject.getString("user_icon"));
                    // back_image and nickname are stored under the keys backImage and name1;
                    // PersonalHandler and XiangsiItemClickListener read name1.
                    tmpMap.put("backImage", jsonObject.getString("back_image"));
                    tmpMap.put("name1", jsonObject.getString("nickname"));
                    // 拍人
                    JSONArray arrayGift = jsonObject.getJSONArray("pairen");
                    for (int i = 0; i < arrayGift.length(); i++) {
                        Map<String, Object> tmpMapGift = new HashMap<String, Object>();
                        JSONObject jsonGift = arrayGift.getJSONObject(i);
                        tmpMapGift.put("picture", jsonGift.getString("picture"));
                        tmpMapGift.put("picture_id", jsonGift.getString("picture_id"));
                        fragment.giftList.add(tmpMapGift);
                    }
                    // 相似
                    JSONArray arrayAlbum1 = jsonObject.getJSONArray("likedUser");
                    // likedUser entries hold user_icon and user_id instead of picture fields, and
                    // they go into albumList for the similar-users grid.
                    for (int i = 0; i < arrayAlbum1.length(); i++) {
                        Map<String, Object> tmpMapAlbum = new HashMap<String, Object>();
                        JSONObject jsonAlbum = arrayAlbum1.getJSONObject(i);
                        tmpMapAlbum.put("user_icon", jsonAlbum.getString("user_icon"));
                        tmpMapAlbum.put("user_id", jsonAlbum.getString("user_id"));
                        fragment.albumList.add(tmpMapAlbum);
                    }
                    // 等级
                    tmpMap.put("level", jsonObject.getInt("level"));
                    // 设置返回码
                    tmpMap.put("return_code", jsonObject.getString("return_code"));
                    tmpMap.put("isKnown", jsonObject.getBoolean("isKnown"));
                    // 个性签名
                    tmpMap.put("signature", jsonObject.getString("signature"));
                    // 职位
                    tmpMap.put("job", jsonObject.getString("job"));
                    tmpMap.put("state", jsonObject.getString("state"));
                    tmpMap.put("personal_profile", jsonObject.getString("personal_profile"));
                    // 全部
                    fragment.propsList.add(tmpMap);

                    // propsList gets its entry only here, just before returning 1, so a success
                    // result always comes with exactly one profile map.
                    return 1;

                } catch (JSONException je) {
                    // Parse errors are printed and fall through to the final return of 2.
                    je.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return taskResult;
    }

    /**
     * 任务结束，更新界面
     */
    @SuppressLint("NewApi")
    protected void onDataLoaded(Integer result) {
        // Called from onPostExecute on the UI thread, so the dialog is dismissed for both
        // outcomes.
        fragment.loadingDialog.dismiss();
        if (result.equals(1)) {

            // The messages are sent from a new thread, but the handler processes them on its own
            // looper in the order sent.
            Thread thread = new Thread(new MessageDispatchRunnable(this));
            thread.start();
        } else {

            Toast.makeText(fragment.getActivity(), "数据加载失败，请检查网络连接！", Toast.LENGTH_SHORT).show();
        }
    }

    protected void onProgressChanged(Integer... progress) {
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // doInBackground runs off the UI thread, so all the fetching and parsing in loadPersonData
        // happens there.
        return loadPersonData(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        onDataLoaded(result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground and pairs with the dismiss in onDataLoaded.
        fragment.loadingDialog.show();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        onProgressChanged(values);
    }
}
