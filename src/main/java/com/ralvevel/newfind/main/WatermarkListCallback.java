/*
 * Builds the watermark picker from the server's JSON array of watermarks. It puts a blank entry
 * with id 0 at the start of watermarkBitmaps, then adds one entry per watermark with its id, image
 * and type. For each watermark it starts loading the element list through loadWatermarkBitmap.
 * Afterwards it lays out watermarkGrid as a single horizontal row with one column per entry and
 * attaches a WaterMarkAdapter over the same list. A top-level parse failure returns before
 * anything is added, while a malformed item is skipped on its own.
 */
package com.ralvevel.newfind.main;

import android.widget.LinearLayout;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.adapter.WaterMarkAdapter;
import com.ralvevel.secondphase.bean.WaterMarkBitmapResponse;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WatermarkListCallback implements Callback {
    final ShowPicActivity activity;

    WatermarkListCallback(ShowPicActivity showPicActivity) {
        this.activity = showPicActivity;
    }

    @Override
    public void onResult(String str) {
        if (str != null) {
            JSONArray jSONArray = null;
            try {
                jSONArray = new JSONArray(str);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            // The blank entry takes grid position 0, which WatermarkItemClickListener treats as
            // removing the watermark, and shifts real watermarks to positions 1 and up.
            this.activity.watermarkBitmaps.add(new WaterMarkBitmapResponse(0, "", 0));
            for (int i = 0; i < jSONArray.length(); i++) {
                try {
                    JSONObject jSONObject = (JSONObject) jSONArray.get(i);
                    int i2 = jSONObject.getInt("id");
                    String string = jSONObject.getString("image");
                    int i3 = jSONObject.getInt("type");
                    this.activity.watermarkBitmaps.add(new WaterMarkBitmapResponse(i2, string, i3));
                    // For example, watermark id 7 requests baseUrl +
                    // "ElementAction_ElementsByWid?wid=7", and the id is passed along as well.
                    this.activity.loadWatermarkBitmap(String.valueOf(AppConfig.baseUrl) + "ElementAction_ElementsByWid?wid=" + i2, i2);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
            DebugLog.log("SHowPicActivity=>", new StringBuilder(String.valueOf(this.activity.watermarkBitmaps.size())).toString());
            int dimensionPixelSize = this.activity.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
            int dimensionPixelSize2 = this.activity.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
            int dimensionPixelSize3 = this.activity.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);
            // Dividing by 1 leaves this equal to the entry count, so every entry gets its own
            // column; three watermarks plus the blank give 4 columns.
            int size = this.activity.watermarkBitmaps.size() / 1;
            if (size % 1 != 0) {
                size++;
            }
            // With a 100px thumbnail and 10px spacing, 4 columns give a row 440px wide and 110px
            // tall.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((dimensionPixelSize + dimensionPixelSize3) * size, (dimensionPixelSize2 + dimensionPixelSize3) * 1);
            this.activity.watermarkGrid.setLayoutParams(layoutParams);
            this.activity.watermarkGrid.setColumnWidth(dimensionPixelSize);
            this.activity.watermarkGrid.setHorizontalSpacing(dimensionPixelSize3);
            this.activity.watermarkGrid.setVerticalSpacing(dimensionPixelSize3);
            // Stretch mode 0 is GridView.NO_STRETCH, so columns keep exactly the thumbnail width.
            this.activity.watermarkGrid.setStretchMode(0);
            this.activity.watermarkGrid.setNumColumns(size);
            // The adapter is built after the loop, so it covers every entry parsed above.
            this.activity.watermarkAdapter = new WaterMarkAdapter(this.activity.appContext, this.activity.watermarkBitmaps, R.layout.watermark_item, this.activity.placeholderBitmap);
            this.activity.watermarkGrid.setAdapter(this.activity.watermarkAdapter);
        }
    }
}
