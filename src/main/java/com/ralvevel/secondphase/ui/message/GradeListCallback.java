/*
 * Parses the rating list reply and, on return code "1", puts the ratings into the owner's list
 * view; the refresh indicator stops whatever the reply was.
 */
package com.ralvevel.secondphase.ui.message;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.a.GradeResultAdapter;
import com.ralvevel.secondphase.bean.message.InviteGradeResponse;
import com.ralvevel.secondphase.callback.Callback;

/**
 * The ratings of the user's pictures: they replace the list, and the loading indicators stop.
 */
class GradeListCallback implements Callback {
	final MyGradeActivity owner;

	GradeListCallback(MyGradeActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			InviteGradeResponse response = new com.google.gson.Gson().fromJson(result, InviteGradeResponse.class);
			if (response.getReturn_code().equals("1")) {
				owner.grades = response.getPingjiaList();
				// A new adapter is built on every reply instead of updating the old one, so the
				// list shows exactly the latest ratings.
				owner.gradeAdapter = new GradeResultAdapter(owner.context, owner.grades, R.layout.grade_result_normal);
				owner.gradeListView.setAdapter(owner.gradeAdapter);
			}
		}
		owner.stopListRefresh();
	}
}
