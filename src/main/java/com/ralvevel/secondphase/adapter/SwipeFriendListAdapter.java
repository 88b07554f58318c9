/*
 * Wraps each FriendListAdapter row in a SwipeLayout. A new row gets the swipe layout inflated, the
 * parent's row added as its last child and a FriendSwipeListener attached. A reused row hands that
 * last child back to the parent to be rebound. Every bind tags the delete button with the position
 * and routes its clicks here.
 */
package com.ralvevel.secondphase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.FriendListResponse;
import com.ralvevel.secondphase.views.swipe.SwipeLayout;

import java.util.List;

/**
 * The friend list of FriendListAdapter in rows that swipe open on a delete button, which reports
 * the row to the OnItemDeleteListener.
 */
public class SwipeFriendListAdapter extends FriendListAdapter implements View.OnClickListener {
	private OnItemDeleteListener deleteListener;

	public SwipeFriendListAdapter(Context context, List<FriendListResponse> friends) {
		super(context, friends);
	}

	public void setOnItemDeleteListener(OnItemDeleteListener listener) {
		this.deleteListener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SwipeLayout row = (SwipeLayout) convertView;
		if (row == null) {
			// the delete button lies under the friend's row, which is the last child
			row = (SwipeLayout) LayoutInflater.from(context).inflate(R.layout.item_friend_swipe, null);
			row.addView(super.getView(position, null, row));
			row.addSwipeListener(new FriendSwipeListener());
		} else {
			// Passing the inner row as convertView lets FriendListAdapter rebind it in place. The
			// view it returns is not added again.
			super.getView(position, row.getChildAt(row.getChildCount() - 1), row);
		}
		View delete = row.findViewById(R.id.btn_delete);
		// Must be set on every bind. Both onClick and FriendSwipeListener.onOpen read this tag as
		// the row's position.
		delete.setTag(position);
		delete.setOnClickListener(this);
		return row;
	}

	@Override
	public void onClick(View v) {
		((SwipeLayout) v.getParent()).close();
		// The position comes from the tag set at the last bind.
		deleteListener.onItemDelete(v, (Integer) v.getTag());
	}
}
