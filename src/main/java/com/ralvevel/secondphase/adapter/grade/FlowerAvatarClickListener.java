/*
 * Click handler FlowerAdapter sets on each row's avatar image; it keeps that adapter as a field.
 */
package com.ralvevel.secondphase.adapter.grade;

import android.view.View;

class FlowerAvatarClickListener implements View.OnClickListener {
    final FlowerAdapter adapter;

    FlowerAvatarClickListener(FlowerAdapter flowerAdapter) {
        super();
        this.adapter = flowerAdapter;
    }

    @Override
    public void onClick(View view) {

    }
}
