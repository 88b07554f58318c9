/*
 * Handles the photo picker's top bar: "left" closes the screen, "right" opens the picture preview
 * screen once a photo is selected, and other values do nothing.
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Bundle;
import android.widget.Toast;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.listener.StringListener;
import com.ralvevel.secondphase.util.StringUtils;

class ChoosePhotoTopBarListener implements StringListener {
	final NearChoosePhoto activity;

	ChoosePhotoTopBarListener(NearChoosePhoto activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(String value) {
		if (value.equals("left")) {
			ActivityNavigator.finishCurrent(activity.context);
		} else if (value.equals("right")) {
			// An empty selection blocks the move and shows a toast asking for a photo.
			if (StringUtils.isEmpty(activity.selectedPath)) {
				Toast.makeText(activity.context, "请选择一张照片", Toast.LENGTH_SHORT).show();
			} else {
				Bundle bundle = new Bundle();
				// Only the post type travels in the bundle.
				bundle.putString("type", activity.postType);
				ActivityNavigator.startActivityWithExtras(activity.context,
						NearShowPic.class, bundle);
			}
		}

	}

}
