/*
 * Handles taps in the emoji grid of the post editor. A normal entry is found by its file name,
 * turned into an emoji span and appended to the text. The entry matching expressions.get(35)
 * instead deletes backwards from the cursor: a whole emoji code when one ends there, otherwise a
 * single character. Any exception thrown along the way is caught, and the tap then has no effect.
 */
package com.ralvevel.secondphase.ui.near;

import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.newfind.huanxin.ExpressionAdapter;
import com.ralvevel.newfind.huanxin.SmileUtils;

import java.lang.reflect.Field;

/**
 * Inserts the tapped emoji into the post text, or acts as backspace for entry 35.
 */
class EditorSmileItemClickListener implements AdapterView.OnItemClickListener {
	final EditorTextActivity activity;
	/**
	 * Supplies the emoji file name for each tapped position.
	 */
	private final ExpressionAdapter smileAdapter;

	EditorSmileItemClickListener(EditorTextActivity activity,
			ExpressionAdapter smileAdapter) {
		this.activity = activity;
		this.smileAdapter = smileAdapter;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String filename = smileAdapter.getItem(position);
		try {

			// Reference comparison: only the same string object as entry 35 counts as the delete
			// key.
			if (filename != activity.expressions.get(35)) {

				// The file name must be a public static String field of SmileUtils; its value is
				// the text code inserted.
				Field field = Class.forName(
						"com.ralvevel.newfind.huanxin.SmileUtils")
						.getField(filename);
				// The field value is read with get(null) because the field is static;
				// getSmiledText turns that text into styled text.
				Spannable ss = SmileUtils.getSmiledText(activity.context,
						(String) field.get(null));
				// append adds the emoji at the end of the text, not at the cursor.
				activity.contentEdit.append(ss);
			} else {
				// An empty text has nothing to delete.
				if (!TextUtils.isEmpty(activity.contentEdit.getText())) {

					int selectionStart = activity.contentEdit
							.getSelectionStart();// 获取光标的位置

					// Nothing is deleted when the cursor is at the start.
					if (selectionStart > 0) {
						// Only the text before the cursor is searched, so an emoji after the
						// cursor is left alone.
						String body = activity.contentEdit.getText().toString()
								.substring(0, selectionStart);
						// Take the text ab[x] with the cursor at 5: the last [ is at 2, so [x] is
						// checked, and characters 2 to 5 are removed if it is a known code, or
						// only the ] at 4 if it is not.
						int lastIndexOf = body.lastIndexOf("[");
						if (lastIndexOf != -1) {
							CharSequence cs = body.substring(lastIndexOf,
									selectionStart).toString();
							// If the text before the cursor from the last "[" is a known emoji
							// code, the whole code is removed; otherwise one character.
							if (SmileUtils.containsKey(cs.toString()))
								activity.contentEdit.getEditableText().delete(
										lastIndexOf, selectionStart);
							else
								activity.contentEdit.getEditableText().delete(
										selectionStart - 1, selectionStart);
						} else {
							// With no "[" before the cursor, a single character is removed.
							activity.contentEdit.getEditableText().delete(
									selectionStart - 1, selectionStart);
						}
					}
				}

			}

		} catch (Exception e) {
		}

	}

}
