/*
 * Supplies the filter thumbnail list: each row shows a bitmap from the list given to setBitmaps.
 * MyImage.setValues applies that position's filterMatrices entry, and the row is labelled from
 * filterNames. The bitmap list, filterMatrices and filterNames are all read by the same position,
 * so they must stay in step. A position past the end of either activity list throws when that row
 * is drawn. Rows are recycled, with a ViewHolder kept as each view's tag.
 */
package com.ralvevel.newfind.main;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.MyImage;

import java.util.ArrayList;
import java.util.List;

class BitmapAdapter extends BaseAdapter {
    final ShowPicActivity activity;
    private ViewHolder holder;
    /**
     * Starts empty so getCount reports 0 before setBitmaps is first called; setBitmaps swaps in
     * the caller's list rather than copying it.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();

    BitmapAdapter(ShowPicActivity showPicActivity) {
        this.activity = showPicActivity;
    }

    public void setBitmaps(List<Bitmap> list) {
        this.bitmaps = list;
        Log.d("mBitmaps.size()", new StringBuilder(String.valueOf(this.bitmaps.size())).toString());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count comes only from the bitmap list, never from filterNames or filterMatrices.
        return this.bitmaps != null ? this.bitmaps.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return this.bitmaps != null ? this.bitmaps.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.activity.appContext).inflate(R.layout.thumb_item, viewGroup, false);
            this.holder = new ViewHolder(this);
            this.holder.image = (MyImage) view.findViewById(R.id.before_image);
            ViewGroup.LayoutParams layoutParams = this.holder.image.getLayoutParams();
            // The image view is set to 200 by 200 pixels only when a row is first inflated;
            // recycled rows keep that size.
            layoutParams.width = 200;
            layoutParams.height = 200;
            this.holder.image.setLayoutParams(layoutParams);
            this.holder.label = (TextView) view.findViewById(R.id.before_text);
            view.setTag(this.holder);
        } else {
            // A recycled row already carries the holder built for it in the inflate branch.
            this.holder = (ViewHolder) view.getTag();
        }
        this.holder.image.setImageBitmap(this.bitmaps.get(i));
        this.holder.image.setValues(this.activity.filterMatrices.get(i));
        // Redraws so the new filter values show even when the recycled view held the same bitmap.
        this.holder.image.invalidate();
        this.holder.label.setText(this.activity.filterNames[i]);
        return view;
    }
}
