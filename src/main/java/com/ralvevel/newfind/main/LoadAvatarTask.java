/*
 * Loads the avatar in the background from baseUrl plus user_icon/ plus activity.photoHead, sending
 * the given cookie, and shows it in imageView. When the loader returns null, the defaulthead
 * drawable is shown instead.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.ImageLoader;

class LoadAvatarTask extends AsyncTask<Void, Void, Bitmap> {

    final RenlingFinishActivity activity;

    private ImageView imageView;

    private Bitmap avatarBitmap;

    private Context context;

    private StringBuffer cookie;

    public LoadAvatarTask(RenlingFinishActivity activity,
                          ImageView imageView, Context context, StringBuffer cookie) {
        this.activity = activity;
        this.imageView = imageView;
        this.context = context;
        this.cookie = cookie;
    }

    protected Bitmap loadAvatar(Void... params) {

        // The bitmap is stored in a field as well as returned. showAvatar displays the field,
        // which holds the same bitmap as its result argument.
        avatarBitmap = ImageLoader.loadBitmap(AppConfig.baseUrl + "user_icon/" + activity.photoHead, context, cookie);

        return avatarBitmap;
    }

    /**
     * Called from onPostExecute, so it runs on the UI thread and may touch imageView.
     */
    protected void showAvatar(Bitmap result) {
        super.onPostExecute(result);
        if (result != null) {
            imageView.setImageBitmap(avatarBitmap);
        } else {
            imageView.setImageResource(R.drawable.defaulthead);
        }
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return loadAvatar(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showAvatar(result);
    }
}
