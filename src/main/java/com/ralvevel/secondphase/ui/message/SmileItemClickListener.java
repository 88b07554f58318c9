/*
 * Turns taps on the emoji grid into edits of the chat input. An emoji name is resolved by
 * reflection to a public static String field of SmileUtils, converted to its smiley text and
 * appended. The delete key removes either a whole emoji token or one character before the cursor.
 * Any exception, such as a missing field, is swallowed, so such a tap changes nothing.
 */
package com.ralvevel.secondphase.ui.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.newfind.huanxin.ExpressionAdapter;
import com.ralvevel.newfind.huanxin.SmileUtils;

import java.lang.reflect.Field;

// 表情项点击事件
class SmileItemClickListener implements AdapterView.OnItemClickListener {
	final ChatActivityNew chatActivity;
	private final ExpressionAdapter expressionAdapter;

	SmileItemClickListener(final ChatActivityNew chatActivity,final ExpressionAdapter ea) {
		this.chatActivity = chatActivity;
		this.expressionAdapter = ea;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String filename = expressionAdapter.getItem(position);
		try {
			// 更多按钮可见时不处理表情点击
			if (chatActivity.moreButton.getVisibility() != View.VISIBLE) {

				if (filename != "delete_expression") { // 不是删除键，显示表情
					// 这里用的reflect，所以之前要在SmileUtils定义好表情名字
					Class clz = Class
							.forName("com.ralvevel.newfind.huanxin.SmileUtils");
					// getField finds public fields only, and field.get(null) needs the field to be
					// static. The adapter's item name must match the field name exactly.
					Field field = clz.getField(filename);
					chatActivity.inputEdit.append(SmileUtils.getSmiledText(
							chatActivity.context, (String) field.get(null)));
				} else { // 删除文字或者表情
					if (!TextUtils.isEmpty(chatActivity.inputEdit.getText())) {

						int selectionStart = chatActivity.inputEdit
								.getSelectionStart();// 获取光标的位置
						// With the cursor at position 0 there is nothing before it to delete.
						if (selectionStart > 0) {
							String body = chatActivity.inputEdit.getText()
									.toString();
							String tempStr = body.substring(0, selectionStart);
							// Only the last "[" before the cursor is checked. Example: for "hi[a]"
							// with the cursor at 5, the candidate is "[a]", which is removed whole
							// if SmileUtils contains that key; otherwise only the "]" is deleted.
							int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
							if (i != -1) {
								CharSequence cs = tempStr.substring(i,
										selectionStart);
								if (SmileUtils.containsKey(cs.toString()))
									chatActivity.inputEdit.getEditableText().delete(
											i, selectionStart);
								else
									chatActivity.inputEdit.getEditableText().delete(
											selectionStart - 1, selectionStart);
							} else {
								// With no "[" before the cursor, the text is treated as plain and
								// one character is deleted.
								chatActivity.inputEdit.getEditableText().delete(
										selectionStart - 1, selectionStart);
							}
						}
					}

				}
			}
		} catch (Exception e) {
		}

	}

}
