/*
 * Handles the reply to a like sent from HotListFragment. Return code "1" adds one to that
 * picture's like count, redraws the list and shows the success toast. Code "2" shows the
 * already-liked toast, and other codes or unparsable JSON show nothing.
 */
package com.ralvevel.secondphase.ui.find;

import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: LikeResponseCallback  投票
 */
class LikeResponseCallback implements Callback {

	final HotListFragment fragment;

	private final int position;

	LikeResponseCallback(HotListFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onResult(String url) {
		if (url != null) {
			try {
				JSONObject object = new JSONObject(url);
				String code = object.getString("return_code");
				if (code.equals("1")) {
					
					// The count is raised in place from the position given at send time, rather
					// than by reloading the page.
					fragment.pictures.get(position).setBelike(fragment.pictures.get(position).getBelike()
							+ 1);				
					fragment.adapter.notifyDataSetChanged();
					ToastUtil.showToast(fragment.getActivity(), R.string.send_like_success);
				} else if (code.equals("2")) {
					ToastUtil.showToast(fragment.getActivity(), R.string.send_like_duplicated);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

}
