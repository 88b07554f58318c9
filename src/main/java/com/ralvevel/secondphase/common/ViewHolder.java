/*
 * Row holder for adapters. The first call for a row inflates the layout and stores the holder in
 * the root view's tag. Later calls with that view read the holder back and update its position.
 * findView caches child lookups by id in a SparseArray, and the chaining setters go through it.
 */
package com.ralvevel.secondphase.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 通用的ViewHolder
 */
public class ViewHolder {
	private SparseArray<View> views;
	/** 条目对应的基布局View **/
	private View convertView;
	/** 条目的位置 **/
	private int position;

	public ViewHolder(Context context, ViewGroup parent, int layoutId,
			int position) {
		this.position = position;
		this.views = new SparseArray<View>();
		convertView = LayoutInflater.from(context).inflate(layoutId, parent,
				false);
		// The tag is what lets get recover this holder from a recycled view.
		convertView.setTag(this);
	}

	public static ViewHolder get(Context context, View convertView,
			ViewGroup parent, int layoutId, int position) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder(context, parent, layoutId, position);
		} else {
			// The cast assumes convertView was produced by this class, since only its constructor
			// sets the tag.
			holder = (ViewHolder) convertView.getTag();
			holder.position = position;
		}
		return holder;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * 通过类参数泛型系统推断机制直接返回一个View子类对象的实例，查找结果会被缓存
	 * 
	 * @param viewId
	 * @return
	 */
	public <T extends View> T findView(int viewId) {
		View view = views.get(viewId);
		// A miss for an id absent from the layout caches null, so every lookup for that id repeats
		// findViewById.
		if (view == null) {
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		// Unchecked cast: the caller's target type must match the view, or a ClassCastException
		// surfaces at the assignment.
		return (T) view;
	}

	/**
	 * Setter onClickListener to some child Views in convertView
	 * 
	 * @param viewId
	 * @param listener
	 */
	public ViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
		View view = findView(viewId);
		view.setOnClickListener(listener);
		return this;
	}

	/**
	 * Setter text to some child View in convertView
	 * 
	 * @param viewId
	 * @param contentText
	 */
	public ViewHolder setText2(int viewId, String contentText) {
		TextView tv = findView(viewId);
		tv.setText(contentText);
		return this;
	}

	public View getConvertView() {
		return convertView;
	}

}
