/*
 * Click handler that BelikeAdapter attaches to each row's avatar; it keeps the adapter that
 * created it.
 */
package com.ralvevel.secondphase.adapter.grade;

import android.view.View;

class BelikeClickListener implements View.OnClickListener {
    final BelikeAdapter adapter;

    BelikeClickListener(BelikeAdapter belikeAdapter) {
        super();
        this.adapter = belikeAdapter;
    }

    @Override
    public void onClick(View view) {
    }
}
