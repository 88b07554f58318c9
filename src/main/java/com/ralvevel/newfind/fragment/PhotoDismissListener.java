/*
 * Restores the host window to full opacity when the photo picker popup closes. This undoes the 0.5
 * alpha that PhotoFragment.showPhotoPicker sets just before showing the popup.
 */
package com.ralvevel.newfind.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PhotoDismissListener implements PopupWindow.OnDismissListener{
	
	final PhotoFragment fragment;
	
	PhotoDismissListener(PhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams params =fragment.getActivity().getWindow().getAttributes(); 
		params.alpha=1f; 
		fragment.getActivity().getWindow().setAttributes(params); 
	}
}
