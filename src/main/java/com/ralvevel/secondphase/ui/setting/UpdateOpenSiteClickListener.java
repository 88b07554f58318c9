/*
 * Confirm button of the optional dotted-version update dialog. It opens the download page through
 * an ACTION_VIEW intent, then dismisses dialog3 once the activity has been started.
 */
package com.ralvevel.secondphase.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UpdateOpenSiteClickListener implements View.OnClickListener {
    final VersionCheckCallback owner;

    UpdateOpenSiteClickListener(VersionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("http://download.example");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        this.owner.activity.startActivity(intent);
        this.owner.activity.dialog3.dismiss();
    }
}
