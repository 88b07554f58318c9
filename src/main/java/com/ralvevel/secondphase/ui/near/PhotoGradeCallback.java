/*
 * Shows a photo's ratings in PhotoDetailsActivity. On a return_code of "1" it replaces gradeList
 * with the server list and binds a new adapter to gradeListView.
 */
package com.ralvevel.secondphase.ui.near;

import com.ralvevel.secondphase.adapter.grade.PhotoDetailsGradeAdapter;
import com.ralvevel.secondphase.bean.near.PhotoDetailsGradeResponse;
import com.ralvevel.secondphase.callback.Callback;

import com.ralvevel.secondphase.R;
/**
 * 照片评价的回调
 */
class PhotoGradeCallback implements Callback{
    final PhotoDetailsActivity activity;

    PhotoGradeCallback(PhotoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            PhotoDetailsGradeResponse response = gson.fromJson(result, PhotoDetailsGradeResponse.class);
            if (response.getReturn_code().equals("1")) {
                activity.gradeList = response.getPingjiaList();
                // A new adapter is built on each reply, so the list shows only the latest
                // response.
                activity.gradeAdapter =
                        new PhotoDetailsGradeAdapter(activity.context,
                                activity.gradeList, R.layout.photo_details_grade_item);
                activity.gradeListView.setAdapter(activity.gradeAdapter);
            }
        }
        // Also runs for null and failed replies, ending the footer refresh in those cases.
        activity.refreshView.onFooterRefreshComplete();
    }
}
