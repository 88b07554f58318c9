/*
 * Confirm button of the required dialog for a new major version: it launches the download page and
 * keeps dialog3 open, leaving update or exit as the choices.
 */
package com.ralvevel.secondphase.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UpdateOpenSiteOnlyListener implements View.OnClickListener {
    final VersionCheckCallback owner;

    UpdateOpenSiteOnlyListener(VersionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("http://download.example");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        this.owner.activity.startActivity(intent);
    }
}
