/*
 * Uses the position captured when the animation was set up, so chatList must not have shifted
 * since then; the row is removed and the list refreshed before the view is put back.
 */
package com.ralvevel.newfind.adaper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 
 * 描述           删除条目的动画结束后移除数据并恢复条目视图
 */
class RemoveItemAnimatorListener extends AnimatorListenerAdapter {

	final ChatListAdapter adapter;
	private final int height;
	private final View itemView;
	private final int position;

	RemoveItemAnimatorListener(ChatListAdapter chatlistadapter, int i, View view,
			int j) {
		adapter = chatlistadapter;
		position = i;
		itemView = view;
		height = j;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		adapter.chatList.remove(position);
		adapter.notifyDataSetChanged();
		// The view is reset after the data change because the list may reuse it for another row,
		// which would otherwise appear faded, shifted or with the animated height.
		com.nineoldandroids.view.ViewHelper.setAlpha(itemView, 1.0F);
		com.nineoldandroids.view.ViewHelper.setTranslationX(itemView, 0.0F);
		ViewGroup.LayoutParams layoutparams = itemView
				.getLayoutParams();
		layoutparams.height = height;
		itemView.setLayoutParams(layoutparams);
	}
}
