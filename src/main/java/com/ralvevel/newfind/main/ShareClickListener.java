/*
 * Handles the four action buttons on the captured-picture screen; every one ends by starting
 * ReleaseActivity with the capture path. Share, save and camera flatten the current watermark
 * elements onto the picture through composeWatermark, then pass the result and the intent to
 * saveBitmapAndStart. They differ only in the isPhotoMyself and gender extras ("2", "1" or the
 * user's gender). Confirm instead sends message 1 to uiHandler and starts ReleaseActivity
 * directly. One Intent is built in the constructor and reused, so each tap overwrites the same
 * three extras.
 */
package com.ralvevel.newfind.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.ui.activity.ReleaseActivity;

class ShareClickListener implements View.OnClickListener {
    final ShowPicActivity activity;
    Bitmap bitmap;
    Intent intent;

    ShareClickListener(ShowPicActivity showPicActivity) {
        this.activity = showPicActivity;
        this.bitmap = BitmapFactory.decodeFile(AppConfig.capturePath);
        this.intent = new Intent(showPicActivity, ReleaseActivity.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shareLayout:
                this.intent.putExtra("imgPath", AppConfig.capturePath);
                this.intent.putExtra("isPhotoMyself", false);
                this.intent.putExtra("gender", "2");
                // lementResponses holds the elements WatermarkItemClickListener placed on the
                // preview; it is empty when no watermark or the blank entry is chosen.
                this.activity.saveBitmapAndStart(this.activity.composeWatermark(this.activity.lementResponses), this.intent);
                return;
            case R.id.confirm:
                // Position 4 selects uploadUrlToUser in ShowPicUploadResultHandler; isLoaded true with
                // isSaved false makes that handler only finish() after a successful upload.
                this.activity.currentPosition = 4;
                Log.e("123", "Constant.comPhotoPath------" + AppConfig.capturePath);
                this.activity.isLoaded = true;
                this.activity.isSaved = false;
                if (AppConfig.capturePath != null) {
                    this.activity.uiHandler.sendEmptyMessage(1);
                } else {
                    Toast.makeText(this.activity, "上传的文件路径出错", Toast.LENGTH_LONG).show();
                }
                this.intent.putExtra("imgPath", AppConfig.capturePath);
                this.intent.putExtra("isPhotoMyself", true);
                this.intent.putExtra("gender", AppConfig.gender);
                this.activity.startActivity(this.intent);
                return;
            case R.id.saveLayout:
                this.intent.putExtra("imgPath", AppConfig.capturePath);
                this.intent.putExtra("isPhotoMyself", false);
                this.intent.putExtra("gender", "1");
                this.activity.saveBitmapAndStart(this.activity.composeWatermark(this.activity.lementResponses), this.intent);
                return;
            case R.id.cameraLayout:
                this.intent.putExtra("imgPath", AppConfig.capturePath);
                this.intent.putExtra("isPhotoMyself", true);
                this.intent.putExtra("gender", AppConfig.gender);
                this.activity.saveBitmapAndStart(this.activity.composeWatermark(this.activity.lementResponses), this.intent);
                return;
            default:
                return;
        }
    }
}
