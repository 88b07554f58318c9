/*
 * Opens MainPhotoActivity for the tapped row of SixinFragment's list and passes that row's picture
 * id as a string extra named picture_id.
 */
package com.ralvevel.newfind.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.newfind.main.MainPhotoActivity;

class SixinItemClickListener implements AdapterView.OnItemClickListener{

	final SixinFragment fragment;
	
	SixinItemClickListener(SixinFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

		Intent intent = new Intent(fragment.getActivity(),MainPhotoActivity.class);
		Log.d("arg2", position+"");
		// position-1 because the list's header row takes position 0; a click on the header itself
		// is ignored.
		if (position < 1) {
			return;
		}
		// Example: a tap at position 3 reads messages.get(2) and sends its picture id, for
		// instance 41, as "41".
		intent.putExtra("picture_id", String.valueOf(fragment.messages.get(position-1).getPictureId()));
		fragment.startActivity(intent);
		
	}
	
}
