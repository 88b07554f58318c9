/*
 * Opens GradeActivity for one rating invitation, with the extras "id" (the item id as text) and
 * "type". The flg chosen by GradeListAdapter picks the type: 0 gives "grade" and every other value
 * gives "check". This matches the rate or view label that the adapter puts on the button.
 */
package com.ralvevel.secondphase.adapter.a;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.secondphase.bean.message.InviteGradeList;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.ui.grade.GradeActivity;

class GradeClickListener implements View.OnClickListener {
    final GradeListAdapter adapter;
    private final InviteGradeList grade;
    private final int flg;

    GradeClickListener(GradeListAdapter adapter, InviteGradeList grade, int flg) {
        this.adapter = adapter;
        this.grade = grade;
        this.flg = flg;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", grade.getId() + "");
        if (flg == 0) {
            bundle.putString("type", "grade");
        } else {
            bundle.putString("type", "check");
        }
        ActivityNavigator.startActivityWithExtras(adapter.context, GradeActivity.class, bundle);
    }
}
