/*
 * Generic list adapter. getView gets a recycled or newly inflated ViewHolder for layoutResId and
 * hands it, with the item at that position, to the subclass's convert, which fills in the row. Row
 * ids are simply positions.
 */
package com.ralvevel.secondphase.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用Adapter
 * 
 * @param <T>
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	public Context context;
	/** 填充布局布局 **/
	protected LayoutInflater inflater;
	/** 数据源 **/
	protected List<T> items;
	/** 当前需要加载的布局Id **/
	protected int layoutResId;

	public BaseListAdapter(Context context, List<T> items, int layoutResId) {
		this.context = context;
		this.items = items;
		this.layoutResId = layoutResId;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows and never asks getItem for a
		// position.
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycling relies on every row using the same layoutResId, because a reused view keeps
		// the layout it was first inflated with.
		ViewHolder holder = ViewHolder.get(context, convertView, parent,layoutResId, position);
		convert(holder, getItem(position));
		return holder.getConvertView();
	}

	/**
	 * 用具体的逻辑代码来填充具体的控件(填充Item每项的内容)
	 * 
	 * @param helper
	 * @param item
	 * @return: void
	 */
	public abstract void convert(ViewHolder helper, T item);

}
