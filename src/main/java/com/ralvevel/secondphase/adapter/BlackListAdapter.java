/*
 * Shows each blacklist entry's nickname in its row and gives the whole row a click handler that
 * passes the tap to the listener.
 */
package com.ralvevel.secondphase.adapter;

import android.content.Context;
import android.view.View;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.setting.BlackList;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.ViewHolder;

import java.util.List;

/**
 * 黑名单适配器: one row a blocked user, a tap on the row goes to the listener.
 */
public class BlackListAdapter extends BaseListAdapter<BlackList> {
	private BlackItemClickListener listener;

	public BlackListAdapter(Context context, List<BlackList> items, int layoutId) {
		super(context, items, layoutId);
	}

	public void setOnItemClickListener(BlackItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void convert(ViewHolder holder, BlackList item) {
		holder.setText2(R.id.black_nickname, item.getNickname());
		// Captured when the row is bound. Each convert call sets a new handler, which replaces the
		// row's old one.
		final int position = holder.getPosition();
		holder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Read when the tap happens, so the listener may be set after rows are bound.
				if (listener != null) {
					listener.onItemClick(view, position);
				}
			}
		});
	}
}
