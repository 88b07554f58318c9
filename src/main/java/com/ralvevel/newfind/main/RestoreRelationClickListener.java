/*
 * Handles the restore button for one blacklisted user. It shows a toast, starts a
 * DeleteBlacklistTask with a URL built from AppConfig.userId and that user's id, then finishes the
 * blacklist activity. The toast appears before the request runs and whatever its result.
 */
package com.ralvevel.newfind.main;

import android.view.View;
import android.widget.Toast;

import com.ralvevel.newfind.model.BlacklistItem;
import com.ralvevel.newfind.utils.AppConfig;

class RestoreRelationClickListener
    implements android.view.View.OnClickListener
{

    final BlacklistAdapter adapter;
    private final BlacklistItem user;

    RestoreRelationClickListener(BlacklistAdapter blacklistadapter, BlacklistItem blacklistuser)
    {
        adapter = blacklistadapter;
        user = blacklistuser;
    }

    public void onClick(View view)
    {
        Toast.makeText(adapter.context, "\u6062\u590D\u5173\u7CFB\u6210\u529F\uFF01", Toast.LENGTH_LONG).show();
        // Yields baseUrl followed by
        // "BlacklistAction_deleteBlacklist.action?user_id=U&target_user=T" for user U and target
        // T.
        String s = (new StringBuilder(String.valueOf(AppConfig.baseUrl))).append("BlacklistAction_deleteBlacklist.action?user_id=").append(AppConfig.userId).append("&target_user=").append(user.getId()).toString();
        (new DeleteBlacklistTask(adapter.activity, adapter.context, s, adapter.cookie)).execute(new Void[0]);
        adapter.activity.finish();
    }
}
