/*
 * Handles clicks on the blacklist screen: the view with id setting_return_img finishes the
 * activity, and clicks from any other view are ignored.
 */
package com.ralvevel.newfind.main;

import android.view.View;

import com.ralvevel.newfind.R;
class BlacklistClickListener
    implements android.view.View.OnClickListener
{

    final BlacklistActivity activity;

    BlacklistClickListener(BlacklistActivity blacklistactivity)
    {
        activity = blacklistactivity;
    }

    public void onClick(View view)
    {
        switch(view.getId())
        {
        default:
            return;

        case R.id.setting_return_img: 
            activity.finish();
            break;
        }
    }
}
