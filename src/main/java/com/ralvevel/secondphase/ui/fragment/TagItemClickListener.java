/*
 * Handles taps on the selfie grid once it holds photos. A tap on the last cell, at position
 * adapter count minus one, hides the soft keyboard and opens the photo source popup. Any other
 * cell opens LabelDetailsActivity for that selfie's picture_id. The popup path shares the
 * fragment's picPopupWindow field and clickListener with AddPhotoItemClickListener.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.SelectPicPopupWindow;
import com.ralvevel.secondphase.ui.label.LabelDetailsActivity;

class TagItemClickListener implements AdapterView.OnItemClickListener {

    final PersonalHandler handler;

    TagItemClickListener(PersonalHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        view.setFocusable(false);
        // With 4 selfies and a count of 5, position 4 opens the popup and positions 0 to 3 open
        // details. If the count equals the list size, the last selfie opens the popup instead.
        if (position == parent.getCount() - 1) {
            InputMethodManager m = (InputMethodManager) handler.fragment.getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view has focus, and then hiding is skipped.
            View focus = handler.fragment.getActivity().getCurrentFocus();
            if (focus != null) {
                m.hideSoftInputFromWindow(focus
                        .getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            handler.fragment.picPopupWindow = new SelectPicPopupWindow(
                    handler.fragment.getActivity(), handler.fragment.clickListener);
            handler.fragment.picPopupWindow.showAtLocation((View) handler.fragment.getActivity()
                    .findViewById(R.id.message_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } else {
            // Positions at or beyond tagList's size are ignored, so get(position) below stays in
            // range.
            if (position >= handler.fragment.tagList.size()) return;
            Intent intent = new Intent(handler.fragment.getActivity(),
                    LabelDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", handler.fragment.tagList.get(position)
                    .get("picture_id").toString());
            intent.putExtras(bundle);
            handler.fragment.startActivity(intent);

        }
    }
}
