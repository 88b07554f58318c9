// Thin name for a served library: Universal Image Loader's ImageScaleType values under a second
// name that the code calls (see e).
package com.c.a.b.a;

public final class ImageScaleType {
    public static final com.nostra13.universalimageloader.core.assist.ImageScaleType EXACTLY = com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY;
}
