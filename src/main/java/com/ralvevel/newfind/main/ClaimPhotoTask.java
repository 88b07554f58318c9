/*
 * Submits a claim for pictureId together with the user's longitude and latitude, and shows
 * activity.loadingDialog while the request runs. claimPicture runs in the background and returns 1
 * on success, 2 on any failure and 3 when the photo's target user is the current user.
 * showClaimResult dismisses the dialog and shows the matching toast, and it closes the activity
 * only on success.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.HttpUtils;

import org.json.JSONObject;

class ClaimPhotoTask extends AsyncTask<Void, Void, Integer> {

    final RenLingActivity activity;

    private String pictureId;

    private Context context;

    ClaimPhotoTask(RenLingActivity activity, Context context, String pictureId) {
        this.activity = activity;
        this.context = context;
        this.pictureId = pictureId;
    }

    protected Integer claimPicture(Void... arg0) {

        SharedPreferences spPeople = activity.getSharedPreferences("SP", Context.MODE_PRIVATE);

        // This check comes before any request, so a claim on one's own photo never reaches the
        // server.
        if (activity.targetUserId.equals(AppConfig.userId)) // 不能认领自己的照片
            return 3;

        Integer integer;

        try {

            String url = AppConfig.baseUrl + "RenlingAction_doRenling.action" + "?" + "user_id=" + AppConfig.userId + "&" + "picture_id=" + pictureId + "&" + "longitude=" + AppConfig.longitude + "&" + "latitude=" + AppConfig.latitude;

            // The cookie comes from the SP preferences. If none is stored, the default is sent.
            StringBuffer cookie = new StringBuffer(spPeople.getString("cookie", ""));

            String responseNearestJson = HttpUtils.fetchResponse(url, cookie);

            // A body of exactly "0" counts as failure without any JSON parsing.
            if (!responseNearestJson.equals("0")) {

                JSONObject jsonObj = new JSONObject(responseNearestJson);

                String responseCode = jsonObj.getString("return_code");

                // Only return_code "1" counts as success. Every other code maps to 2, the same
                // value a parse or network exception gives.
                if (responseCode.equals("1"))
                    integer = 1;
                else
                    integer = 2;

            } else {
                integer = 2;
            }

        } catch (Exception e) {
            e.printStackTrace();
            integer = 2;
        }

        return integer;
    }

    protected void showClaimResult(Integer result) {

        // The dialog is dismissed first on every path, pairing with the show in onPreExecute.
        activity.loadingDialog.dismiss();

        if (result.equals(1)) {

            activity.finish();
            Toast.makeText(activity, "照片认领成功！", Toast.LENGTH_LONG).show();

        } else if (result.equals(3)) {
            Toast.makeText(activity, "您不能认领自己拍的照片！", Toast.LENGTH_LONG).show();
        } else if (result.equals(2)) {
            Toast.makeText(activity.getApplicationContext(), "提交失败...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.loadingDialog.show();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return claimPicture(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        showClaimResult(result);
    }
}
