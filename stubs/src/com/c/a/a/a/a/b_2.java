// Thin name for a served library: Universal Image Loader's UnlimitedDiskCache.
package com.c.a.a.a.a;

import java.io.File;

public class b_2 extends com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache {
    public b_2(File cacheDir) {
        super(cacheDir);
    }
}
