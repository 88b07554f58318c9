// Thin name for a served library: Universal Image Loader's DisplayImageOptions.
package com.c.a.b;

public class d_2 {
    final com.nostra13.universalimageloader.core.DisplayImageOptions options;

    d_2(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
        this.options = options;
    }
}
