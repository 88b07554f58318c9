/*
 * Binds private message entries to list rows and reuses recycled row views through a
 * MessageViewHolder kept in each view's tag. On each bind it picks the unread or read layout from
 * isread, then fills the relative time, avatar, text fields and status image. It then attaches
 * fresh delete, mark-read and avatar click listeners for the current position. Those listeners
 * call back into the MessageActionCallback set through setActionListener, so that callback must be
 * set before any of them fire.
 */
package com.ralvevel.newfind.adaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.bean.SiXinListResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {

	MessageActionCallback actionListener;
	Context context;

	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	List<SiXinListResponse> messageList;
	private HashMap<Integer, View> viewCache;
	private DisplayImageOptions displayOptions;

	public MessageListAdapter(Context context1, List<SiXinListResponse> list) {
		inflater = null;
		context = null;
		viewCache = new HashMap();
		imageLoader = ImageLoader.getInstance();
		inflater = LayoutInflater.from(context1);
		context = context1;
		messageList = list;
		// Avatars use one placeholder resource for both empty and failed URIs, are cached in
		// memory and on disk, and are drawn with rounded corners of radius 200.
		displayOptions = (new DisplayImageOptions.Builder())
				.showImageForEmptyUri(0x7f020279).showImageOnFail(0x7f020279).cacheInMemory(true)
				.cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(200)).build();
	}

	public void setActionListener(MessageActionCallback messageactioncallback) {
		actionListener = messageactioncallback;
	}

	@Override
	public int getCount() {
		return messageList.size() != 0 ? messageList.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		// Returns the boxed position, not the list element; row data is read from messageList.
		return Integer.valueOf(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int i, View view, ViewGroup viewgroup) {
		MessageViewHolder messageviewholder;
		// A null convertView means there is no recycled row, so a new row is inflated and its
		// child views are looked up once; otherwise the holder comes back from the tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(0x7f0300da,
					viewgroup, false);
			messageviewholder = new MessageViewHolder(this);
			messageviewholder.rootLayout = (RelativeLayout) view
					.findViewById(0x7f0a03f8);
			messageviewholder.iconView = (ImageView) view
					.findViewById(0x7f0a03f9);
			messageviewholder.readLayout = (LinearLayout) view
					.findViewById(0x7f0a03fd);
			messageviewholder.contentView = (TextView) view
					.findViewById(0x7f0a02cd);
			messageviewholder.nicknameView = (TextView) view
					.findViewById(0x7f0a0059);
			messageviewholder.signatureView = (TextView) view
					.findViewById(0x7f0a014c);
			messageviewholder.timeView = (TextView) view
					.findViewById(0x7f0a00f5);
			messageviewholder.statusView = (ImageView) view
					.findViewById(0x7f0a03fe);
			messageviewholder.deleteView = (TextView) view
					.findViewById(0x7f0a03fb);
			messageviewholder.markReadView = (TextView) view
					.findViewById(0x7f0a03fc);
			messageviewholder.unreadLayout = (LinearLayout) view
					.findViewById(0x7f0a03fa);
			view.setTag(messageviewholder);
		} else {
			messageviewholder = (MessageViewHolder) view
					.getTag();
		}
		// An isread of -1 shows only the unread layout and leaves the time text as it was; any
		// other value shows the read layout with a relative time.
		if (messageList.get(i).getIsread() == -1) {
			messageviewholder.unreadLayout.setVisibility(View.VISIBLE);
			messageviewholder.readLayout.setVisibility(View.GONE);
		} else {
			messageviewholder.unreadLayout.setVisibility(View.GONE);
			messageviewholder.readLayout.setVisibility(View.VISIBLE);
			try {
				// in_time loses its last two characters before it is compared with the current
				// time in yyyy-MM-dd HH:mm:ss form, so it must hold at least two characters. A
				// ParseException is only printed and leaves the time text unchanged.
				String s1 = (new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss"))
						.format(new Date(System
								.currentTimeMillis()));
				messageviewholder.timeView
						.setText(DateUtils
								.formatRelativeTime(
										messageList
												.get(i)
												.getIn_time()
												.substring(
														0,
														((SiXinListResponse) messageList
																.get(i))
																.getIn_time()
																.length() - 2),
										s1));
			} catch (ParseException parseexception) {
				parseexception.printStackTrace();
			}
		}
		// An empty icon name shows the placeholder resource at once; otherwise the image is
		// fetched from the base URL under user_icon/.
		if (messageList.get(i).getIcon().equals("")) {
			messageviewholder.iconView
					.setImageResource(0x7f020279);
		} else {
			imageLoader
					.displayImage((new StringBuilder(String
							.valueOf(AppConfig.baseUrl)))
							.append("user_icon/")
							.append(messageList.get(i)
									.getIcon()).toString(),
							messageviewholder.iconView,
							displayOptions);
		}
		messageviewholder.contentView.setText(messageList
				.get(i).getContent());
		messageviewholder.nicknameView.setText(messageList
				.get(i).getNickname());
		messageviewholder.signatureView.setText(messageList
				.get(i).getSignature());
		Log.i("123",
				(new StringBuilder(
						"list.get(position).getIsread()------"))
						.append(messageList.get(i)
								.getIsread()).toString());
		// isread 2 sets a white background, 1 sets a status image; any other value shows no
		// status image.
		messageviewholder.statusView.setImageDrawable(null);
		if (messageList.get(i).getIsread() == 2) {
			messageviewholder.statusView.setBackgroundColor(-1);
		} else if (messageList.get(i).getIsread() == 1) {
			messageviewholder.statusView
					.setImageResource(0x7f02010c);
		}
		// Listeners are created again on every bind because a recycled row may now stand for a
		// different position.
		messageviewholder.deleteView
				.setOnClickListener(new DeleteMessageClickListener(this, i, messageviewholder));

		messageviewholder.markReadView
				.setOnClickListener(new MarkReadClickListener(this, i, messageviewholder));

		messageviewholder.iconView
				.setOnClickListener(new OpenProfileClickListener(this, i));
		return view;
	}

}
