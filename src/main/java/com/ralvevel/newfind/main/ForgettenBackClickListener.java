/*
 * Finishes ForgettenActivity on any click of the view it is attached to, whatever the view id.
 */
package com.ralvevel.newfind.main;

import android.view.View;

class ForgettenBackClickListener
    implements android.view.View.OnClickListener
{

    final ForgettenActivity activity;

    ForgettenBackClickListener(ForgettenActivity forgettenactivity)
    {
        activity = forgettenactivity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
