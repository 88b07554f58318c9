/*
 * Opens LabelDetailsActivity for a tapped feed row and passes the label's id as a string extra
 * under "id".
 */
package com.ralvevel.secondphase.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.secondphase.bean.LabelsListItemResponse;
import com.ralvevel.secondphase.ui.label.LabelDetailsActivity;

class FriendDynamicItemClickListener implements AdapterView.OnItemClickListener {

	final FriendDynamicFragment fragment;
	FriendDynamicItemClickListener(FriendDynamicFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		Bundle bundle = new Bundle();
		
		// List positions are shifted down by one against labels, so position 1 reads
		// labels.get(0).
		LabelsListItemResponse item = fragment.labels.get(position - 1);
		String labelId = String.valueOf(item.getId()); // 标签的ID号
		bundle.putString("id", labelId);

		Intent intent = new Intent(fragment.getActivity(), LabelDetailsActivity.class);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}
}
