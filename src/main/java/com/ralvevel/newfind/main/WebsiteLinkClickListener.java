/*
 * When the download button in the new-version dialog is tapped, hands the site address to whatever
 * app views web links, started from the version-check task's activity, and then closes that
 * dialog.
 */
package com.ralvevel.newfind.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralvevel.newfind.plugin.AlertDialog;

/**
 * 点击下载新版本
 * 
 */
class WebsiteLinkClickListener implements View.OnClickListener {

	final VersionCheckTask task;

	private final AlertDialog dialog;

	WebsiteLinkClickListener(VersionCheckTask task, AlertDialog dialog) {
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Uri myBlogUri = Uri.parse("http://website.example");
		Intent myWebsiteIntent = new Intent(Intent.ACTION_VIEW, myBlogUri);
		task.activity.startActivity(myWebsiteIntent);
		dialog.dismiss();
	}

}
