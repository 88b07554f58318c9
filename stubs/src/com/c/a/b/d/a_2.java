// Thin name for a served library: Universal Image Loader's BaseImageDownloader.
package com.c.a.b.d;

import android.content.Context;

public class a_2 extends com.nostra13.universalimageloader.core.download.BaseImageDownloader {
    public a_2(Context context, int connectTimeout, int readTimeout) {
        super(context, connectTimeout, readTimeout);
    }
}
