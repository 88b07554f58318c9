/*
 * Parses the labels JSON for FriendDynamicFragment and merges it into the fragment's labels by
 * mode: 0 and 1 replace, and 2 appends. A null result does nothing, and in that case the refresh
 * indicators are not stopped either.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.adapter.LabelsAdapter;
import com.ralvevel.secondphase.bean.LabelsResponse;
import com.ralvevel.secondphase.callback.Callback;

class LabelsResponseCallback implements Callback {
	final FriendDynamicFragment fragment;
	LabelsResponseCallback(FriendDynamicFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String result) {
		try {
			if (result != null) {
				com.google.gson.Gson gson = new com.google.gson.Gson();
				fragment.response = gson.fromJson(result, LabelsResponse.class);
				fragment.fetchedLabels = fragment.response.getLabels();
				/*刷新*/
				if (fragment.mode == 0) {
					fragment.labels.clear();
					fragment.labels.addAll(fragment.fetchedLabels);
				} else if (fragment.mode == 1) {		
					fragment.labels.clear();
					fragment.labels.addAll(fragment.fetchedLabels);
					
					
				} else if (fragment.mode == 2) {  /*加载更多*/

					fragment.labels.addAll(fragment.fetchedLabels);
					
				}
				/*适配*/
				fragment.labelsAdapter = new LabelsAdapter(fragment.getActivity(), fragment.labels, R.layout.listview_label_item);
				// A new adapter is set on every reply, which puts the list back at its top; the
				// selection below restores a position after load-more.
				fragment.listView.setAdapter(fragment.labelsAdapter);
				/*为了页面加载更多时停留在上次显示的position*/
				if (fragment.mode==2 && fragment.labels.size()-fragment.fetchedLabels.size()>2  ) {
					// Example: 10 old items plus 10 appended gives setSelection(8), two rows above
					// the first new item. With 2 or fewer old items, no selection is set.
					fragment.listView.setSelection(fragment.labels.size()-fragment.fetchedLabels.size()-2); 
				}
				fragment.finishRefresh();
				
				
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			Toast.makeText(fragment.getActivity(), "JSON解析异常", Toast.LENGTH_SHORT).show();
		}
	}
}
