/*
 * Handles the server's reply to a like request for one picture position in NearListFragment. A
 * return_code of "1" shows a toast and adds one to that picture's like count, then refreshes the
 * matching adapter. A return_code of "2" means the user already liked it, and any other code or a
 * null reply changes nothing.
 */
package com.ralvevel.secondphase.ui.near;

import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LikeCallback implements Callback{
	private final int position;
	final NearListFragment fragment;
	LikeCallback(NearListFragment fragment, int position){
		this.fragment = fragment;
		this.position = position;
	}
	@Override
	public void onResult(String results) {
		if (results != null) {
			JSONObject json;
			try {
				json = new JSONObject(results);
				String return_code = json.getString("return_code");
				if (return_code.equals("1")) {
					Toast.makeText(fragment.getActivity(),
							R.string.has_been_give_like,
							Toast.LENGTH_SHORT).show();
					// The count is bumped in whichever list is selected now, nearPictures or
					// listPictures, so position must index that list.
					if (fragment.nearSelected) {
						fragment.nearPictures.get(position)
								.setBelike(fragment.nearPictures
										.get(position).getBelike() + 1);
						fragment.nearAdapter.notifyDataSetChanged();
					}else{
						fragment.listPictures.get(position).setBelike(
								fragment.listPictures.get(position).getBelike() + 1);
						fragment.listAdapter.notifyDataSetChanged();
					}
				} else if (return_code.equals("2")) {
					// 这时说明已经喜欢过了
					ToastUtil.showToast(fragment.getActivity(),
							R.string.onlylikeone);
				}
			} catch (JSONException e) {
				// Malformed JSON or a missing return_code is only logged; no toast is shown.
				e.printStackTrace();
			}
		}
	
	}
}
