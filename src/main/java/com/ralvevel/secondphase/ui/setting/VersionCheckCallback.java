/*
 * Compares the server's version with the installed version name and, when they differ, stores a
 * confirm dialog in activity.dialog3 whose buttons are listeners from this package. For dotted
 * versions, the part before the first dot picks an optional or a required update; undotted
 * versions use flg instead.
 */
package com.ralvevel.secondphase.ui.setting;

import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.secondphase.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckCallback implements Callback {
    final AboutActivity activity;

    VersionCheckCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String response) {
        if(response != null) {
            try {
                JSONObject json = new JSONObject(response);
                String version = json.getString("version");
                String returnCode = json.getString("return_code");
                // All three fields are read first, so a reply without flg throws JSONException and
                // shows nothing, even for dotted versions.
                int flag = json.getInt("flg");
                if(version.contains(".")) {
                    if(returnCode.equals("1")) {
                        String[] versionParts = version.split("\\.");
                        // Only an exact string match skips the dialog, so "1.2" still differs from
                        // an installed "1.2.0".
                        if(!this.activity.getVersionName().equals(version)) {
                            // Same major version: the update is optional, otherwise it is required
                            if(versionParts[0].equals(this.activity.getVersionName().split("\\.")[0])) {
                                // Example: server "1.3" against installed "1.2" shares the major
                                // "1" and gets this dialog, while "2.0" against "1.9" goes to the
                                // else branch.
                                this.activity.dialog3 = DialogUtils.showConfirmDialog(this.activity.context, "版本有更新，是否更新？", new UpdateOpenSiteClickListener(this), new UpdateDismissClickListener(this), "确定", "取消", false, true);
                            } else {
                                this.activity.dialog3 = DialogUtils.showConfirmDialog(this.activity.context, "版本有更新，请更新！", new UpdateOpenSiteOnlyListener(this), new ExitAppDismissClickListener(this), "确定", "退出", false, true);
                            }
                        }
                    }
                } else if(returnCode.equals("1") && !this.activity.getVersionName().equals(version)) {
                    // flg 0 marks an optional update
                    if(flag == 0) {
                        this.activity.dialog3 = DialogUtils.showConfirmDialog(this.activity.context, "版本有更新，是否更新？", new UpdateOpenSiteDismissListener(this), new UpdateDismissOnlyListener(this), "确定", "取消", false, true);
                    } else {
                        // This call passes false instead of true as the last argument, and its
                        // confirm listener does not dismiss dialog3.
                        this.activity.dialog3 = DialogUtils.showConfirmDialog(this.activity.context, "版本有更新，请更新！", new UpdateOpenSiteNoDismissListener(this), new ForceExitClickListener(this), "确定", "退出", false, false);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
