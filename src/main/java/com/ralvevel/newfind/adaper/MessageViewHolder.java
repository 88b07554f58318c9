/*
 * Caches the child views of one message row. MessageListAdapter fills them when it inflates a row
 * and reads them back from the row's tag on later binds, and the delete and mark-read listeners
 * hide unreadLayout through this holder.
 */
package com.ralvevel.newfind.adaper;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MessageViewHolder {			//消息视图
	final MessageListAdapter adapter;
	ImageView iconView;				//头像照片
	TextView contentView;			//内容视图
	TextView nicknameView;			//昵称
	LinearLayout readLayout;			//已读布局
	RelativeLayout rootLayout;			//根布局
	TextView signatureView;			//签名
	ImageView statusView;			//用户的状态
	TextView timeView;				//时间
	LinearLayout unreadLayout;			//未读布局
	TextView deleteView;			//删除
	TextView markReadView;			//标记为已读布局

	MessageViewHolder(MessageListAdapter messagelistadapter) {
		adapter = messagelistadapter;
	}
}
