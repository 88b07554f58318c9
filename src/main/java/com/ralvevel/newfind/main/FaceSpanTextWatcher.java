/*
 * Replaces a face token just typed into the opinion input box, such as
 * "#[face/png/f_static_012.png]#", with an image span that shows the matching asset picture. Only
 * onTextChanged does any work; the other two callbacks are empty.
 */
package com.ralvevel.newfind.main;

import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class FaceSpanTextWatcher implements TextWatcher {

	final YiJianActivity activity;

	FaceSpanTextWatcher(YiJianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		try {
			// Only an insertion exactly as long as one token is checked. Typing a single
			// character, or pasting a token together with other text, leaves the token as plain
			// text.
			if (count == ("#[face/png/f_static_000.png]#").length()) {
				String str = s.subSequence(start, start + count).toString();
				String pattern = "(\\#\\[face/png/f_static_)\\d{3}(.png\\]\\#)";
				Pattern p = Pattern.compile(pattern);
				Matcher m = p.matcher(str);

				if (m.matches()) {
					// Strips the "#[" and "]#" wrappers, so "#[face/png/f_static_012.png]#"
					// becomes "face/png/f_static_012.png", the asset path opened below.
					String png = str.substring("#[".length(),
							str.length() - "]#".length());

					// The span goes onto the edit field's own text.
					activity.inputEditText.getText().setSpan(
							new ImageSpan(activity, BitmapFactory
									.decodeStream(activity.getAssets().open(png))),
							start, start + count,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		} catch (Exception e) {
			// A missing asset or any other failure is only logged, and the token stays as plain
			// text.
			e.printStackTrace();
		}

	}

}
