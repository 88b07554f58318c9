/*
 * Loads the grade choices into the invite-grade screen: a return_code of "1" swaps in the parsed
 * list under a new adapter.
 */
package com.ralvevel.secondphase.ui.message;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.a.GradeListAdapter;
import com.ralvevel.secondphase.bean.message.InviteGradeResponse;
import com.ralvevel.secondphase.callback.Callback;

class InviteGradeLoadCallback implements Callback {
	final InviteGradeActivity owner;
	InviteGradeLoadCallback(InviteGradeActivity owner_) {owner = owner_;}

	@Override
	public void onResult(String result) {
		if (result != null) {
			InviteGradeResponse response = new com.google.gson.Gson().fromJson(result, InviteGradeResponse.class);
			
			if (response.getReturn_code().equals("1")) {
				owner.grades.clear();
				
				owner.grades = response.getPingjiaList();
				owner.gradeAdapter = new GradeListAdapter(owner.context, owner.grades, R.layout.grade_select_item);
				owner.gradeList.setAdapter(owner.gradeAdapter);
			}
		}
		
		// Loading is stopped after a null result or another return code too, not only after a
		// successful load.
		owner.stopLoading();
	}
}
