package com.ralvevel.secondphase.callback;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ImageHandler extends Handler {
	final ImageLoader loader;
	ImageHandler(ImageLoader _loader) {
		loader = _loader;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// what 0 is a failed download: its "error" text is shown and no bitmap is passed on.
		case 0:
			Toast.makeText(loader.context, msg.getData().getString("error"), Toast.LENGTH_SHORT).show();
			loader.bitmap = null;
			break;
		case 1:
			// what 1 with no bitmap shows a server-data toast; the callback is still called with
			// null.
			if (loader.bitmap == null) {
				Toast.makeText(loader.context, "后台数据有问题，请联系服务器客服！", Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
		// The key under "index" tells the callback which image this result belongs to; callback
		// must be set.
		loader.callback.onImage(loader.bitmap,msg.getData().getString("index"));
		loader.bitmap = null;
		loader.context = null;
	}

}
