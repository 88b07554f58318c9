/*
 * Handles the reply to sending a flower. "1" resets the flower paging flags and start, raises the
 * flower count on the bottom text and tab, and reloads the flower list from the start. "2" reports
 * too few flowers; other codes and a null result do nothing.
 */
package com.ralvevel.secondphase.ui.near;

import android.widget.Toast;

import com.ralvevel.secondphase.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class SendFlowerCallback implements Callback {

	final PhotoDetailsActivity activity;

	SendFlowerCallback(PhotoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			try {
				String return_code = new JSONObject(result).getString("return_code");
				if (return_code.equals("1")) {
					Toast.makeText(activity.context, "送花成功，图片排名上升了！", Toast.LENGTH_SHORT).show();
					activity.flowerStart = 0;
					activity.flowerLoadingMore = false;
					activity.flowerLoading = false;
					// Reads the count back from the label, so the text must be 送花 followed by an
					// integer: 送花7 gives 7, which becomes 8. Any other text throws
					// NumberFormatException.
					int value = Integer.parseInt(activity.bottomFlowerCountText.getText().toString().replace("送花", ""));
					value++;
					activity.bottomFlowerCountText.setText("送花" + value);
					activity.flowerTab.setText("送花" + value);
					activity.loadWantknowList(false);
				} else if (return_code.equals("2"))
					Toast.makeText(activity.context, "鲜花数量不足，赶紧去碎片合成吧！", Toast.LENGTH_SHORT).show();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
