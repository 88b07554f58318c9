/*
 * Row callbacks NearCollectAdapter fires: onItemClick for the avatar and onItemSecondaryClick for
 * the ll block.
 */
package com.ralvevel.secondphase.adapter.grade;

import android.view.View;

/**
 * 收藏列表item点击监听
 *
 */
public interface OnItemActionListener {

    public void onItemClick(View v, int index);

    public void onItemSecondaryClick(View v, int index);

}
