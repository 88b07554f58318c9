/*
 * Opens a bottom popup with two choices, take a photo or pick one from the album, as soon as its
 * activity is created, and dims the window while the popup is up. The user's choice goes to a
 * PhotoCaptureCallback and the dismissal goes to a PhotoDismissListener; both hold this fragment.
 * The popup is built with the context field, which onActivityCreated sets just before calling
 * showPhotoPicker.
 */
package com.ralvevel.newfind.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.umeng.analytics.MobclickAgent;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.util.OptionsPopup;

import java.io.File;
import java.util.UUID;

public class PhotoFragment extends Fragment {
	
		private FragmentManager fragmentManager;
		
		Context context;
		
		String title;
		
		public PhotoFragment() {
		}
		
		/**
		 * Sets AppConfig.needShowBack, then halves the window alpha. Only the dismiss listener
		 * restores the alpha, so the two must stay paired or the window stays dimmed.
		 */
		private void showPhotoPicker(){
			AppConfig.needShowBack = true;
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			// The item order sets the indexes the callback receives: 0 is take a photo, 1 is pick
			// from the album.
			String[] items = new String[]{"拍照","从相册中选取"};
			WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
			params.alpha=0.5f;
			getActivity().getWindow().setAttributes(params);
			OptionsPopup pop = new OptionsPopup(context,items,true,null);
			pop.setListener(new PhotoCaptureCallback(PhotoFragment.this));
			pop.showAtLocation(getActivity().getWindow().getDecorView().getRootView(),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			pop.setOnDismissListener(new PhotoDismissListener(PhotoFragment.this));
		}
		
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			
			// Must be set before showPhotoPicker runs, because the popup is constructed from this
			// context.
			context = getActivity();
			
			fragmentManager = getActivity().getSupportFragmentManager();
			
			showPhotoPicker();
		}
		
		/**
		 * Returns a fresh DCIM path named by a random UUID with a .jpg suffix and creates the DCIM
		 * directory if it is absent. The file itself is left for the caller to write.
		 */
		final String createImageFile() {
			String uuid = UUID.randomUUID().toString();
			File dir = Environment.getExternalStorageDirectory();
			String root = dir.getAbsolutePath() + File.separator + "DCIM";
			File rootDir = new File(root);
			if (!rootDir.exists())
				rootDir.mkdirs();
			return root + File.separator + uuid	+ ".jpg";
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			return inflater.inflate(R.layout.fragment_photo_pick_layout, container,false);
		}

		@Override
		public void onPause() {
			super.onPause();
			
			MobclickAgent.onPageStart("PhotoFragment");
		}

		@Override
		public void onResume() {
			super.onResume();
			
			MobclickAgent.onPageEnd("PhotoFragment");
		}

		@Override
		public void setUserVisibleHint(boolean isVisibleToUser) {
			super.setUserVisibleHint(isVisibleToUser);
		}
		
		
		
}
