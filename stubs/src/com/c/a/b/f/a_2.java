// Thin name for a served library: Universal Image Loader's ImageLoadingListener (g_2 hands the
// library's calls on to it).
package com.c.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

public interface a_2 {
    void a(String imageUri, View view);

    void a(String imageUri, View view, com.c.a.b.a.b_2 failReason);

    void a(String imageUri, View view, Bitmap loadedImage);

    void b(String imageUri, View view);
}
