package com.ralvevel.secondphase.adapter;

/**
 * 列表项内的点击回调，与 OnItemClickListener 相同
 */
public interface ItemClickCallback extends OnItemClickListener {
}
