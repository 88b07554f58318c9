/*
 * Handles a tap on the selfie grid while it holds no photos. It hides the soft keyboard when some
 * view has focus, then builds a new SelectPicPopupWindow wired to the fragment's clickListener and
 * shows it at the bottom center of the message_main view. PersonalHandler installs this listener
 * for message 3 when tagList is empty.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.SelectPicPopupWindow;

class AddPhotoItemClickListener implements AdapterView.OnItemClickListener {

    final PersonalHandler handler;

    AddPhotoItemClickListener(PersonalHandler h) {
        handler = h;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        InputMethodManager m = (InputMethodManager) handler.fragment.getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus can be null; the keyboard is only hidden when a view holds focus.
        View focus = handler.fragment.getActivity().getCurrentFocus();
        if (focus != null) {
            m.hideSoftInputFromWindow(focus
                    .getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Storing the popup on the fragment replaces any earlier instance, so later code that
        // reads picPopupWindow sees the one shown now.
        handler.fragment.picPopupWindow = new SelectPicPopupWindow(
                handler.fragment.getActivity(), handler.fragment.clickListener);
        handler.fragment.picPopupWindow.showAtLocation((View) handler.fragment.getActivity()
                .findViewById(R.id.message_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
