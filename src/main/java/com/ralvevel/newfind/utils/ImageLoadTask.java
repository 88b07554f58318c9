/*
 * Loads a picture thumbnail or user icon for an ImageView off the main thread. doInBackground
 * first asks the shared ImageCache by the bare url and downloads from AppConfig.baseUrl on a miss;
 * onPostExecute, on the main thread, caches any non-null result and shows it, so a null url or
 * failed load leaves the view unchanged.
 */
package com.ralvevel.newfind.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

public class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
    private String url;
    private StringBuffer cookies;
    private Context context;
    private ImageView imageView;
    private Bitmap bitmap;
    private String pathPrefix;

    public ImageLoadTask(Context context, String url, StringBuffer cookies, ImageView imageView, String pathPrefix) {
        this.context = context;
        this.url = url;
        this.cookies = cookies;
        this.imageView = imageView;
        this.pathPrefix = pathPrefix;
    }

    protected Bitmap doInBackground(Void... params) {
        if (url != null) {
            // Only the exact prefix "user_icon/" selects the icon folder, any other value loads
            // from "picture_small/"; pathPrefix must be non-null.
            if (pathPrefix.equals("user_icon/")) {
                bitmap = ImageCache.getInstance().get(url);
                if (bitmap != null) {
                    Log.i("123", "照片存入缓存1111111111" + bitmap.toString());
                } else {
                    bitmap = ImageLoader.loadBitmap(AppConfig.baseUrl + "user_icon/" + url, context, cookies);
                    Log.i("123", "网络下载头像地址" + AppConfig.baseUrl + pathPrefix + url);
                }
            } else {
                bitmap = ImageCache.getInstance().get(url);
                if (bitmap != null) {
                    Log.i("123", "照片存入缓存222222222" + bitmap.toString());
                } else {
                    bitmap = ImageLoader.loadBitmap(AppConfig.baseUrl + "picture_small/" + url, context, cookies);
                    Log.i("123", "网络下载图片地址" + AppConfig.baseUrl + "picture_small/" + url);
                }

            }
        }

        return bitmap;
    }

    protected void onPostExecute(Bitmap bitmapresult) {
        super.onPostExecute(bitmapresult);
        if (bitmapresult != null) {
            // Keyed by the url without its folder, so an icon and a thumbnail with one name share
            // an entry.
            ImageCache.getInstance().put(url, bitmapresult);
            imageView.setImageBitmap(bitmapresult);
        }
    }
}
