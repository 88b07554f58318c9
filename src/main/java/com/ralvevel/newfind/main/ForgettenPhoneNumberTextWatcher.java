/*
 * Formats ForgettenActivity's phoneNumberEdit as the user types, adding dashes so the number reads
 * 3-4-4. All the work happens in onTextChanged, which rewrites the field through setText and moves
 * the cursor to the end.
 */
package com.ralvevel.newfind.main;

import android.text.Editable;
import android.text.TextWatcher;

class ForgettenPhoneNumberTextWatcher implements TextWatcher{

	final ForgettenActivity activity;
	
	ForgettenPhoneNumberTextWatcher(ForgettenActivity activity) {
		this.activity = activity;
	}
	@Override
	public void afterTextChanged(Editable s) {
		int textLength = s.length();
		
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String content = s.toString();
		
		// Adds a dash after the 3rd and 7th digit as they are typed, giving the form 3-4-4, e.g.
		// "138-1234-5678".
		if((content.length() == 3 && start == 2) || (content.length() == 8 && start == 7) ){
			// Deleting the dash from "138-" leaves "138" with start 3, so the dash is not put
			// back.
			content += "-";
			// setText makes the EditText call onTextChanged again with start 0, so none of the
			// start-based checks match and no second dash is added.
			activity.phoneNumberEdit.setText(content);
			// setText replaces the content, so the cursor is moved back to the end or typing would
			// continue at the start.
			activity.phoneNumberEdit.setSelection(content.length());
		}
		
		// Catches a 4th character typed straight after 3 digits (e.g. pasted or fast input),
		// moving it behind a newly inserted dash.
		if(content.length() == 4 && start == 3){
			content = content.substring(0, 3) + "-" + content.substring(3, 4);
			activity.phoneNumberEdit.setText(content);
			activity.phoneNumberEdit.setSelection(content.length());
		}

		// The same repair at the second dash: "138-12345" with start 8 becomes "138-1234-5".
		if(content.length() == 9 && start == 8){
			content = content.substring(0, 8) + "-" + content.substring(8, 9);
			activity.phoneNumberEdit.setText(content);
			activity.phoneNumberEdit.setSelection(content.length());
		}

	}

}
