/*
 * Drives the picture upload for NearShowPic through two message codes. Message 1 picks an upload
 * URL from the activity's pendingIndex and calls uploadPicture. Message 2 carries the server's
 * reply in msg.obj and a status code in arg1. On return_code "1" the activity closes, and any
 * other code shows a retry toast.
 */
package com.ralvevel.secondphase.ui.near;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.ralvevel.newfind.main.FinishPhotoActivity;
import com.ralvevel.newfind.utils.FileUploader;

import org.json.JSONException;
import org.json.JSONObject;

class PicUploadHandler extends Handler{
	final NearShowPic activity;
	PicUploadHandler(NearShowPic activity){
		this.activity = activity;
	}
	// 定义handler负责上传图片到服务端
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			// 1、根据类型选择上传地址并上传图片
			String nature_defaulttypeUrl = null;
			// pendingIndex values 1 and 4 both use uploadUrlSelf. Any other value passes null to
			// uploadPic.
			switch (activity.pendingIndex) {
			case 1:
				nature_defaulttypeUrl = activity.uploadUrlSelf;
				break;
			case 2:
				nature_defaulttypeUrl = activity.uploadUrlGender1;
				break;
			case 3:
				nature_defaulttypeUrl = activity.uploadUrlGender2;
				break;
			case 4:
				nature_defaulttypeUrl = activity.uploadUrlSelf;
				break;
			}
			activity.uploadPicture(nature_defaulttypeUrl);
		}
			break;
		case 2: {
			// 2、服务器端响应的回应信息
			String info = "响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时：" + FileUploader.getElapsedSeconds() + "秒";
			Log.i("123", "上传头像响应信息------" + info);
			Log.i("123", "上传图片----响应信息------" + msg.obj);
			// msg.obj must be non-null; its string form is parsed as JSON, and a parse error or a
			// missing key is only logged.
			String responseJson = msg.obj.toString();
			JSONObject json;
			try {
				json = new JSONObject(responseJson);
				String return_code = json.getString("return_code");
				if (return_code.equals("1"))
				{
					// When isUploading is false, FinishPhotoActivity is opened with the returned
					// pCount before this activity finishes.
					if (!activity.isUploading) {
						Intent intent = new Intent(activity,
								FinishPhotoActivity.class);
						Bundle b = new Bundle();
						b.putString("pCount", json.getString("pCount"));
						intent.putExtras(b);
						activity.startActivity(intent);
						activity.finish();
					} else {
						// isSaving only matters while isUploading is true: when it is false the
						// activity just finishes, and when it is true a "ShowBack" broadcast is
						// sent first.
						if (!activity.isSaving) {
							activity.finish();
						} else {
							Intent intent = new Intent();
							intent.setAction("ShowBack");
							activity.sendBroadcast(intent);
							activity.finish();
						}
					}
				} else {
					Toast.makeText(activity, "上传失败，请检查网络，稍后重试！",
							Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
