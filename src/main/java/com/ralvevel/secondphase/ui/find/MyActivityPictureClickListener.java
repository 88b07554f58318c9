package com.ralvevel.secondphase.ui.find;

import android.view.View;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.OnMyActivityPictureClickListener;
import com.ralvevel.secondphase.bean.find.MyActivitiesList;

/**
 * Handles clicks inside a picture of one of the user's activities; groupPosition indexes
 * myActivities and childPosition its pictures.
 */
class MyActivityPictureClickListener implements OnMyActivityPictureClickListener {
	final MyActivitiesCallback parent;

	MyActivityPictureClickListener(MyActivitiesCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onPictureClick(View view, int groupPosition, int childPosition) {
		if (view.getId() != R.id.rl_like) {
			// The quit click sends the activity id and picture id along with both positions so the
			// reply can remove that exact picture.
			if (view.getId() == R.id.imageData) {
				parent.fragment
						.requestPictureVote(
								((MyActivitiesList) this.parent.fragment.myActivities
										.get(groupPosition)).getId(),
								((MyActivitiesList) this.parent.fragment.myActivities
										.get(groupPosition))
										.getPictures().get(childPosition)
										.getPicture_id(), groupPosition,
								childPosition);
				return;
			}
		} else {
			// Any other view id does nothing; the like click sends the user id and picture id.
			String photoUrl = AppConfig.belikeUrl
					+ "user_id="
					+ AppConfig.userId
					+ "&picture_id="
					+ ((MyActivitiesList) this.parent.fragment.myActivities
							.get(groupPosition)).getPictures()
							.get(childPosition).getPicture_id();
			parent.fragment.requestPhotoPage(photoUrl, groupPosition,
					childPosition);
		}
	}
}
