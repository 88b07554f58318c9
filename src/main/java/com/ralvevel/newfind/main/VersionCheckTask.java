/*
 * Shows the activity's loading dialog, then fetches the server version without cookies in the
 * background. Afterwards it dismisses the dialog and compares that version with
 * activity.getVersionCode(). Equal values give an up-to-date toast, unequal ones build an
 * AlertDialog with cancel and update buttons, and a return_code other than "1" gives an error
 * toast. A null response or bad JSON only dismisses the dialog.
 */
package com.ralvevel.newfind.main;

import android.os.AsyncTask;
import android.widget.Toast;

import com.ralvevel.newfind.plugin.AlertDialog;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckTask extends AsyncTask<Void, Void, String> {

	final ActionActivity activity;

	VersionCheckTask(ActionActivity activity){
		this.activity = activity;
	}

	protected String doInBackground(Void... params) {
		String version = null;
		String url = AppConfig.baseUrl + "VersionAction_getVersion.action";
		try{
			version = HttpUtils.fetchResponse(url,null);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return version;
	}

	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		activity.loadingDialog.dismiss();
		if (result!=null) {
			try {
				JSONObject jsonObject=new JSONObject(result);
				
				String version=jsonObject.getString("version");
				String return_code=jsonObject.getString("return_code");
				
				
				if (return_code.equals("1")) {
						
					// The comparison is exact string equality, so any difference at all, not only
					// a newer server value, is treated as an update.
					if(activity.getVersionCode().equals(version)){
							
						Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
					}else{	
						AlertDialog alertDialog = new AlertDialog(activity);
						alertDialog.setMessage("版本有更新，是否更新？");
						alertDialog.setNegativeButton("取消", new DismissDialogClickListener(this,alertDialog));
						alertDialog.setPositiveButton("更新", new WebsiteLinkClickListener(this,alertDialog));
					}
					
					
				} else {
					Toast.makeText(activity, "系统原因错误", Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.loadingDialog.show();
	}

}
