/*
 * Toggles one label view between its normal and marked-for-deletion looks on each click, keeping
 * LabelActivity.pendingIds in step. Marking adds the view's tag as a string. Unmarking removes the
 * first matching entry and restores the blue look.
 */
package com.ralvevel.secondphase.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import com.ralvevel.newfind.R;

class LabelToggleListener implements View.OnClickListener
{
	final LabelActivity activity;
	/**
	 * This is per-listener state, so one instance serves one label view. It starts true, so the
	 * first click marks the label.
	 */
	boolean IsSelected;

	LabelToggleListener(LabelActivity activity) {
		this.activity = activity;
		IsSelected = true;
	}

	@Override
	public void onClick(View arg0) {
		if (!IsSelected) {
			if (activity.pendingIds.size() > 0) {
				for (int i = 0; i < activity.pendingIds.size(); i++) {
					if (activity.pendingIds.get(i).equals(arg0.getTag())) {
						activity.pendingIds.remove(i);
						break;
					}
				}
			}
			arg0.setBackgroundColor(activity.getResources()
					.getColor(R.color.label_bg_blue));
			TextView labelText = (TextView) arg0
					.findViewById(R.id.tv_label);
			labelText.setBackgroundColor(activity.getResources()
					.getColor(R.color.label_bg_blue));
			arg0.findViewById(R.id.iv_makting_label).setBackgroundColor(
					activity.getResources().getColor(
							R.color.label_bg_blue));
			labelText.setTextColor(Color.WHITE);
		} else {
			arg0.setBackgroundColor(activity.getResources()
					.getColor(R.color.label_bg_red));
			activity.pendingIds.add(String.valueOf(arg0.getTag()));
			arg0.findViewById(R.id.iv_makting_label).setBackgroundColor(
					activity.getResources().getColor(R.color.half_bule));
			TextView labelText = (TextView) arg0
					.findViewById(R.id.tv_label);
			labelText.setBackgroundColor(Color.WHITE);
			labelText.setTextColor(activity.getResources().getColor(
					R.color.label_text_blue));
		}
		// Flips the flag, for example from true to false after marking, so the next click unmarks.
		IsSelected = !IsSelected ? true : false;// 改变选中状态
	}
}
