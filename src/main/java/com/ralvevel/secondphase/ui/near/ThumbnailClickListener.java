/*
 * Applies the tapped thumbnail's color matrix from filterMatrices to NearShowPic's previewImage,
 * redraws it, and records that position in selectedFilter. The drawing cache is switched on and
 * back off around the update, so it is left disabled afterwards.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;
import android.widget.AdapterView;

class ThumbnailClickListener implements AdapterView.OnItemClickListener{
	final NearShowPic activity;
	ThumbnailClickListener(NearShowPic activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		activity.previewImage.setValues((float[]) activity.filterMatrices.get(position));
		activity.previewImage.invalidate();
		activity.previewImage.setDrawingCacheEnabled(true);
		// 同时设置selectedfilter的值是当前这个position
		activity.selectedFilter = (int) position;
		activity.previewImage.setDrawingCacheEnabled(false);
	}

}
