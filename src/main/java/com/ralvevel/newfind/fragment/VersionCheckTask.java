/*
 * Checks the server's version for ActionFragment. onPreExecute shows the fragment's loadingDialog,
 * and doInBackground requests VersionAction_getVersion with no parameters. onPostExecute dismisses
 * the loading dialog and compares the reply's version with fragment.getVersionCode(). Equal
 * versions give a toast, and different ones build an AlertDialog whose cancel and update buttons
 * get VersionCancelListener and VersionUpdateListener. A return_code other than "1" gives an error
 * toast.
 */
package com.ralvevel.newfind.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import com.ralvevel.newfind.plugin.AlertDialog;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckTask extends AsyncTask<Void, Void, String>{
    
    final ActionFragment fragment;
    
    VersionCheckTask(ActionFragment fragment) {
        this.fragment = fragment;
    }
    
    protected String requestVersion(Void... params) {
        // Stays null when the request throws; showVersionResult then skips all parsing and only
        // dismisses the loading dialog.
        String result = null;
        try {
            String versionUrl = AppConfig.baseUrl + "VersionAction_getVersion.action";
            result = HttpUtils.fetchResponse(versionUrl, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    protected void showVersionResult(String result) {
        super.onPostExecute(result);
        fragment.loadingDialog.dismiss();
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // version is read before return_code, so a reply without a version field throws
                // JSONException and produces no toast or dialog, even when return_code is not "1".
                String version = jsonObject.getString("version");
                String return_codeString = jsonObject.getString("return_code");
                if (return_codeString.equals("1")) {
                    String currentVersionString = fragment.getVersionCode();
                    // Versions are compared as exact strings, so "1.0" against "1.00" counts as
                    // different and leads to the update dialog.
                    if (currentVersionString.equals(version)) {
                        Toast.makeText(fragment.getActivity(), "已是最新版本", Toast.LENGTH_SHORT).show();
                    } else {
                        AlertDialog alertDialog = new AlertDialog(fragment.getActivity());
                        alertDialog.setMessage("版本有更新，是否更新？");
                        alertDialog.setNegativeButton("取消", new VersionCancelListener(this, alertDialog));
                        alertDialog.setPositiveButton("更新", new VersionUpdateListener(this, alertDialog));
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), "系统原因错误", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // loadingDialog must exist before execute, since it is shown here on the main thread and
        // dismissed later in showVersionResult.
        fragment.loadingDialog.show();
    }
    
    @Override
    protected String doInBackground(Void... params) {
        return requestVersion(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showVersionResult(result);
    }
}
