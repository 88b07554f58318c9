/*
 * Fetches one page for SixinFragment. doInBackground reads the cookie, fetches fragment.requestUrl
 * into fragment.result and returns a status code; onPostExecute turns that code into a callback.
 * Code 1 means a non-empty JSON array, 3 an empty array, and 2 a server reply of "0" or any
 * exception. Only code 1 passes the text to listener.onResult. Codes 2 and 3 show a toast and then
 * call onResult(null).
 */
package com.ralvevel.newfind.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.HttpUtils;
import com.ralvevel.newfind.utils.MessageListener;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;

class SixinLoadTask extends AsyncTask<Void, Void, Integer>{

	private Context context;
	
	private MessageListener listener;
	
	private boolean showDialog;
	
	final SixinFragment fragment;
	
	SixinLoadTask(SixinFragment fragment, Context context, MessageListener listener, boolean showDialog){
		super();
		this.fragment = fragment;
		this.context = context;
		this.listener = listener;
		this.showDialog = showDialog;
	}
	
	/**
	 * Runs off the main thread and writes fragment.cookie, prefs and result. onLoadResult reads
	 * fragment.result later on the main thread, so a second task running at the same time could
	 * replace it first.
	 */
	protected Integer loadMessages(Void... params) {
		// With no activity attached, the preferences can't be read, so AppConfig.cookie is
		// used instead.
		if(fragment.getActivity() == null){
			fragment.cookie = new StringBuffer(AppConfig.cookie);
		}else{
			fragment.prefs= fragment.getActivity().getSharedPreferences("SP", Context.MODE_PRIVATE);
			fragment.cookie = new StringBuffer(fragment.prefs.getString("cookie", ""));
		}
		try {
			Log.d("Sixin_message", fragment.requestUrl);
			fragment.result =HttpUtils.fetchResponse(fragment.requestUrl, fragment.cookie);
			Log.d("Sixin_message->result", fragment.result);
			// The literal reply "0" is treated as a failure before any JSON parsing is attempted.
			if(fragment.result.equals("0")){
				return 2;
			}
			JSONArray array = new JSONArray(fragment.result);
			if(array.length() >= 0){
				if(array.length()==0){
				return 3;
				}
				return 1;
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when an exception is caught, so every error is reported as code 2.
		return 2;
	}
	
	@Override
	protected void onPreExecute() {
		// The dialog is shown and dismissed only when the task was built with showDialog true,
		// which keeps onPreExecute and onLoadResult paired.
		if(this.showDialog){
			fragment.loadingDialog.show();
		}
	}

	@SuppressLint("NewApi")
	protected void onLoadResult(Integer result) {
		if(this.showDialog){
			fragment.loadingDialog.dismiss();
		}
		if(result.equals(1)){
			listener.onResult(fragment.result);
		}else if(result.equals(2)){
			Toast.makeText(fragment.getActivity(),"可能相关加载失败...", Toast.LENGTH_SHORT).show();
		}else if(result.equals(3)){
			Toast.makeText(fragment.getActivity(),"没有更多可能相关了...", Toast.LENGTH_SHORT).show();
		}
		// The listener always hears back once, so its refreshing and loadingMore flags are reset
		// even when no data arrived.
		if(!result.equals(1)){
			listener.onResult(null);
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return loadMessages(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		onLoadResult(result);
	}
}
