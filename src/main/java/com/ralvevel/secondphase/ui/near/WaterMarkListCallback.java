/*
 * Builds NearShowPic's watermark strip from the server's JSON array of watermarks. A blank entry
 * goes first in bitmapResponses, then one WaterMarkBitmapResponse per array item. Each item also
 * starts loadWatermarkBitmap for that watermark's elements. The GridView is then sized as a single
 * row with one column per entry and given a new WaterMarkAdapter over bitmapResponses.
 */
package com.ralvevel.secondphase.ui.near;

import android.widget.GridView;
import android.widget.LinearLayout;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.adapter.WaterMarkAdapter;
import com.ralvevel.secondphase.bean.WaterMarkBitmapResponse;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WaterMarkListCallback implements Callback{
	final NearShowPic activity;
	WaterMarkListCallback(NearShowPic activity){
		this.activity = activity; 
	}
	@Override
	public void onResult(String result) {
		if (result != null) {
			JSONArray jsonArray = null;
			try {
				jsonArray = new JSONArray(result);
			} catch (JSONException e1) {
				e1.printStackTrace();
				// An unparsable reply returns before the blank entry is added, leaving the grid as
				// it was.
				return;
			}
			// The blank entry, with id 0 and type 0, fills position 0, which
			// WatermarkItemClickListener treats as choosing no watermark.
			activity.bitmapResponses.add(new WaterMarkBitmapResponse(0, "", 0));
			for(int i = 0; i < jsonArray.length(); i ++){
				JSONObject json;
				try {
					int id;
					String image;
					int type;
					
					json = (JSONObject) jsonArray.get(i);
					id = json.getInt("id");
					image = json.getString("image");
					type = json.getInt("type");
					activity.bitmapResponses.add(new WaterMarkBitmapResponse(id, image, type));
					// 此时开始请求水印详细信息
					String LementUrl = AppConfig.baseUrl + "ElementAction_ElementsByWid?wid=" + id;
					activity.loadWatermarkBitmap(LementUrl, id);
				} catch (JSONException e) {
					// An item missing id, image or type is logged and skipped; the remaining items
					// still load.
					e.printStackTrace();
				}
			}
			DebugLog.log("SHowPicActivity=>", activity.bitmapResponses.size()+"");
			int numColumes = activity.bitmapResponses.size() / 1;
			int imageSideLength = activity.getResources().getDimensionPixelSize(R.dimen.waterMarkSize);
			int imageSideHeight = activity.getResources().getDimensionPixelSize(R.dimen.image_gridview_height);
			int imageSideGap = activity.getResources().getDimensionPixelSize(R.dimen.waterMarkGap);
			if (numColumes % 1 != 0) {
				numColumes += 1;
			}
			// With 4 entries, a 60px size and an 8px gap, the grid is (60 + 8) * 4 = 272px wide
			// and one row high.
			int totalWidth = (imageSideLength + imageSideGap) * numColumes;
			int totalHeight = (imageSideHeight + imageSideGap) * 1;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(totalWidth,
					totalHeight);
			activity.stickerGrid.setLayoutParams(params);
			activity.stickerGrid.setColumnWidth(imageSideLength);
			activity.stickerGrid.setHorizontalSpacing(imageSideGap);
			activity.stickerGrid.setVerticalSpacing(imageSideGap);
			activity.stickerGrid.setStretchMode(GridView.NO_STRETCH);
			activity.stickerGrid.setNumColumns(numColumes);
			activity.stickerAdapter = new WaterMarkAdapter(activity.context, activity.bitmapResponses, R.layout.watermark_item, activity.thumbBitmap);
			activity.stickerGrid.setAdapter(activity.stickerAdapter);
		}
	}
}
