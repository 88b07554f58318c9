/*
 * Parses the element list returned for one watermark and starts fetching that watermark's image
 * elements. The parsed Lementlist becomes the activity's currentElement and is appended to
 * elementList. Each entry of type 0 then goes to submitWatermark with a URL and the element id as
 * a string.
 */
package com.ralvevel.secondphase.ui.near;

import com.google.gson.Gson;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.Lementlist;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.DebugLog;

class LementListCallback implements Callback{
	final NearShowPic activity;
	private final int pictureId;
	LementListCallback(NearShowPic activity,int pictureId){
		this.activity = activity;
		this.pictureId = pictureId;
	}
	@Override
	public void onResult(String result) {
		// A null reply leaves currentElement and elementList unchanged.
		if (result != null) {
			Gson gson = new Gson();
			activity.currentElement = gson
					.fromJson(result, Lementlist.class);
			DebugLog.log("lementlist",
					activity.currentElement.getResult().toString());
			activity.elementList.add(activity.currentElement);
			// 同时开始拉取图片
			for (int i = 0; i < activity.currentElement.getResult().size(); i++) {
				// The URL joins the base URL, the id given at construction and the picture name:
				// for id 7 and "a.png" it ends in "elements/7/a.png".
				String filename = AppConfig.baseUrl
						+ "elements/" + pictureId + "/"
						+ activity.currentElement.getResult().get(i).getPicture();
				if (activity.currentElement.getResult().get(i).getType() == 0) {
					// 说明此时是个图片，请求图片
					activity.submitWatermark(filename,
							activity.currentElement.getResult().get(i).getId()+"");
				}
			}
		}
	}
}
