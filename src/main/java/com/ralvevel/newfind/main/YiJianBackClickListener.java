/*
 * Finishes YiJianActivity on any click of the view it is attached to, whatever the view id.
 */
package com.ralvevel.newfind.main;

import android.view.View;

class YiJianBackClickListener
    implements android.view.View.OnClickListener
{

    final YiJianActivity activity;

    YiJianBackClickListener(YiJianActivity yijianactivity)
    {
        activity = yijianactivity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
