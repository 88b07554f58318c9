/*
 * On any item click, whatever the position, hides the soft keyboard and then shows a new
 * SelectPicPopupWindow at the bottom centre of the personalPage view.
 */
package com.ralvevel.newfind.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.SelectPicPopupWindow;

class PopupClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final PersonalHandler fragment;

	PopupClickListener(PersonalHandler personalhandler) {
		fragment = personalhandler;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		((InputMethodManager) fragment.fragment.getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				fragment.fragment.getActivity().getWindow().getDecorView()
						.getApplicationWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		// Overwriting the fragment's popupWindow field makes later dismiss calls, such as the one
		// in AvatarPickClickListener, act on this instance.
		fragment.fragment.popupWindow = new SelectPicPopupWindow(fragment.fragment.getActivity(),
				fragment.fragment.clickListener);
		// 显示窗口
		fragment.fragment.popupWindow.showAtLocation((View) fragment.fragment.getActivity()
				.findViewById(R.id.personalPage), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}
