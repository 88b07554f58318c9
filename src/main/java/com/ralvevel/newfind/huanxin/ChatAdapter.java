/*
 * Reads messages straight from the EMConversation on every call, so the list mirrors the
 * conversation and refresh only has to notify. getView inflates a received or sent row layout and
 * fills a MessageViewHolder. It wires the bubble to MessageClickListener, MessageLongClickListener
 * or VoicePlayerManager, and a sent row's failure mark to ResendClickListener. The two view types
 * keep recycling within one layout.
 */
package com.ralvevel.newfind.huanxin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.LoadImageTask;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.util.ImageOptions;

import java.text.ParseException;
import java.util.Date;

/**
 * The messages of one conversation: received ones on the left with the other user's avatar, sent
 * ones on the right with the user's own and their sending state (progress, or a failure mark that
 * sends again when tapped).
 */
public class ChatAdapter extends BaseAdapter {
	/**
	 * Package-visible so the listeners built here can reach the activity for system services and
	 * as a context.
	 */
	final Activity activity;
	private final EMConversation conversation;
	/**
	 * The other user's icon file name, appended to the user_icon path for received rows.
	 */
	private final String userIcon;

	public ChatAdapter(Activity activity, EMConversation conversation, String userIcon) {
		this.activity = activity;
		this.conversation = conversation;
		this.userIcon = userIcon;
	}

	/** Shows the conversation as it is now. */
	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return conversation.getAllMessages().size();
	}

	@Override
	public EMMessage getItem(int position) {
		return conversation.getAllMessages().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two view types, received and sent, so the list only passes back a recycled row of the
		// same direction; getView reuses convertView without checking its layout.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).direct == EMMessage.Direct.RECEIVE ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EMMessage message = getItem(position);
		boolean received = message.direct == EMMessage.Direct.RECEIVE;
		MessageViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity, received ? R.layout.row_received_message
					: R.layout.row_sent_message, null);
			holder = new MessageViewHolder();
			holder.timeView = (TextView) convertView.findViewById(R.id.timestamp);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_userhead);
			holder.textView = (TextView) convertView.findViewById(R.id.tv_chatcontent);
			holder.pictureView = (ImageView) convertView.findViewById(R.id.iv_sendPicture);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
			holder.percentageView = (TextView) convertView.findViewById(R.id.percentage);
			holder.statusView = convertView.findViewById(R.id.msg_status);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		try {
			// The message's epoch time is formatted by DateUtils and then shown relative to the
			// current time; a ParseException leaves a recycled row's previous text.
			holder.timeView.setText(DateUtils.formatRelativeTime(
					DateUtils.formatDate(new Date(message.getMsgTime())), DateUtils.currentDateTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The avatar URL is baseUrl, then user_icon/, then a file name: the other user's for
		// received rows, AppConfig.userIcon for sent ones.
		ImageOptions.imageLoader.displayImage(AppConfig.baseUrl + "user_icon/"
				+ (received ? userIcon : AppConfig.userIcon), holder.avatarView, ImageOptions.createRoundedOptions());

		boolean picture = message.getType() == EMMessage.Type.IMAGE;
		View bubble = picture ? holder.pictureView : holder.textView;
		holder.pictureView.setVisibility(picture ? View.VISIBLE : View.GONE);
		holder.textView.setVisibility(picture ? View.GONE : View.VISIBLE);
		// Set on every bind so a recycled row drops a listener left from another message; pictures
		// get none here.
		bubble.setOnClickListener(picture ? null : new MessageClickListener(this, position, message));
		if (picture) {
			String path = ((ImageMessageBody) message.getBody()).getLocalUrl();
			new LoadImageTask(activity, message, path, path, "file://" + path, holder.pictureView).execute();
		} else if (message.getType() == EMMessage.Type.TXT) {
			holder.textView.setText(SmileUtils.getSmiledText(activity,
					((TextMessageBody) message.getBody()).getMessage()), TextView.BufferType.SPANNABLE);
		} else if (message.getType() == EMMessage.Type.VOICE) {
			VoiceMessageBody voice = (VoiceMessageBody) message.getBody();
			// Shows the length followed by a double quote mark, e.g. a length of 5 shows as 5 and
			// a quote mark.
			holder.textView.setText(voice.getLength() + "\"");
			// Replaces the MessageClickListener set above, since for voice the bubble is this text
			// view; a tap plays the file instead.
			holder.textView.setOnClickListener(new VoicePlayerManager(voice.getLocalUrl()));
		} else {
			holder.textView.setText(MessageTextFormatter.getMessageDescription(message, activity));
		}
		// Every kind of bubble gets the long-press listener.
		bubble.setOnLongClickListener(new MessageLongClickListener(this, position, message));

		if (!received) {
			// A sent row's state comes from message.status on each bind: progress only while
			// INPROGRESS and the failure mark only on FAIL; the percentage is always hidden here
			// and is shown only when a picture is resent.
			holder.progressBar.setVisibility(message.status == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
			holder.percentageView.setVisibility(View.GONE);
			holder.statusView.setVisibility(message.status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
			holder.statusView.setOnClickListener(new ResendClickListener(this, message, holder));
		}
		return convertView;
	}
}
