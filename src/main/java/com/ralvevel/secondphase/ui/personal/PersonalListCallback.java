/*
 * Feeds one page of the picture list reply into the list activity's adapter. On return code "1" a
 * refresh replaces pictureList with the new page, while a load-more appends it. The list view's
 * loading state ends in every case, including a null reply or a failed code.
 */
package com.ralvevel.secondphase.ui.personal;

import com.ralvevel.secondphase.bean.personal.PersonalListResponse;
import com.ralvevel.secondphase.callback.Callback;

class PersonalListCallback implements Callback {
    final PersonalListActivity activity;

    PersonalListCallback(PersonalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String jsonResult) {
        if (jsonResult != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            PersonalListResponse response = gson.fromJson(jsonResult, PersonalListResponse.class);
            if (response.getReturn_code().equals("1")) {
                // The previous page's list object is cleared before the field is pointed at the
                // response's list.
                activity.newPictures.clear();
                activity.newPictures = response.getPictures();
                if (!activity.loadingMore) {
                    activity.pictureList.clear();
                    activity.pictureList.addAll(activity.newPictures);
                } else {
                    activity.pictureList.addAll(activity.newPictures);
                }
                activity.adapter.notifyDataSetChanged();
            }
        }
        activity.listView.onLoadComplete();
    }

}
