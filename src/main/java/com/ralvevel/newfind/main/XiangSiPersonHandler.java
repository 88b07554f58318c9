/*
 * Fills the viewed user's profile screen from messages. Codes 1 to 5 come from
 * SendDataMessagesRunnable after a load, and each binds one part by reading the activity's list
 * fields directly. Codes 6 and 7 come from RequestSuoyaoTask and close its progress dialog; code 6
 * also reloads the profile through a new LoadUserDataTask. Each grid's click listener holds this
 * handler so it can reach the activity and its lists.
 */
package com.ralvevel.newfind.main;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.adaper.AlbumGridAdapter;
import com.ralvevel.newfind.adaper.GiftGridAdapter;
import com.ralvevel.newfind.adaper.PictureGridAdapter;
import com.ralvevel.newfind.adaper.PlainGridAdapter;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.BackImageLoader;
import com.ralvevel.newfind.utils.ImageCache;

class XiangSiPersonHandler extends Handler {

	final XiangSiPersonActivity activity;

	XiangSiPersonHandler(XiangSiPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Log.i("123", "listAll111111111------------"
					+ String.valueOf(activity.listFirst));

			// The header reads the single map in listFirst; its values were stored as Strings, so
			// the casts to CharSequence hold.
			activity.nicknameText.setText((CharSequence) activity.listFirst
					.get(0).get("name1"));
			activity.signatureText.setText((CharSequence) activity.listFirst
					.get(0).get("signature"));
			// The stored icon is a file name, and the full address is baseUrl + "user_icon/" +
			// name. The default avatar is used when no icon value is stored.
			if (activity.listFirst.get(0).get("user_icon") != null) {
				activity.imageLoader.displayImage(AppConfig.baseUrl
						+ "user_icon/"
						+ activity.listFirst.get(0).get("user_icon")
								.toString(), activity.avatarImage,
						activity.displayOptions);
				Log.i(
						"123",
						"user_icon---------"
								+ AppConfig.baseUrl
								+ "user_icon/"
								+ activity.listFirst.get(0)
										.get("user_icon"));
			} else {
				activity.avatarImage
						.setImageResource(R.drawable.defaultavatar);
			}
			// 头部背景
			if (activity.listFirst.get(0).get("backImage") != null) {

				// The cache is keyed by the backImage value itself. On a miss, BackImageLoader
				// receives that value, the cookies and headerLayout, and runs in the background.
				if (ImageCache.getInstance().get(
						activity.listFirst.get(0).get("backImage")
								.toString()) != null) {
					activity.headerLayout
							.setBackgroundDrawable(new BitmapDrawable(
									ImageCache.getInstance().get(
											activity.listFirst.get(0)
													.get("backImage")
													.toString())));
				} else {
					BackImageLoader backImageLoader = new BackImageLoader(
							activity, activity.listFirst.get(0)
									.get("backImage").toString(),
									activity.cookieBuffer, activity.headerLayout);
					backImageLoader.execute(new Void[0]);

					Log.i("123", "背景链接地址：：：：：" + activity.listFirst.get(0)
							.get("backImage"));
				}
			}
			// 第一个礼物动作
			activity.firstActionImage
					.setOnClickListener(new PersonButtonClickListener(activity));
			// 第二个聊天动作
			activity.secondActionImage
					.setOnClickListener(new PersonButtonClickListener(activity));
			break;

		case 2:
			Log.i("123", "listBeipai------------"
					+ String.valueOf(activity.listFifth));

			// An empty list leaves this section's visibility unchanged and its grid without an
			// adapter.
			if (activity.listFifth.size() != 0) {

				activity.layoutFirst.setVisibility(View.VISIBLE);

				activity.gridSecond.setAdapter(new PictureGridAdapter(
						activity, activity.listFifth, activity.cookieBuffer));
				activity.gridSecond
						.setOnItemClickListener(new BeipaiItemClickListener(
								XiangSiPersonHandler.this));
			}
			break;

		case 3:
			Log.i("123", "listZipai------------"
					+ String.valueOf(activity.listFourth));

			// flagC picks the adapter: AlbumGridAdapter when it is true, PlainGridAdapter
			// otherwise. An adapter is set even when listFourth is empty.
			if (activity.flagC == true) {
				activity.gridFirst.setAdapter(new AlbumGridAdapter(
						activity, activity.listFourth,
						activity.cookieBuffer));
			} else {
				activity.gridFirst.setAdapter(new PlainGridAdapter(
						activity, activity.listFourth,
						activity.cookieBuffer));
			}
			// When there are selfies, ZipaiItemClickListener treats only the last cell as the
			// request cell. When there are none, ZipaiRequestClickListener makes any tap send the
			// request.
			if (activity.listFourth.size() != 0) {

				activity.gridFirst
						.setOnItemClickListener(new ZipaiItemClickListener(
								XiangSiPersonHandler.this));
			} else {
				activity.gridFirst
						.setOnItemClickListener(new ZipaiRequestClickListener(
								XiangSiPersonHandler.this));
			}
			break;

		case 4:
			Log.i("123", "listPairen------------"
					+ String.valueOf(activity.listThird));

			// Same rule as code 2, applied to layoutSecond and gridThird.
			if (activity.listThird.size() != 0) {

				activity.layoutSecond.setVisibility(View.VISIBLE);

				activity.gridThird.setAdapter(new PictureGridAdapter(
						activity, activity.listThird, activity.cookieBuffer));
				activity.gridThird
						.setOnItemClickListener(new PairenItemClickListener(this));
			}
			break;

		case 5:
			Log.i("123", "listXiangsi-----------------"
					+ String.valueOf(activity.listSecond));

			// This grid gets an adapter and listener even when listSecond is empty.
			activity.gridFourth.setAdapter(new GiftGridAdapter(
					activity, activity.listSecond, activity.cookieBuffer));
			activity.gridFourth
					.setOnItemClickListener(new LikedUserItemClickListener(
							XiangSiPersonHandler.this));
			break;
		// 请求索要成功了...请等待用户是否同意
		case 6:
			activity.progressDialog.dismiss();
			// Reloading after a successful request refreshes flagC and every list; a new task is
			// needed because an AsyncTask runs only once.
			LoadUserDataTask task = new LoadUserDataTask(activity, activity);
			task.execute(new Void[0]);
			break;
		// 索要失败。请检查网络连接
		case 7:
			activity.progressDialog.dismiss();
			break;
		default:
			break;
		}
	}
}
