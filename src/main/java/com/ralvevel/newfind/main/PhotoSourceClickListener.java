/*
 * Handles taps in the photo-source popup: it always closes the popup, then either starts a camera
 * capture into a newly created file path or opens the gallery picker, using request codes 1 and 2
 * respectively for the activity's result handling.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.view.View;

import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.util.FileUtils;

import java.io.File;

class PhotoSourceClickListener implements View.OnClickListener {
	final MessageActivity activity;

	PhotoSourceClickListener(MessageActivity messageActivity) {
		this.activity = messageActivity;
	}
	@Override
	public void onClick(View v) {
		// Closing the popup before the switch means it closes even for an unrecognised view id.
		activity.picPopupWindow.dismiss();
		 switch (v.getId()) { 
		    case R.id.btn_take_photo:// 拍照 
		         Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE"); 
		         getImageByCamera.putExtra("return-data", true);
		         activity.picturePath = activity.createImageFilePath();
		         
		         SharedPreferences.Editor editor = activity.getSharedPreferences("newCapturePhotoPath",
		        		 Context.MODE_PRIVATE).edit();
		         editor.putString("key", activity.picturePath);
		         // commit writes the saved path synchronously, so it is stored before the camera
		         // activity starts.
		         editor.commit();
		         
		         // With EXTRA_OUTPUT set, the camera saves the image to this file's URI.
		         getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getContentUri(activity, new File(activity.picturePath))); 
		         activity.startActivityForResult(getImageByCamera, 1); 
		         break; 
		     case R.id.btn_pick_photo:// 相册选择图片 
		         Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI); 
		         intent.setType("image/*"); 
		         activity.startActivityForResult(intent, 2); 
		         break; 
		     default: 
		         break; 
		    } 
	}
}
