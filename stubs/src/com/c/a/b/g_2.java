// Thin name for a served library: Universal Image Loader's ImageLoader. Every call goes to the
// library's one loader.
package com.c.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class g_2 {
    private static final g_2 instance = new g_2();

    protected g_2() {
    }

    public static g_2 a() {
        return instance;
    }

    private static com.nostra13.universalimageloader.core.ImageLoader loader() {
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    public void a(h configuration) {
        loader().init(configuration.configuration);
    }

    public void a(String uri, ImageView view) {
        loader().displayImage(uri, view);
    }

    public void a(String uri, ImageView view, d_2 options) {
        displayImage(uri, view, options);
    }

    /** Null options hand on as null: the library then uses its default options. */
    public void displayImage(String uri, ImageView view, d_2 options) {
        loader().displayImage(uri, view, options == null ? null : options.options);
    }

    public void a(String uri, ImageView view, d_2 options, final com.c.a.b.f.a_2 listener) {
        loader().displayImage(uri, view, options.options, new ImageLoadingListener() {
            public void onLoadingStarted(String imageUri, View v) {
                listener.a(imageUri, v);
            }

            public void onLoadingFailed(String imageUri, View v, FailReason reason) {
                listener.a(imageUri, v, new com.c.a.b.a.b_2(reason));
            }

            public void onLoadingComplete(String imageUri, View v, Bitmap bitmap) {
                listener.a(imageUri, v, bitmap);
            }

            public void onLoadingCancelled(String imageUri, View v) {
                listener.b(imageUri, v);
            }
        });
    }
}
