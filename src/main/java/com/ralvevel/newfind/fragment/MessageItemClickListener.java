/*
 * Handles a tap on a message row that is not flagged -1 by isread. It sends a mark-read request,
 * puts the row back at its index and redraws the list, then starts ProbablyActivity with the
 * sender's id, icon and nickname.
 */
package com.ralvevel.newfind.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.newfind.main.ProbablyActivity;
import com.ralvevel.newfind.utils.AppConfig;

//点击消息跳入聊天界面
class MessageItemClickListener implements AdapterView.OnItemClickListener{
    
    final KenengFragment fragment;
    
    MessageItemClickListener(KenengFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
        // position-1 accounts for a header row; a tap on the header at position 0 is ignored.
        if (position < 1) {
            return;
        }
        // A row whose isread is -1 triggers nothing: no request, no redraw and no navigation.
        if (fragment.messageList.get(position-1).getIsread()!=-1) {
            fragment.latestResponse = fragment.messageList.get(position-1);
            fragment.requestUrl = AppConfig.baseUrl + "MessageAction_isRead.action?" + "user_id=" + AppConfig.userId +
                    "&target_user_id=" + fragment.latestResponse.getUser_id();
            // The request runs in the background and is not awaited, so the activity opens
            // whatever its outcome.
            new MarkReadTask(fragment, fragment.getActivity(), fragment.requestUrl, fragment.cookie).execute();
            // Removing and re-adding the same object at the same index leaves the list content
            // unchanged; notifyDataSetChanged then redraws the rows.
            fragment.messageList.remove(position-1);
            fragment.messageList.add(position-1, fragment.latestResponse);
            fragment.adapter.notifyDataSetChanged();
            Intent intent = new Intent(fragment.getActivity(), ProbablyActivity.class);
            // The user id is sent as a string extra, not as a number.
            intent.putExtra("id", String.valueOf(fragment.latestResponse.getUser_id()));
            intent.putExtra("icon", fragment.latestResponse.getIcon());
            intent.putExtra("user_nickname", fragment.latestResponse.getNickname());
            fragment.startActivity(intent);
        }
    }
}
