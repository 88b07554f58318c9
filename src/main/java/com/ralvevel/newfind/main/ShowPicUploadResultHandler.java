/*
 * Carries ShowPicActivity's upload work on the UI thread. Message 1 picks the upload URL from
 * currentPosition and calls uploadFile. Message 2 takes arg1 as the response code and obj as the
 * body, logs them with FileUploader's elapsed seconds, then parses the body. On return_code "1"
 * the activity closes, first opening FinishPhotoActivity or broadcasting "ShowBack" depending on
 * isLoaded and isSaved; otherwise a toast reports the failure and the activity stays open.
 */
package com.ralvevel.newfind.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.ralvevel.newfind.utils.FileUploader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs on the UI thread. Message 1 starts an upload; message 2 carries the server's upload
 * response.
 */
class ShowPicUploadResultHandler extends Handler {
    final ShowPicActivity activity;

    ShowPicUploadResultHandler(ShowPicActivity showPicActivity) {
        this.activity = showPicActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                String str = null;
                // Picks the upload URL by currentPosition. Positions 1 and 4 share the same URL;
                // any other value passes null to uploadFile.
                switch (this.activity.currentPosition) {
                    case 1:
                        str = this.activity.uploadUrlToUser;
                        break;
                    case 2:
                        str = this.activity.uploadUrlGender1;
                        break;
                    case 3:
                        str = this.activity.uploadUrlGender2;
                        break;
                    case 4:
                        str = this.activity.uploadUrlToUser;
                        break;
                }
                this.activity.uploadFile(str);
                break;
            case 2:
                // Built only for the two log lines below.
                String str2 = "响应码：" + message.arg1 + "\n响应信息：" + message.obj + "\n耗时：" + FileUploader.getElapsedSeconds() + "秒";
                Log.i("123", "上传头像响应信息------" + str2);
                Log.i("123", "上传图片----响应信息------" + message.obj);
                // message.obj must not be null, or toString() throws before the JSON parse.
                String obj = message.obj.toString();
                try {
                    JSONObject jSONObject = new JSONObject(obj);
                    // getString throws when return_code is absent; that is caught below like
                    // malformed JSON, so nothing is shown and the activity stays.
                    if (jSONObject.getString("return_code").equals("1")) {
                        // After a successful upload: isLoaded false opens FinishPhotoActivity with
                        // pCount; isLoaded true and isSaved false only closes; both true also
                        // broadcasts "ShowBack".
                        if (!this.activity.isLoaded) {
                            Intent intent = new Intent(this.activity, FinishPhotoActivity.class);
                            Bundle bundle = new Bundle();
                            // A missing pCount throws before the new screen starts, so the
                            // activity neither navigates nor closes.
                            bundle.putString("pCount", jSONObject.getString("pCount"));
                            intent.putExtras(bundle);
                            this.activity.startActivity(intent);
                            this.activity.finish();
                            // A break inside the try leaves the outer switch, so control goes on
                            // to super.handleMessage.
                            break;
                        } else if (!this.activity.isSaved) {
                            this.activity.finish();
                            break;
                        } else {
                            Intent intent2 = new Intent();
                            intent2.setAction("ShowBack");
                            this.activity.sendBroadcast(intent2);
                            this.activity.finish();
                            break;
                        }
                    } else {
                        Toast.makeText(this.activity, "上传失败，请检查网络，稍后重试！", Toast.LENGTH_LONG).show();
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
        }
        // Reached for every message, including unknown what values, which are otherwise ignored.
        super.handleMessage(message);
    }
}
