/*
 * Receives a loaded image for the label details screen and, when it is non-null, keeps it on the
 * activity and shows it in the photo view.
 */
package com.ralvevel.secondphase.ui.label;

import android.graphics.Bitmap;

import com.ralvevel.secondphase.listener.BitmapCallback;

class BitmapLoadCallback implements BitmapCallback {

    final LabelDetailsActivity activity;

    BitmapLoadCallback(LabelDetailsActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void onImage(Bitmap bitmap, String picture) {
        if (bitmap != null) {
            // Stored so the download menu entry can later save this same bitmap; a null image
            // leaves the previous bitmap in place.
            activity.pictureBitmap = bitmap;
            activity.photoView.setImageBitmap(bitmap);
        }
    }
}
