/*
 * Feeds NearShowPic's filter strip with one row per bitmap. Row 0 shows only a blank filter
 * background image. Other rows show a MyImage with the bitmap, plus the color matrix and name at
 * the same position in the activity's filterMatrices and filterNames. Rows are reused through a
 * ShowPicViewHolder kept as the view tag, and setBitmaps swaps the list and refreshes.
 */
package com.ralvevel.secondphase.ui.near;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.MyImage;

import java.util.ArrayList;
import java.util.List;

class ShowPicAdapter extends BaseAdapter {
	final NearShowPic activity;
	ShowPicAdapter(NearShowPic activity){
		this.activity = activity;
	}
	/**
	 * Holds whichever row was bound last; it is reassigned on every getView call.
	 */
	private ShowPicViewHolder holder;

	private List<Bitmap> bitmaps = new ArrayList<Bitmap>();

	@Override
	public int getCount() {
		// Reports zero rows rather than throwing while bitmaps is null.
		return bitmaps != null ? bitmaps.size() : 0;
	}

	@Override
	public Object getItem(int position) {
			return bitmaps != null ? bitmaps.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.map_item_filter, parent, false);
			holder = new ShowPicViewHolder(this);
			holder.image = (MyImage) convertView.findViewById(R.id.map_item_mgroup_image);
			holder.imageView = (ImageView) convertView.findViewById(R.id.app_filter_blank);
			holder.image = (MyImage) convertView.findViewById(R.id.map_item_mgroup_image);  
			ViewGroup.LayoutParams params = holder.image.getLayoutParams();
			// Each thumbnail is fixed at 200 by 200 pixels only when the row is inflated, so
			// recycled rows keep that size.
			params.width = 200;
			params.height = 200;
			holder.image.setLayoutParams(params);
			holder.label = (TextView) convertView.findViewById(R.id.map_item_mgroup_label);
			convertView.setTag(holder);
		}else{
			holder = (ShowPicViewHolder) convertView.getTag();
		}
		// Each branch sets the visibility of both views, since a row may be recycled from
		// another position.
		if (position == 0) {
			// 此时当position==0的时候，相当于没有选择滤镜
			holder.image.setVisibility(View.GONE);
			holder.imageView.setVisibility(View.VISIBLE);
			holder.imageView.setImageResource(R.drawable.app_filter_selectbg);
		} else {
			holder.imageView.setVisibility(View.GONE);
			holder.image.setVisibility(View.VISIBLE);
			holder.image.setImageBitmap(bitmaps.get(position));
			// filterMatrices and filterNames need an entry for every bitmap position, and each
			// matrix must be a float array for this cast.
			holder.image.setValues((float[]) activity.filterMatrices.get(position));  
	        holder.image.invalidate();
			holder.label.setText(activity.filterNames[position]);
			holder.image.setImageResource(R.drawable.app_filter_selectbg);

		}
		return convertView;
	}

	public void setBitmaps(List<Bitmap> bitmaps) {
		// The list is kept by reference, so later changes to it show up on the next
		// notifyDataSetChanged.
		this.bitmaps = bitmaps;
		// The argument must be non-null, since its size is logged before the refresh.
		Log.d("mBitmaps.size()", bitmaps.size() + "");
		notifyDataSetChanged();
	}

}
