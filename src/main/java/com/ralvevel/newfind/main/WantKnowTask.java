/*
 * Sends the prepared request URL with the cookie saved in the "SP" preferences. On success, the UI
 * thread shows a success toast, opens SuccessActivity and finishes the activity; otherwise it
 * shows a long failure toast. doInBackground returns 1 only for return_code "1", and -1 for any
 * other code or exception.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.HttpUtils;
import com.ralvevel.secondphase.util.ToastUtil;

import org.json.JSONObject;

class WantKnowTask extends AsyncTask<Void, Void, Integer> {

	final QiurenshiActivity activity;

    private Context context;
    private String url;
    
    public WantKnowTask(QiurenshiActivity activity,Context context,String url) {
    	this.activity = activity;
		this.context=context;
		this.url=url;
	}

	@Override
    protected Integer doInBackground(Void... params) {
    	try {
    		SharedPreferences preferences = activity.getSharedPreferences("SP", Context.MODE_PRIVATE);
    		// The cookie is read again from preferences on each run and replaces
    		// activity.cookieBuffer; when no cookie is stored, the buffer starts empty.
    		activity.cookieBuffer = new StringBuffer(preferences.getString("cookie", ""));
    		activity.selfNickname=HttpUtils.fetchResponse(url, activity.cookieBuffer);
    		// The raw response is stored in activity.selfNickname, which this class reads only to
    		// parse return_code.
    		Log.d("result", activity.selfNickname);
    		JSONObject jsonObject=new JSONObject(activity.selfNickname);
    		String returnCode=jsonObject.getString("return_code");
    		if(returnCode.equals("1")){
    			return 1;//成功
    		}else{
    			return -1;//失败
    		}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
    }
    
    @Override
    protected void onPostExecute(Integer result) {
    	super.onPostExecute(result);
    	if(result.equals(1)){
    		ToastUtil.showToast(activity.context, R.string.toast_qiurenshi_success);
    		Intent intent=new Intent(activity,SuccessActivity.class);
			activity.startActivity(intent);
			activity.finish();
    	}else if(result.equals(-1)){
    		Toast.makeText(activity, "求认识失败，请检查网络连接是否正常,如未能解决，请联系客服！", Toast.LENGTH_LONG).show();
    	}
    }

}
