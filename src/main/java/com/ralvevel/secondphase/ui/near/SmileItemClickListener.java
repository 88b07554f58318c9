/*
 * Handles taps on PinglunDialogActivity's emoji grid. Any entry other than emojiNames index 35
 * reads the SmileUtils static field named by the adapter item and appends the rendered emoji to
 * commentEdit. Index 35 acts as backspace: before the cursor it removes a whole known emoji tag,
 * or else one character.
 */
package com.ralvevel.secondphase.ui.near;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.newfind.huanxin.ExpressionAdapter;
import com.ralvevel.newfind.huanxin.SmileUtils;

import java.lang.reflect.Field;

class SmileItemClickListener implements AdapterView.OnItemClickListener {
    final PinglunDialogActivity activity;
    private final ExpressionAdapter adapter;

    SmileItemClickListener(PinglunDialogActivity activity, ExpressionAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String filename = adapter.getItem(position);
        try {
            if (filename != activity.emojiNames.get(35)) {// 不是删除键，显示表情
                // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                Class<SmileUtils> clazz = (Class<SmileUtils>) Class
                        .forName("com.ralvevel.newfind.huanxin.SmileUtils");
                // getField finds only public fields, so each emoji name must match a public static
                // String in SmileUtils, read here with get(null).
                Field field = clazz.getField(filename);
                activity.commentEdit.append(SmileUtils.getSmiledText(activity.context, (String) field
                        .get(null)));
            } else { // 删除文字或者表情  
                if (!TextUtils.isEmpty(activity.commentEdit.getText())) {
                    int selectionStart = activity.commentEdit.getSelectionStart();// 获取光标的位置  
                    // Nothing is deleted when the cursor is at the start.
                    if (selectionStart > 0) {
                        String body = activity.commentEdit.getText().toString()
                                .substring(0, selectionStart);
                        // Example: text "hi[ab]" with the cursor at 6 finds "[" at 2 and checks
                        // "[ab]". A known key deletes positions 2 to 6; otherwise only position 5
                        // goes.
                        int tempStart = body.lastIndexOf("[");// 获取最后一个表情的位置  
                        if (tempStart != -1) {
                            CharSequence cs = body.substring(tempStart, selectionStart);
                            if (SmileUtils.containsKey(cs.toString())) {
                                activity.commentEdit.getEditableText().delete(tempStart,
                                        selectionStart);// 删除最后一个表情  
                            } else {
                                activity.commentEdit.getEditableText().delete(selectionStart - 1,
                                        selectionStart);
                            }
                        } else {
                            // Without any "[" before the cursor, only the single character before
                            // it is removed.
                            activity.commentEdit.getEditableText().delete(selectionStart - 1,
                                    selectionStart);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
