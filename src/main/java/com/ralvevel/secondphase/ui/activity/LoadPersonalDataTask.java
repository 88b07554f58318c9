/*
 * Loads the target user's profile on a background thread and hands it to the screen.
 * loadPersonData fetches activity.requestUrl, keeps the raw reply in activity.pendingUrl, and
 * splits the JSON into one user map plus four lists on the activity. onPreExecute shows
 * loadingDialog. showLoadResult dismisses it and, on code 1, starts SendMessagesRunnable to post
 * the lists to uiHandler; any other code shows a load-failure toast.
 */
package com.ralvevel.secondphase.ui.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ralvevel.newfind.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadPersonalDataTask extends AsyncTask {

    LoadPersonalDataTask(XiangSiPersonActivity activity, Context context) {
        super();
        this.context = context;
        this.activity = activity;
    }

    /**
     * Returns 1 only when every key read below is present and parses. A null reply, the reply "0",
     * any JSON error or a network exception gives 2.
     */
    protected Integer loadPersonData(Void... params) {
        try {
            activity.pendingUrl = HttpUtils.fetchResponse(activity.requestUrl,
                    activity.cookieBuffer);
            // The lists are replaced only after fetchResponse returns, so if the fetch throws, the
            // lists from the previous load stay in place.
            activity.userInfo = new ArrayList();
            activity.hobbyItems = new ArrayList();
            activity.albumItems = new ArrayList();
            activity.tagItems = new ArrayList();
            activity.giftItems = new ArrayList();
            Map user = new HashMap();
            Log.e("123", (new StringBuilder("result------------")).append(activity.pendingUrl)
                    .toString());
            // For example, a reply of "0" skips parsing and returns 2, leaving all five freshly
            // created lists empty.
            if (activity.pendingUrl != null && !activity.pendingUrl.equals("0")) {
                try {
                    JSONObject jsonObj = new JSONObject(activity.pendingUrl);
                    // Each "beipai" entry becomes a map of picture and picture_id in hobbyItems.
                    JSONArray suoyao = jsonObj.getJSONArray("beipai");

                    for (int i = 0; i < suoyao.length(); i++) {
                        Map picture = new HashMap();
                        JSONObject pictureJson = suoyao.getJSONObject(i);
                        picture.put("picture", pictureJson.getString("picture"));
                        picture.put("picture_id", pictureJson.getString("picture_id"));
                        activity.hobbyItems.add(picture);
                    }

                    // isSuoyao is kept in the user map and also copied to useGridAdapter, which
                    // the suoyao click listeners check before starting a request.
                    boolean isSuoyao = jsonObj.getBoolean("isSuoyao");
                    user.put("isSuoyao", Boolean.valueOf(isSuoyao));
                    activity.useGridAdapter = isSuoyao;
                    // "zipai" entries fill albumItems with the same picture and picture_id maps.
                    JSONArray zi = jsonObj.getJSONArray("zipai");

                    for (int paire = 0; paire < zi.length(); paire++) {
                        Map label = new HashMap();
                        JSONObject likedUser = zi.getJSONObject(paire);
                        label.put("picture", likedUser.getString("picture"));
                        label.put("picture_id", likedUser.getString("picture_id"));
                        activity.albumItems.add(label);
                    }

                    user.put("user_icon", jsonObj.getString("user_icon"));
                    user.put("backImage", jsonObj.getString("back_image"));
                    user.put("name1", jsonObj.getString("nickname"));
                    // "pairen" fills tagItems with picture maps, and "likedUser" below fills
                    // giftItems with user_icon and user_id maps.
                    JSONArray pairen = jsonObj.getJSONArray("pairen");

                    for (int like = 0; like < pairen.length(); like++) {
                        Map jObject = new HashMap();
                        JSONObject object = pairen.getJSONObject(like);
                        jObject.put("picture", object.getString("picture"));
                        jObject.put("picture_id", object.getString("picture_id"));
                        activity.tagItems.add(jObject);
                    }

                    JSONArray jArray = jsonObj.getJSONArray("likedUser");

                    for (int i = 0; i < jArray.length(); i++) {
                        Map jObj = new HashMap();
                        JSONObject obj = jArray.getJSONObject(i);
                        jObj.put("user_icon", obj.getString("user_icon"));
                        jObj.put("user_id", obj.getString("user_id"));
                        activity.giftItems.add(jObj);
                    }

                    user.put("return_code", jsonObj.getString("return_code"));
                    // getString and getInt throw on a missing key. One absent field therefore
                    // returns 2, with some lists already partly filled and userInfo still empty.
                    user.put("level", Integer.valueOf(jsonObj.getInt("level")));
                    user.put("signature", jsonObj.getString("signature"));
                    user.put("job", jsonObj.getString("job"));
                    user.put("state", jsonObj.getString("state"));
                    user.put("personal_profile", jsonObj.getString("personal_profile"));
                    // After a successful load, userInfo holds exactly this one map;
                    // PersonActionClickListener reads it at index 0.
                    activity.userInfo.add(user);
                    return Integer.valueOf(1);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return Integer.valueOf(2);
                } catch (Exception e) {
                    e.printStackTrace();
                    return Integer.valueOf(2);
                }
            } else
                return Integer.valueOf(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Integer.valueOf(2);
    }

    protected void showLoadResult(Integer r) {
        super.onPostExecute(r);
        // The dialog is dismissed before the result is checked, so it closes on failure too.
        activity.loadingDialog.dismiss();
        if (r.equals(Integer.valueOf(1)))
            (new Thread(new SendMessagesRunnable(this))).start();
        else
            Toast.makeText(activity, "数据加载失败，请检查网络连接！", Toast.LENGTH_LONG).show();
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadPersonData((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showLoadResult((Integer) result);
    }

    @Override
    protected void onPreExecute() {
        activity.loadingDialog.show();
    }

    final XiangSiPersonActivity activity;
    private Context context;
}
