/*
 * Binds each AddressResults search result to one list row: BaseListAdapter supplies the items and
 * row layout, and convert writes the result's name and address into the row's two text views.
 */
package com.ralvevel.secondphase.adapter.grade;

import android.content.Context;

import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.bean.near.AddressResults;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.ViewHolder;

import java.util.List;

/**
 * 地址搜索结果适配器
 *
 */
public class AddressResultAdapter extends BaseListAdapter<AddressResults> {

    public AddressResultAdapter(Context context, List<AddressResults> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, AddressResults item) {
        viewHolder.setText2(R.id.tv_name, item.getName());
        viewHolder.setText2(R.id.tv_address, item.getAddress());

    }
}
