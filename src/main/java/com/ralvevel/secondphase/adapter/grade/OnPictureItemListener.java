/*
 * Callback NearPictureAdapter fires with the row index when a row's ll block is clicked.
 */
package com.ralvevel.secondphase.adapter.grade;

import android.view.View;

/**
 * 照片列表item点击监听
 *
 */
public interface OnPictureItemListener {

    public void onItemClick(View v, int index);

}
