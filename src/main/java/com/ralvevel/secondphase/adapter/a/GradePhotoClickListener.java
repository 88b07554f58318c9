/*
 * Opens PhotoDetailsActivity for the picture behind one rating result, passing its picture id as
 * the string extra "id". The item is captured when GradeResultAdapter binds the row. Each bind
 * replaces the listener, so a tap opens the picture of the item last bound to that view.
 */
package com.ralvevel.secondphase.adapter.a;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.secondphase.bean.message.InviteGradeList;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.near.PhotoDetailsActivity;

class GradePhotoClickListener implements View.OnClickListener {
    final GradeResultAdapter adapter;
    private final InviteGradeList grade;


    GradePhotoClickListener(GradeResultAdapter adapter, InviteGradeList grade) {
        this.adapter = adapter;
        this.grade = grade;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", grade.getPicture_id() + "");
        ActivityNavigator.startActivityWithExtras(adapter.context, PhotoDetailsActivity.class, bundle);
    }
}
