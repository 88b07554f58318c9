/*
 * Handles item clicks on the grid backed by photoListFour, the "zipai" pictures. The last cell of
 * the adapter hides the soft keyboard and shows a new SelectPicPopupWindow, anchored at the bottom
 * of personalPage. Any other cell opens MainPhotoActivity with that picture's id.
 */
package com.ralvevel.newfind.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.main.MainPhotoActivity;
import com.ralvevel.newfind.plugin.SelectPicPopupWindow;

import java.util.Map;

class GridItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final PersonalHandler fragment;

	GridItemClickListener(PersonalHandler personalhandler) {
		fragment = personalhandler;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// The last adapter position is treated as the add cell. For example, with four photos the
		// adapter count is 5, and a tap at i == 4 opens the popup.
		if (i == adapterview.getCount() - 1) {
			((InputMethodManager) fragment.fragment.getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					fragment.fragment.getActivity().getWindow().getDecorView()
							.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			// A fresh popup replaces the field each time, so later dismiss calls on
			// fragment.popupWindow act on this newest instance.
			fragment.fragment.popupWindow = new SelectPicPopupWindow(
					fragment.fragment.getActivity(),
					fragment.fragment.clickListener);
			// 显示窗口
			fragment.fragment.popupWindow.showAtLocation((View) fragment.fragment
					.getActivity().findViewById(R.id.personalPage),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		} else {
			// Positions with no backing entry are ignored, which avoids an
			// IndexOutOfBoundsException when the adapter has more cells than the list.
			if (i >= fragment.fragment.photoListFour.size()) {
				return;
			}
			Intent intent = new Intent(fragment.fragment.getActivity(),
					MainPhotoActivity.class);
			Bundle bundle = new Bundle();
			// Entries are the maps built by UserInfoLoadTask, whose "picture_id" values are
			// Strings.
			bundle.putString("picture_id", ((Map) fragment.fragment.photoListFour
					.get(i)).get("picture_id").toString());
			intent.putExtras(bundle);
			fragment.fragment.startActivity(intent);
		}
	}
}
