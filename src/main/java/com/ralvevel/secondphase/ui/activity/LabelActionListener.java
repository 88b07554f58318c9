/*
 * Handles the label screen's buttons. Back finishes the screen and add opens the add dialog.
 * Delete shows the chosen tag names in a toast, then asks LabelActivity to delete the ids
 * collected in pendingIds.
 */
package com.ralvevel.secondphase.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.util.DebugLog;

import java.util.ArrayList;

class LabelActionListener implements View.OnClickListener
{
	final LabelActivity activity;

	LabelActionListener(LabelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.icon_back:
			activity.finish();
			break;
		case R.id.btn_addlabel:
			activity.showAddDialog();
			break;
		case R.id.btn_delete:
			// Null and empty entries are skipped, and this list only feeds the toast.
			ArrayList<String> tCheckList = new ArrayList<String>();
			for (int i = 0; i < activity.selectedTags.size(); i++) {
				if (activity.selectedTags.get(i) != null
						&& !"".equals(activity.selectedTags
								.get(i)))
				tCheckList.add(activity.selectedTags.get(i));
			}
			Toast.makeText(activity, tCheckList.toString(),
					Toast.LENGTH_SHORT).show();
			DebugLog.log("deleteTag",
					activity.pendingIds.toString());
			// Nothing is sent when no label has been marked.
			if (activity.pendingIds.size() > 0) {
				activity.deleteLabels(activity.pendingIds);
			}
			break;
		}
	}
}
