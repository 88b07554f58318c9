/*
 * Applies a tapped watermark to the preview. Position 0 is the blank entry WatermarkListCallback
 * puts first, so it empties previewContainer and lementResponses and sets isActive false. Any
 * other position rebuilds the preview from scratch. It scans every element in every fetched
 * Lementlist and keeps those whose watermark_id equals the tapped watermark's id. Type 0 elements
 * become image views and type 2 become text views, and each one is recorded in lementResponses for
 * later composition. Elements of other types are ignored.
 */
package com.ralvevel.newfind.main;

import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.secondphase.bean.LementResponse;
import com.ralvevel.secondphase.bean.Lementlist;
import com.ralvevel.secondphase.bean.WaterMarkBitmapListResponse;
import com.ralvevel.secondphase.bean.WaterMarkBitmapResponse;

class WatermarkItemClickListener implements AdapterView.OnItemClickListener {
    final ShowPicActivity activity;

    WatermarkItemClickListener(ShowPicActivity showPicActivity) {
        this.activity = showPicActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (i != 0) {
            this.activity.isActive = true;
            // Clearing first means switching watermarks never stacks elements from the previous
            // choice.
            this.activity.lementResponses.clear();
            this.activity.previewContainer.removeAllViews();
            this.activity.watermarkViews.clear();
            for (int i2 = 0; i2 < this.activity.lementList.size(); i2++) {
                for (int i3 = 0; i3 < ((Lementlist) this.activity.lementList.get(i2)).getResult().size(); i3++) {
                    // The tapped position indexes watermarkBitmaps directly, which works because
                    // the grid adapter is built on that same list, blank entry included.
                    if (((LementResponse) ((Lementlist) this.activity.lementList.get(i2)).getResult().get(i3)).getWatermark_id() == ((WaterMarkBitmapResponse) this.activity.watermarkBitmaps.get(i)).getId()) {
                        if (((LementResponse) ((Lementlist) this.activity.lementList.get(i2)).getResult().get(i3)).getType() == 0) {
                            // An image element is placed once for each downloaded bitmap whose key
                            // matches its id, for example index "12" for element 12. If its
                            // picture has not arrived yet, the element is left out of the preview
                            // and out of lementResponses.
                            for (int i4 = 0; i4 < this.activity.watermarkBitmapLists.size(); i4++) {
                                if (((WaterMarkBitmapListResponse) this.activity.watermarkBitmapLists.get(i4)).getIndex().equals(new StringBuilder(String.valueOf(((LementResponse) ((Lementlist) this.activity.lementList.get(i2)).getResult().get(i3)).getId())).toString())) {
                                    // Width and height are passed as received, while x and y both
                                    // go through scaleWidth, so positions scale by the width
                                    // factor alone.
                                    this.activity.addImageWatermark(this.activity.previewContainer, ((LementResponse) ((Lementlist) this.activity.lementList.get(i2)).getResult().get(i3)).getWidth(), ((LementResponse) ((Lementlist) this.activity.lementList.get(i2)).getResult().get(i3)).getHeight(), this.activity.scaleWidth(((LementResponse) ((Lementlist) this.activity.lementList.get(i2)).getResult().get(i3)).getX()), this.activity.scaleWidth(((LementResponse) ((Lementlist) this.activity.lementList.get(i2)).getResult().get(i3)).getY()), ((WaterMarkBitmapListResponse) this.activity.watermarkBitmapLists.get(i4)).getBitmap(), ((LementResponse) ((Lementlist) this.activity.lementList.get(i2)).getResult().get(i3)).getId(), ((LementResponse) ((Lementlist) this.activity.lementList.get(i2)).getResult().get(i3)).getType());
                                    this.activity.lementResponses.add((LementResponse) ((Lementlist) this.activity.lementList.get(i2)).getResult().get(i3));
                                }
                            }
                        } else if (((LementResponse) ((Lementlist) this.activity.lementList.get(i2)).getResult().get(i3)).getType() == 2) {
                            // Text elements need no downloaded bitmap, so they are placed as soon
                            // as their element list is present; font size is passed unscaled.
                            this.activity.addTextWatermark(this.activity.previewContainer, this.activity.scaleWidth(((LementResponse) ((Lementlist) this.activity.lementList.get(i2)).getResult().get(i3)).getX()), this.activity.scaleWidth(((LementResponse) ((Lementlist) this.activity.lementList.get(i2)).getResult().get(i3)).getY()), ((LementResponse) ((Lementlist) this.activity.lementList.get(i2)).getResult().get(i3)).getFont_size(), ((LementResponse) ((Lementlist) this.activity.lementList.get(i2)).getResult().get(i3)).getId(), ((LementResponse) ((Lementlist) this.activity.lementList.get(i2)).getResult().get(i3)).getType());
                            this.activity.lementResponses.add((LementResponse) ((Lementlist) this.activity.lementList.get(i2)).getResult().get(i3));
                        }
                    }
                }
            }
            // One redraw after all children are added, rather than one per element.
            this.activity.previewContainer.invalidate();
            return;
        }
        this.activity.previewContainer.removeAllViews();
        this.activity.lementResponses.clear();
        this.activity.isActive = false;
    }
}
