/*
 * Handles a tap in the photo-source popup on the personal page. It always dismisses the popup
 * first, then either launches the camera to write into a new file or opens the gallery picker.
 * Before either one starts, it records state in the "newCapturePhotoPath" preferences. Both
 * intents are started from the host activity, so the camera result arrives there with request code
 * 1 and the gallery result with request code 2.
 */
package com.ralvevel.newfind.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.util.FileUtils;

import java.io.File;

class AvatarPickClickListener implements OnClickListener {

	final PersonalFragment fragment;

	AvatarPickClickListener(PersonalFragment personalFragment) {
		this.fragment = personalFragment;
	}

	@Override
	public void onClick(View v) {
		// The popup is dismissed before the id check, so it closes even for an id that matches
		// neither button.
		fragment.popupWindow.dismiss();
		switch (v.getId()) {

		case R.id.btn_take_photo:
			Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
			AppConfig.cameraStarted = true;
			intent2.putExtra("return-data", true);

			// The same file path is stored in three places: the fragment field,
			// AppConfig.capturePath and the preference key "key-first". Whichever one the result
			// handling reads, they must stay in step.
			fragment.imagePath = fragment
					.createImageFile();
			AppConfig.capturePath = fragment.imagePath;

			SharedPreferences share = fragment
					.getActivity().getSharedPreferences(
							"newCapturePhotoPath", 0);
			Editor edit = share.edit();
			edit.putString("key-first", fragment.imagePath);
			// Both branches write "zipai" here, while PhotoCaptureCallback writes "zhaoxiang" to
			// the same key, so the flag tells the two capture flows apart.
			edit.putString("ZipaiFlag", "zipai");
			edit.commit();
			intent2.putExtra("output",
					FileUtils.getContentUri(fragment.getActivity(), new File(fragment.imagePath)));
			// Started through the activity rather than the fragment, so request code 1 is
			// delivered to the activity's onActivityResult.
			fragment.getActivity().startActivityForResult(intent2, 1);
			break;
		case R.id.btn_pick_photo:
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			SharedPreferences share2 = fragment.getActivity()
					.getSharedPreferences("newCapturePhotoPath", 0);
			Editor edit2 = share2.edit();
			edit2.putString("ZipaiFlag", "zipai");
			edit2.commit();
			intent.setType("image/*");
			fragment.getActivity().startActivityForResult(intent, 2);
			break;
		default:
			break;
		}
	}

}
