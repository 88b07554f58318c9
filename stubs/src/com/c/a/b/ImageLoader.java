// Thin name for a served library: Universal Image Loader's ImageLoader under a second name that
// the code calls (see g_2).
package com.c.a.b;

public class ImageLoader extends g_2 {
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader a() {
        return instance;
    }

    public static ImageLoader getInstance() {
        return instance;
    }
}
