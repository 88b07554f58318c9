/*
 * Opens XiangSiPersonActivity for one liker when their entry is tapped, passing that liker's id as
 * the user_id string extra.
 */
package com.ralvevel.secondphase.ui.label;

import android.content.Intent;
import android.view.View;

import com.ralvevel.newfind.main.XiangSiPersonActivity;
import com.ralvevel.secondphase.bean.label.PraiseList;

import java.util.List;

class PraiseClickListener implements View.OnClickListener {

    private final int position;
    final LabelDetailsActivity activity;
    /**
     * A raw List: each element is cast to PraiseList on click, and position is fixed at
     * construction, so it must still index this list when the click happens.
     */
    private final List praises;

    PraiseClickListener(LabelDetailsActivity activity1, List praises,
                        int position) {
        super();

        this.activity = activity1;
        this.praises = praises;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, XiangSiPersonActivity.class);
        intent.putExtra("user_id", ((PraiseList) praises.get(position)).getId() + "");
        activity.startActivity(intent);

    }
}
