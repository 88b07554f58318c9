/*
 * Confirm button of the forced update dialog for undotted versions: it opens the download page but
 * leaves dialog3 showing, so the update prompt is still there on return.
 */
package com.ralvevel.secondphase.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UpdateOpenSiteNoDismissListener implements View.OnClickListener {
    final VersionCheckCallback owner;

    UpdateOpenSiteNoDismissListener(VersionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("http://download.example");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        this.owner.activity.startActivity(intent);
    }
}
