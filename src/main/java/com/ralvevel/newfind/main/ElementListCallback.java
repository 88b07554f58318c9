/*
 * Receives the JSON for one watermark's elements and parses it with Gson into a Lementlist. The
 * result becomes the activity's selectedLement and is appended to lementList. Then the activity
 * fetches the picture of each image element. The watermark id given at construction forms part of
 * each picture URL, and the element id goes along as a string key. A null response changes
 * nothing.
 */
package com.ralvevel.newfind.main;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.LementResponse;
import com.ralvevel.secondphase.bean.Lementlist;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.DebugLog;

class ElementListCallback implements Callback {
    final ShowPicActivity activity;
    private final int watermarkId;

    ElementListCallback(ShowPicActivity showPicActivity, int i) {
        this.activity = showPicActivity;
        this.watermarkId = i;
    }

    @Override
    public void onResult(String str) {
        if (str != null) {
            com.google.gson.Gson parser = new com.google.gson.Gson();
            this.activity.selectedLement = parser.fromJson(str, Lementlist.class);
            DebugLog.log("lementlist", this.activity.selectedLement.getResult().toString());
            this.activity.lementList.add(this.activity.selectedLement);
            for (int i = 0; i < this.activity.selectedLement.getResult().size(); i++) {
                // Only image elements (type 0) have a picture to fetch
                if (((LementResponse) this.activity.selectedLement.getResult().get(i)).getType() == 0) {
                    // For example, with watermarkId 7, picture "a.png" and element id 12, this
                    // requests baseUrl + "elements/7/a.png" with key "12", the same string form
                    // WatermarkItemClickListener builds when matching bitmaps.
                    this.activity.uploadPicture(String.valueOf(AppConfig.baseUrl) + "elements/" + this.watermarkId + "/" + ((LementResponse) this.activity.selectedLement.getResult().get(i)).getPicture(), new StringBuilder(String.valueOf(((LementResponse) this.activity.selectedLement.getResult().get(i)).getId())).toString());
                }
            }
        }
    }
}
