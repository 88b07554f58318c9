// Thin name for a served library: Universal Image Loader's ImageScaleType values.
package com.c.a.b.a;

public final class e {
    public static final com.nostra13.universalimageloader.core.assist.ImageScaleType EXACTLY = com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY;
}
