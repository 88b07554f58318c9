/*
 * Loads saved addresses into AddressChooseActivity. On a return_code of "1" it replaces both
 * searchResults and allResults with the same entries. It then calls requestPlaces(true) whether or
 * not the reply was usable.
 */
package com.ralvevel.secondphase.ui.near;

import com.ralvevel.secondphase.bean.near.AddressResponse;
import com.ralvevel.secondphase.bean.near.AddressResults;
import com.ralvevel.secondphase.callback.Callback;

/**
 * 地址列表数据加载回调
 */
class AddressLoadCallback implements Callback {
    final AddressChooseActivity activity;

    AddressLoadCallback(AddressChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            AddressResponse response = gson.fromJson(result, AddressResponse.class);
            if (response.getReturn_code().equals("1")) {
                activity.searchResults.clear();
                activity.allResults.clear();
                activity.searchResults.addAll(response.getResults());
                for (AddressResults addr : activity.searchResults) {
                    // Names are overwritten with the address before copying, so allResults holds
                    // the renamed entries too.
                    addr.setName(addr.getAddress());
                }
                activity.allResults.addAll(activity.searchResults);
            }
        }
        activity.requestPlaces(true);
    }
}
