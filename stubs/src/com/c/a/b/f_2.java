// Thin name for a served library: Universal Image Loader's DisplayImageOptions.Builder.
package com.c.a.b;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class f_2 {
    private final com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder =
            new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();

    public f_2 a(int loadingImage) {
        builder.showImageOnLoading(loadingImage);
        return this;
    }

    public f_2 b(int emptyUriImage) {
        builder.showImageForEmptyUri(emptyUriImage);
        return this;
    }

    public f_2 c(int failImage) {
        builder.showImageOnFail(failImage);
        return this;
    }

    public f_2 a(boolean cacheInMemory) {
        builder.cacheInMemory(cacheInMemory);
        return this;
    }

    public f_2 b(boolean cacheOnDisk) {
        builder.cacheOnDisk(cacheOnDisk);
        return this;
    }

    public f_2 a(ImageScaleType scaleType) {
        builder.imageScaleType(scaleType);
        return this;
    }

    public f_2 a(BitmapDisplayer displayer) {
        builder.displayer(displayer);
        return this;
    }

    public DisplayImageOptions a() {
        return new DisplayImageOptions(builder.build());
    }
}
