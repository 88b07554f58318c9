/*
 * Background job that turns the last camera capture into a compressed file and opens its preview.
 * onPreExecute shows the activity's progress dialog. doInBackground loads the capture path into
 * activity.photoPath and runs compressBitmap, which overwrites that file; it then starts
 * ShowPicActivity with the path and AppConfig.userId. A missing or empty path instead posts a
 * toast to the UI thread. doInBackground returns 1 in both cases, and onPostExecute only logs it.
 */
package com.ralvevel.newfind;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ralvevel.newfind.main.ShowPicActivity;
import com.ralvevel.newfind.utils.AppConfig;

/**
 * 异步处理拍照得到的图片并打开预览
 */
class PhotoLoadTask extends AsyncTask<Void, Integer, Integer> {
	/**
	 * Kept so the task can read and set the activity's photoPath and progressDialog fields.
	 */
	final MainMActivity activity;

	PhotoLoadTask(MainMActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	private Context context;

	@Override
	protected void onPreExecute() {
		activity.progressDialog.show();
	}

	@Override
	protected Integer doInBackground(Void... params) {
		SharedPreferences sf = activity.getSharedPreferences("newCapturePhotoPath",
				Context.MODE_PRIVATE);
		// getString falls back to the empty string when no path was saved under this key.
		activity.photoPath = sf.getString("key-first", "");
		if (activity.photoPath.equals("")) {
			// Toast必须在主线程显示
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity.getApplicationContext(), "获取照片失败……请重试",
							Toast.LENGTH_SHORT).show();
				}
			});
		} else {
			Bitmap bitmap = BitmapFactory.decodeFile(activity.photoPath);
			// compressBitmap rewrites the file at photoPath, so the preview opened next shows the
			// compressed image.
			activity.compressBitmap(bitmap);
			Intent intent = new Intent(activity, ShowPicActivity.class);
			intent.putExtra("img_url", activity.photoPath);
			intent.putExtra("user_id", AppConfig.userId);
			activity.startActivity(intent);
		}
		activity.progressDialog.dismiss();
		return 1;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
	}

	@Override
	protected void onPostExecute(Integer result) {
		if (result.equals(1)) {
			Log.d("已经剪裁完毕", "ok!");
		}
	}

}
