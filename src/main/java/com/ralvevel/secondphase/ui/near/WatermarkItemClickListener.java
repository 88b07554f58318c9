/*
 * Applies the tapped watermark to NearShowPic's preview. Position 0 clears the preview container
 * and lementResponses and sets isEnabled false. Any other position is refused with a toast when
 * the watermark's type exceeds the user's level. Otherwise the preview, lementResponses and
 * watermarkViews are cleared, and every matching element in elementList is redrawn and added to
 * lementResponses.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;

class WatermarkItemClickListener implements AdapterView.OnItemClickListener{
	final NearShowPic activity;
	WatermarkItemClickListener(NearShowPic activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		if (position == 0) // 此时表示用户选择的是第一个空图标，而不是水印
		{
			activity.previewContainer.removeAllViews();;
			// 此时应该将list清空，同时将灰色遮罩清楚
			activity.lementResponses.clear();
			// 将遮罩层置灰，即不可用	
			activity.isEnabled = false;
		} else {
			// The type is compared with the user's level: type 3 with level "2" is refused, type 2
			// is accepted. AppConfig.level must parse as an integer.
			if (activity.bitmapResponses.get(position).getType() > Integer
					.parseInt(AppConfig.level)) {
				Toast.makeText(activity.context, "等级不足，不能使用该水印",
						Toast.LENGTH_SHORT).show();
				return;
			} else {
				activity.isEnabled = true;
			}
			activity.lementResponses.clear();
			activity.previewContainer.removeAllViews();;
			activity.watermarkViews.clear();
			// Every fetched list is searched, since elementList holds one Lementlist per element
			// reply, and an element matches when its watermark_id equals the tapped entry's id.
			for (int i = 0; i < activity.elementList.size(); i++) {
				for (int j = 0; j < activity.elementList.get(i).getResult()
						.size(); j++) {
					if (activity.elementList.get(i).getResult().get(j)
							.getWatermark_id() == activity.bitmapResponses
							.get(position).getId()) {
						if (activity.elementList.get(i).getResult().get(j)
								.getType() == 0) {// 图片类型的----绘制图片
							// 搜寻bitmap
							for (int k = 0; k < activity.bitmapListResponses
									.size(); k++) {
								// An image element is drawn only once its bitmap is in
								// bitmapListResponses, matched by the element id as a string.
								// Without a match it is neither drawn nor added to
								// lementResponses.
								if (activity.bitmapListResponses.get(k)
										.getIndex().equals(
												activity.elementList.get(i)
														.getResult().get(j)
														.getId()
														+ "")) {
									// Width and height are passed unscaled, while x and y both go
									// through scaleWidth.
									activity.addImageWatermark(
											activity.previewContainer,
											activity.elementList.get(i).getResult().get(j).getWidth(),
											activity.elementList.get(i).getResult().get(j).getHeight(),
											activity.scaleWidth(activity.elementList.get(i).getResult().get(j).getX()),
											activity.scaleWidth(activity.elementList.get(i).getResult().get(j).getY()),
											activity.bitmapListResponses
													.get(k).getBitmap(),
													activity.elementList.get(i).getResult().get(j).getId(),
													activity.elementList.get(i).getResult().get(j).getType()
											);
									activity.lementResponses.add(activity.elementList
											.get(i).getResult().get(j));
								}
							}
						} else if (activity.elementList.get(i).getResult()
								.get(j).getType() == 2) {
							// 此时表示字符类型的
							activity.addTextWatermark(
									activity.previewContainer,
									activity.scaleWidth(activity.elementList.get(i).getResult().get(j).getX()),
									activity.scaleWidth(activity.elementList.get(i).getResult().get(j).getY()),
									activity.elementList.get(i).getResult()
											.get(j).getFont_size(),
											activity.elementList.get(i).getResult()
											.get(j).getId(),
											activity.elementList.get(i).getResult()
											.get(j).getType()
									);
							// Text elements (type 2) need no bitmap and are always added; elements
							// of other types are skipped.
							activity.lementResponses
									.add(activity.elementList.get(i).getResult()
											.get(j));
						}
					}
				}
			}
			activity.previewContainer.invalidate();
		}
	}
}
