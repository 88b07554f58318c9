// Thin name for a served library: Universal Image Loader's StorageUtils.
package com.c.a.c;

import android.content.Context;

import java.io.File;

public class h {
    public static File a(Context context, String cacheDir) {
        return com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(context, cacheDir);
    }
}
