// Thin name for a served library: Universal Image Loader's ImageLoaderConfiguration.
package com.c.a.b;

public class h {
    final com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration;

    h(com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }
}
