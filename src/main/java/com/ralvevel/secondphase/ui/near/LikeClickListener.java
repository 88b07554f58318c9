/*
 * Handles the per-picture button of the near list adapter. A picture marked as liked is passed to
 * the fragment's deletePicture with its id and position; any other picture shows the like_error
 * toast.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.grade.OnPictureItemListener;
import com.ralvevel.secondphase.util.ToastUtil;

class LikeClickListener implements OnPictureItemListener {
    
    /**
     * The fragment is reached through the response callback that created this listener, so the
     * nearPictures list is read at click time.
     */
    final NearListResponseCallback owner;
    
    LikeClickListener(NearListResponseCallback callback) {
        owner = callback;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (owner.fragment.nearPictures.get(position).isIsliked()) {
            owner.fragment.deletePicture(owner.fragment.nearPictures.get(position).getId(), position);
        } else {
            ToastUtil.showToast(owner.fragment.getActivity(), R.string.like_error);
        }
    }
}
