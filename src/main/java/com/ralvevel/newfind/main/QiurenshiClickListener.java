/*
 * Handles the two choice buttons and the send button of QiurenshiActivity. The choice buttons swap
 * both images and set lastTargetId to "0" or "1", which later becomes the message_flg parameter.
 * Send does nothing until propsResponse is loaded, shows a toast when no gifts remain, and
 * otherwise builds the request URL into activity.userIcon and runs WantKnowTask.
 */
package com.ralvevel.newfind.main;

import android.view.View;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;

class QiurenshiClickListener implements View.OnClickListener {

	final QiurenshiActivity activity;

	QiurenshiClickListener(QiurenshiActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.radio_buttonOne:
			activity.photoView.setImageResource(R.drawable.qiurenshi_04);
			activity.thumbnailView.setImageResource(R.drawable.icon_boy);
			activity.lastTargetId = "0";
			break;
		case R.id.radio_buttonTwo:
			activity.photoView.setImageResource(R.drawable.qiurenshi_03);
			activity.thumbnailView.setImageResource(R.drawable.icon_girl);
			activity.lastTargetId = "1";
			break;
		case R.id.qiurenshi_announcement://送礼物
			//需要检测是否有礼物
			if(activity.propsResponse!=null){
				if(activity.propsResponse.getGift_rest()==0){
					Toast.makeText(activity.context, activity.getResources().getString(R.string.toast_giving_no_gift), Toast.LENGTH_SHORT).show();
				}else{
					//请求接口
					if(activity.messageEdit.length() > 0){
						activity.userName = activity.messageEdit.getText().toString();
					}else{
						activity.userName = "Hi我是"+AppConfig.nickname+"，很高兴认识你。";
					}
					// A missing targetUserId becomes "0" and is written back to the activity, so
					// later clicks take the else branch; both branches build the same query.
					if(activity.targetUserId==null) {//targetUserId没有的时候
						activity.targetUserId = "0";
						activity.userIcon = AppConfig.baseUrl + "WantknowAction_doWantknow.action?" + 
								 "user_id=" + activity.targetUserId + "&picture_id=" + activity.pictureId + "&message_flg=" + activity.lastTargetId + "&from_user_id=" + AppConfig.userId + "&content=" + activity.userName.trim() +
								 "&longitude=" + AppConfig.longitude + "&latitude=" + AppConfig.latitude;
					}else{
						activity.userIcon = AppConfig.baseUrl + "WantknowAction_doWantknow.action?" + 
								 "user_id=" + activity.targetUserId + "&picture_id=" + activity.pictureId + "&message_flg=" + activity.lastTargetId + "&from_user_id=" + AppConfig.userId + "&content=" + activity.userName.trim() +
								 "&longitude=" + AppConfig.longitude + "&latitude=" + AppConfig.latitude;
					}
					new WantKnowTask(activity,activity,activity.userIcon).execute();
				}
			}
			break;
		}
	}
}
