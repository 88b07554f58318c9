/*
 * Image-loading callback that NearPictureAdapter attaches to each picture request. Only completion
 * does any work: it sets the picture container's height so it matches the bitmap's proportions at
 * a fixed width. Start, failure and cancellation leave the container's layout as it is.
 */
package com.ralvevel.secondphase.adapter.grade;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.util.DensityUtils;

/**
 * 图片加载完成后按图片比例调整容器高度
 */
class PictureSizeLoadListener implements ImageLoadingListener {
    /**
     * Read for its context, which dp2px needs to convert the 15 dp margin.
     */
    final NearPictureAdapter adapter;

    private final RelativeLayout layout;

    PictureSizeLoadListener(NearPictureAdapter nearPictureAdapter, RelativeLayout rlPicture) {
        super();
        this.adapter = nearPictureAdapter;
        this.layout = rlPicture;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    /**
     * Keeps the picture's aspect ratio at containWidth, which is GlobalState.screenWidth / 2 minus 15
     * dp. E.g. a containWidth of 500 and a 1000x800 bitmap give ratio 0.5 and height 400.
     */
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        int pictureWidth = loadedImage.getWidth();
        int containWidth = GlobalState.screenWidth / 2 - DensityUtils.dp2px(15.0F, this.adapter.context);
        double ratio = (double) containWidth / (double) pictureWidth;
        int pictureHeight = loadedImage.getHeight();
        // The int cast truncates; for example, a ratio of 0.3 times a height of 101 gives 30.3, so
        // the height becomes 30.
        int containHeight = (int) (ratio * pictureHeight);
        // Width stays MATCH_PARENT, and the new params replace any the container had, so the
        // container's parent must accept RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, containHeight);
        layout.setLayoutParams(ll);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
