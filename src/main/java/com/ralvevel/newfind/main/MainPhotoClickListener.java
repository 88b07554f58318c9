/*
 * One listener serves both the photo screen's views and the items of its popup menu. Views handled
 * in the first switch return at once; any other click is taken to come from the popup, which is
 * dismissed before the second switch picks the action. Author and picture ids are read afresh on
 * every click, whichever view was hit.
 */
package com.ralvevel.newfind.main;

import android.content.Intent;
import android.view.View;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;

/**
 * Clicks of the photo screen: the "next" button opens the menu popup, the like icon likes the
 * picture, the follow text or icon asks to know the author, an avatar opens the author's page; the
 * popup's items report (1), claim (2), save (3), share (4), close (5) and delete (6).
 */
class MainPhotoClickListener implements View.OnClickListener {
	final MainPhotoActivity activity;

	MainPhotoClickListener(MainPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// MainPhotoRequestTask sets this tag when the details load; until a tag is set,
		// String.valueOf turns the null into the text "null".
		String authorId = String.valueOf(activity.avatarView.getTag());
		String pictureId = String.valueOf(activity.pictureId);
		Intent intent;
		switch (v.getId()) {
		case R.id.next:
			MainPhotoActivity.access$3500(activity, activity, v);
			return;
		case R.id.mainphoto_page_comment:
			new LikePhotoTask(activity, activity.getApplicationContext()).execute();
			return;
		case R.id.mainphoto_page_header_follow_text:
		case R.id.mainphoto_page_header_follow_icon:
			intent = new Intent(activity, QiurenshiActivity.class);
			intent.putExtra("target_user_id", authorId);
			intent.putExtra("picture_id", pictureId);
			activity.startActivity(intent);
			return;
		case R.id.mainphoto_page_header_avatar:
		case R.id.mainphoto_page_author_avatar:
			activity.startActivity(new Intent(activity, XiangSiPersonActivity.class).putExtra("user_id", authorId));
			return;
		}
		// popup_menu_item5 has no case below, so for it this dismiss is the whole action.
		activity.popupWindow.dismiss();
		switch (v.getId()) {
		case R.id.popup_menu_item1:
			intent = new Intent(activity, JuBaoActivity.class);
			intent.putExtra("type", 1);
			intent.putExtra("picture_id", pictureId);
			activity.startActivity(intent);
			break;
		case R.id.popup_menu_item2:
			intent = new Intent(activity, RenLingActivity.class);
			intent.putExtra("picture_id", pictureId);
			intent.putExtra("photo_name", activity.userName);
			intent.putExtra("photo_time", activity.dateText.getText().toString());
			intent.putExtra("target_user_id", authorId);
			intent.putExtra("gender", activity.gender);
			activity.startActivity(intent);
			break;
		case R.id.popup_menu_item3:
			activity.saveBitmapToFile(activity.pictureBitmap, activity.pictureFileName);
			break;
		case R.id.popup_menu_item4:
			activity.showShareDialog();
			break;
		case R.id.popup_menu_item6:
			new DeletePhotoTask(activity, activity, AppConfig.baseUrl
					+ "PictureAction_deletePicture.action?id=" + pictureId).execute();
			// The screen closes right away, without waiting for the delete task to finish.
			activity.finish();
			break;
		}
	}
}
