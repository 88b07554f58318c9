/*
 * Updates XiangSiPersonActivity's views on the handler's thread once the activity's fields have
 * been filled. Message 1 applies the user record, and messages 2 to 5 bind the hobby, album, tag
 * and gift grids from their lists. Messages 6 and 7 close the progress dialog, and 6 then reloads
 * the profile data. Each case reads only activity fields, so they must be set before the message
 * is sent. The grid item listeners receive this handler instead of the activity.
 */
package com.ralvevel.secondphase.ui.activity;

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
import com.ralvevel.secondphase.util.LevelImageSetter;

class PersonInfoHandler extends Handler
{
	final XiangSiPersonActivity activity;

	PersonInfoHandler(XiangSiPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		/*请求的数据*/
		case 1:
			Log.i("123", "listAll111111111------------" + String.valueOf(activity.userInfo));
			// Only the first map of userInfo is read; job, state, profile, name1 and signature are
			// cast straight to CharSequence.
			activity.jobView.setText((CharSequence) activity.userInfo.get(0).get("job"));
			activity.stateView.setText((CharSequence) activity.userInfo.get(0).get("state"));
			// level is converted through its string form, so a number and a numeric string both
			// work. The same value also drives the level icon.
			activity.level = Integer.parseInt(String.valueOf(activity.userInfo.get(0).get("level")));
			new LevelImageSetter().setLevelImage(activity.levelIcon,activity.level);
			activity.profileView.setText((CharSequence) activity.userInfo.get(0).get("personal_profile"));
			activity.nameView.setText((CharSequence) activity.userInfo.get(0).get("name1"));
			activity.signatureView.setText((CharSequence) activity.userInfo.get(0).get("signature"));
			

			/*头像*/
			if(activity.userInfo.get(0).get("user_icon")!=null)
			{
				// The stored icon name is appended to baseUrl plus "user_icon/", and imageOptions
				// falls back to default_avatar on failure.
				activity.imageLoader.displayImage(AppConfig.baseUrl+"user_icon/"+activity.userInfo.get(0).get("user_icon").toString(), activity.avatarView, activity.imageOptions);
				Log.i("123", "user_icon---------"+AppConfig.baseUrl+"user_icon/"+activity.userInfo.get(0).get("user_icon"));
			}
			else {
				activity.avatarView.setImageResource(R.drawable.default_avatar);
			}
			/*背景*/
				
				if(activity.userInfo.get(0).get("backImage")!=null)
				{
					// backImage serves as the ImageCache key. A cache hit is shown right away; a
					// miss starts BackImageLoader with the session cookie to fill
					// backgroundLayout. With no backImage the background is left as it was.
					if (ImageCache.getInstance().get(activity.userInfo.get(0).get("backImage").toString()) != null) {
						activity.backgroundLayout.setBackgroundDrawable(new BitmapDrawable(ImageCache.getInstance().get(activity.userInfo.get(0).get("backImage").toString())));
					} else {
						new BackImageLoader(activity, activity.userInfo.get(0).get("backImage").toString(), activity.cookieBuffer, activity.backgroundLayout).execute();
						Log.i("123", "背景链接地址：：：：："+activity.userInfo.get(0).get("backImage"));
					}
				}
			
			// Click listeners are attached only after the record arrives.
			activity.levelIcon.setOnClickListener(new PersonActionClickListener(activity));
			activity.s_iv.setOnClickListener(new PersonActionClickListener(activity));
			activity.followIcon.setOnClickListener(new PersonActionClickListener(activity));
			break;
		case 2:
			if(activity.hobbyItems.size()!=0)
			{
				activity.hobbyLayout.setVisibility(View.VISIBLE);
				activity.hobbyGrid.setAdapter(new PictureGridAdapter(activity, activity.hobbyItems, activity.cookieBuffer));
				activity.hobbyGrid.setOnItemClickListener(new PictureItemClickListener(this));
			}
			break;
		case 3:
			// useGridAdapter picks the adapter, while the item listener depends on whether
			// albumItems is empty.
			if (activity.useGridAdapter) {
				activity.albumGrid.setAdapter(new AlbumGridAdapter(activity, activity.albumItems, activity.cookieBuffer));
			}
			else {
				activity.albumGrid.setAdapter(new PlainGridAdapter(activity, activity.albumItems, activity.cookieBuffer));
			}
			
			if (activity.albumItems.size()!=0) {
				activity.albumGrid.setOnItemClickListener(new SuoyaoOrPictureClickListener(this));
			}
			else {
				activity.albumGrid.setOnItemClickListener(new SuoyaoClickListener(this));
			}
			break;
		case 4:
			if(activity.tagItems.size()!=0)
			{
				activity.tagLayout.setVisibility(View.VISIBLE);
				activity.tagGrid.setAdapter(new PictureGridAdapter(activity, activity.tagItems, activity.cookieBuffer));
				activity.tagGrid.setOnItemClickListener(new PairenItemClickListener(this));
			}
			break;
		case 5:
			// Gifts are bound even when the list is empty, unlike hobbies and tags.
			activity.giftGrid.setAdapter(new GiftGridAdapter(activity, activity.giftItems, activity.cookieBuffer));
			activity.giftGrid.setOnItemClickListener(new LikedUserItemClickListener(this));
			break;
		case 6:
			activity.progressDialog.dismiss();
			new LoadPersonalDataTask(activity,activity).execute(new Void[0]);
			break;
		case 7:
			activity.progressDialog.dismiss();
			break;
		}
	
	}
}
