/*
 * Adds a like count on top of LabelAdapter's row binding. After the parent binds the row, a layout
 * that has tv_label_like gets the count shown and its taps reported to the callback.
 */
package com.ralvevel.secondphase.adapter;

import android.content.Context;
import android.view.View;

import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.adapter.grade.LabelAdapter;
import com.ralvevel.secondphase.bean.LabelsListItemResponse;
import com.ralvevel.secondphase.common.ViewHolder;

import java.util.List;

/**
 * 标签列表：照片和被赞数，点赞数交给 ItemClickCallback
 */
public class LabelsAdapter extends LabelAdapter {

	private ItemClickCallback itemClickCallback;

	public LabelsAdapter(Context context, List<LabelsListItemResponse> items, int layoutId) {
		super(context, items, layoutId);
	}

	public void setOnItemClickCallback(ItemClickCallback itemClickCallback) {
		this.itemClickCallback = itemClickCallback;
	}

	@Override
	public void convert(final ViewHolder viewHolder, LabelsListItemResponse item) {
		// The parent binds first, so this code only adds to the row.
		super.convert(viewHolder, item);
		View likeView = viewHolder.findView(R.id.tv_label_like);
		// Layouts without the like view skip this part entirely.
		if (likeView != null) {
			viewHolder.setText2(R.id.tv_label_like, String.valueOf(item.getBelike()));
			likeView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemClickCallback != null) {
						// The position is read from the holder at tap time, not when the row was
						// bound.
						itemClickCallback.onItemClick(v, viewHolder.getPosition());
					}
				}
			});
		}
	}
}
