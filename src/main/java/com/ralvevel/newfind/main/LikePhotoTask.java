/*
 * Sends a like for the activity's current picture on a background thread and updates the photo
 * screen with the outcome. The user id comes from AppConfig, or is restored from the "SP"
 * preferences when that global is empty. Server code 1 updates the count and icon, code 2 only
 * disables the icon, and any other reply or error becomes -1 with a toast.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.HttpUtils;

import org.json.JSONObject;

/**
 * 赞任务
 *
 */
class LikePhotoTask extends AsyncTask<Void, Void, Integer> {
	private Context context;
	final MainPhotoActivity activity;

	public LikePhotoTask(MainPhotoActivity mainPhotoActivity, Context context) {
		this.activity = mainPhotoActivity;
		this.context = context;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		try {
			// Restoring the id writes it back into the shared AppConfig global, so later requests
			// reuse it; if the preference is missing, it stays empty.
			if (AppConfig.userId == null || "".equals(AppConfig.userId)) {
				SharedPreferences sp = activity.getSharedPreferences("SP", Context.MODE_PRIVATE);
				AppConfig.userId = sp.getString("user_id", "");
			}
			String url = AppConfig.baseUrl + "BelikeAction_doBelike.action?user_id="
					+ AppConfig.userId + "&picture_id=" + activity.pictureId;

			JSONObject jsonObject = new JSONObject(HttpUtils.fetchResponse(url, MainPhotoActivity.cookieBuffer));
			// get(...).toString() accepts a numeric or a string code, so both 1 and "1" match
			// below.
			String zanReturn_code = jsonObject.get("return_code").toString();
			if (zanReturn_code.equals("1")) {
				Log.i("123", "zanReturn_code-------" + zanReturn_code);
				return 1;
			}
			if (zanReturn_code.equals("2")) {
				Log.i("123", "zanReturn_code-------" + zanReturn_code);
				return 2;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);

		switch (result) {
		case -1:
			Toast.makeText(activity, "点赞没成功，请检查网络连接！", Toast.LENGTH_LONG).show();
			break;
		case 1:
			// The shown count is commentCount + 1 (e.g. 4 shows "5"); commentCount itself is not
			// changed here.
			activity.descriptionText.setText(String.valueOf(activity.commentCount + 1));
			activity.infoLayout.setVisibility(View.VISIBLE);
			// Starts GetOneBelikeImageTask, switches the icon to the yizan drawable and makes it
			// unclickable, so the like cannot be sent again from this screen.
			new GetOneBelikeImageTask(activity, activity.getApplicationContext()).execute();
			activity.commentIcon.setImageResource(R.drawable.yizan);
			activity.commentIcon.setClickable(false);
			Toast.makeText(activity, "点赞成功！", Toast.LENGTH_LONG).show();
			break;
		case 2:
			// Code 2 shows no toast and only stops further clicks on the icon.
			activity.commentIcon.setClickable(false);
			break;
		default:
			break;
		}
	}
}
