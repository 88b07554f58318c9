/*
 * Applies one page of address results from the server to AddressChooseActivity's list. On status 0
 * it sets the page count from the first page and appends the page's rows. It then scrolls near the
 * new rows and toggles the empty view. stopListLoading runs for null replies too.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;

import com.ralvevel.secondphase.bean.near.AddressResponse;
import com.ralvevel.secondphase.callback.Callback;

/**
 * 地址列表数据加载回调
 */
class AddressListCallback implements Callback {
    final AddressChooseActivity activity;

    AddressListCallback(AddressChooseActivity activatiy) {
        activity = activatiy;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            AddressResponse response = gson.fromJson(result, AddressResponse.class);
            if (response.getStatus() == 0) {
                // totalPages is set only from page 0 and rounds up by a page size of 10: total 25
                // gives 2 + 1 = 3, total 30 gives exactly 3.
                if (activity.pageIndex == 0 && response.getTotal() > 0) {
                    if (response.getTotal() % 10 == 0) {
                        activity.totalPages = response.getTotal() / 10;
                    } else {
                        activity.totalPages = response.getTotal() / 10 + 1;
                    }
                }
                activity.filteredResults.clear();
                activity.filteredResults = response.getResults();
                activity.searchResults.addAll(activity.filteredResults);
                activity.adapter.notifyDataSetChanged();
                // Example: 30 rows after appending a page of 10 gives 30 - 10 - 2 = 18, two rows
                // above the first new row. The jump happens only when more than 2 earlier rows
                // exist.
                if (activity.pageIndex != 0) {// 显示的位置
                    if (activity.searchResults.size() - activity.filteredResults.size() > 2) {
                        activity.listView.setSelection(activity.searchResults.size() - activity.filteredResults.size() - 2);
                    }
                }
                // The empty view appears only while searching with no rows at all. Outside a
                // search the list stays visible even when empty.
                if (activity.isSearching) {
                    if (activity.searchResults.size() == 0) {
                        activity.emptyLayout.setVisibility(View.VISIBLE);
                        activity.listView.setVisibility(View.GONE);
                    } else {
                        activity.emptyLayout.setVisibility(View.GONE);
                        activity.listView.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.emptyLayout.setVisibility(View.GONE);
                    activity.listView.setVisibility(View.VISIBLE);
                }
            }
        }
        activity.stopListLoading();
    }
}
