/*
 * Handles taps on items of NearListFragment's listPictures, reached through the NearListCallback
 * that installed it. An item whose isIsliked is true calls deletePicture with its id and position;
 * otherwise the only-one-like toast is shown.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;

import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.adapter.grade.OnPictureItemListener;
import com.ralvevel.secondphase.util.ToastUtil;

class PictureLikeClickListener implements OnPictureItemListener{
	final NearListCallback callback;
	PictureLikeClickListener(NearListCallback callback){
		this.callback = callback;
	}
	@Override
	public void onItemClick(View v, int position)
	{
		// 如果是用户已经点赞过的情况下
		if (callback.fragment.listPictures.get(position).isIsliked())
		{
			callback.fragment.deletePicture(callback.fragment.listPictures
					.get(position).getId(), position);
		} else
		{
			ToastUtil.showToast(callback.fragment.getActivity(),
					R.string.onlylikeone);
		}
	}
}
