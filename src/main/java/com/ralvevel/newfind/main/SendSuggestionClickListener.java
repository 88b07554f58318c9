/*
 * When the send button is clicked and the input is non-empty, appends the typed text to
 * messageList as a ChatInfo with flag 1. It then refreshes the adapter, scrolls to the newest row
 * and starts a SuggestionSendTask. An empty input does nothing.
 */
package com.ralvevel.newfind.main;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

class SendSuggestionClickListener
    implements android.view.View.OnClickListener
{

    final YiJianActivity activity;

    SendSuggestionClickListener(YiJianActivity yijianactivity)
    {
        activity = yijianactivity;
    }

    public void onClick(View view)
    {
        Log.i("123", "11111111\u70B9\u51FB\u4E86\u53D1\u9001\u6309\u94AE11111111");
        if(!TextUtils.isEmpty(activity.inputEditText.getText().toString()))
        {
            // Flag 1 marks the user's own message; SuggestionSendTask adds the reply with flag 0.
            activity.messageList.add(activity.createChatInfo(activity.inputEditText.getText().toString(), 1));
            activity.opinionAdapter.setData(activity.messageList);
            activity.opinionAdapter.notifyDataSetChanged();
            activity.opinionListView.setSelection(activity.messageList.size() - 1);
            activity.inputEditText.setText(activity.inputEditText.getText().toString());
            (new SuggestionSendTask(activity, activity)).execute(new Void[0]);
        }
    }
}
