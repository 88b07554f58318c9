// Thin name for a served library: Universal Image Loader's DisplayImageOptions and its Builder
// under a second name that the code calls (see d_2 and f_2).
package com.c.a.b;

public class DisplayImageOptions extends d_2 {
    DisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
        super(options);
    }

    public static class Builder extends f_2 {
    }
}
