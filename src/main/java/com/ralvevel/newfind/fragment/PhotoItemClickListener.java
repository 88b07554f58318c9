/*
 * Opens MainPhotoActivity for a clicked entry of photoListThree, which holds the "pairen"
 * pictures, and passes that entry's picture_id in a Bundle.
 */
package com.ralvevel.newfind.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.newfind.main.MainPhotoActivity;

import java.util.Map;

class PhotoItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final PersonalHandler fragment;

	PhotoItemClickListener(PersonalHandler personalhandler) {
		fragment = personalhandler;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// Clicks past the end of the list are ignored, so get(i) below cannot go out of range.
		if (i >= fragment.fragment.photoListThree.size()) {
			return;
		}
		Intent intent = new Intent(fragment.fragment.getActivity(),
				MainPhotoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("picture_id", ((Map) fragment.fragment.photoListThree.get(i))
				.get("picture_id").toString());
		intent.putExtras(bundle);
		Log.i("123", "bundle111111111111---------"
				+ ((Map) fragment.fragment.photoListThree.get(i)).get("picture_id")
						.toString());
		fragment.fragment.startActivity(intent);
	}
}
