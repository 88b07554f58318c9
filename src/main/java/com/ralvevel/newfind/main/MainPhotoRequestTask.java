/*
 * Runs with the wait dialog showing. The background step fetches the picture info with
 * MainPhotoActivity's cookieBuffer and, only when return_code is "1", also downloads the picture
 * into activity.pictureBitmap. onPostExecute closes the dialog and then either finishes the
 * activity, when the background step returned null, or copies the JSON fields into the activity's
 * state and views. Missing fields fall back to optString's empty string, optInt's 0 and
 * optBoolean's false.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.HttpUtils;
import com.ralvevel.newfind.utils.ImageLoader;

import org.json.JSONObject;

/**
 * Loads the picture details (PictureAction_getPictureInfoById) into the photo screen: author,
 * date, place, like count, avatars and the picture itself; an unliked picture's like icon takes
 * clicks.
 */
class MainPhotoRequestTask extends AsyncTask<Void, Void, JSONObject> {
	final MainPhotoActivity activity;
	private Context context;

	MainPhotoRequestTask(MainPhotoActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		activity.waitDialog.show();
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		try {
			JSONObject json = new JSONObject(HttpUtils.fetchResponse(activity.pictureInfoUrl,
					MainPhotoActivity.cookieBuffer));
			if (json.getString("return_code").equals("1")) {
				// The bitmap is written to the activity from the worker thread and is only read
				// back in onPostExecute.
				activity.pictureBitmap = ImageLoader.loadBitmap(json.getString("picture_url"), context,
						MainPhotoActivity.cookieBuffer);
				return json;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A network or parse error and a return_code other than "1" both end here, and the screen
		// then closes.
		return null;
	}

	@Override
	protected void onPostExecute(JSONObject json) {
		activity.waitDialog.dismiss();
		if (json == null) {
			activity.finish();
			return;
		}
		activity.userName = json.optString("nickname");
		activity.pictureFileName = json.optString("picture_link");
		activity.gender = json.optString("gender");
		activity.likeCount = json.optInt("belike_count");
		// commentCount copies the like count, not the "comments" field shown in countText.
		activity.commentCount = activity.likeCount;
		activity.isLiked = json.optBoolean("islike");
		// isFromSelf checks the author and isSelfPicture the receiving user, each against
		// AppConfig.userId.
		activity.isFromSelf = json.optString("from_user_id").equals(AppConfig.userId);
		activity.isSelfPicture = json.optString("to_user_id").equals(AppConfig.userId);
		activity.titleText.setText(activity.userName);
		activity.nicknameText.setText(activity.userName);
		activity.subtitleText.setText(json.optString("content"));
		activity.dateText.setText(json.optString("in_time"));
		activity.locationText.setText(json.optString("address"));
		activity.descriptionText.setText(String.valueOf(activity.likeCount));
		activity.countText.setText(String.valueOf(json.optInt("comments")));
		// The likers row is hidden when belike_count is 0 or missing.
		activity.infoLayout.setVisibility(activity.likeCount > 0 ? View.VISIBLE : View.GONE);
		String icon = AppConfig.baseUrl + "user_icon/" + json.optString("user_icon");
		activity.imageLoader.displayImage(icon, activity.avatarView, activity.displayImageOptions);
		activity.imageLoader.displayImage(icon, activity.authorAvatarView, activity.displayImageOptions);
		// The author's id travels in both avatars' tags; MainPhotoClickListener reads it back from
		// avatarView.
		activity.avatarView.setTag(json.optString("from_user_id"));
		activity.authorAvatarView.setTag(json.optString("from_user_id"));
		Bitmap picture = activity.pictureBitmap;
		if (picture != null) {
			activity.pictureImage.setImageBitmap(picture);
		}
		if (activity.isLiked) {
			activity.commentIcon.setImageResource(R.drawable.yizan);
			activity.commentIcon.setClickable(false);
		} else {
			// Only an unliked picture's icon gets a listener; a liked one shows yizan and takes no
			// clicks.
			activity.commentIcon.setOnClickListener(new MainPhotoClickListener(activity));
		}
	}
}
