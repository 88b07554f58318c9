/*
 * Lists friends with a nickname, a signature and a round avatar loaded from the server, using the
 * caller's list reference as its data. getPositionForSection returns the first friend whose
 * upper-cased pinyin starts with the section character. Rows are recycled through a
 * FriendViewHolder stored as the view tag. Each bind gives the avatar a click listener for that
 * row's position.
 */
package com.ralvevel.secondphase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.FriendListResponse;

import java.util.List;

public class FriendListAdapter extends BaseAdapter implements SectionIndexer {

	/**
	 * These fields are package-visible so the avatar listener and the view holder can read the
	 * context and the list.
	 */
	Context context;
	List<FriendListResponse> friends;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;

	public FriendListAdapter(Context context, List<FriendListResponse> friends) {
		this.context = context;
		this.friends = friends;

		// An empty or failed avatar falls back to the default round avatar, and the 200 px radius
		// rounds its corners.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.avatar_round_default)
				.showImageOnFail(R.drawable.avatar_round_default).cacheInMemory(true).cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(200)).build();
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		// A linear scan where the first friend whose upper-cased pinyin begins with the section
		// character wins. It returns -1 when none match. Every pinyin must be non-empty, or
		// charAt(0) throws.
		for (int i = 0; i < getCount(); i++) {
			char firstChar = friends.get(i).getPinyin().toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the raw char code of the first pinyin letter without upper-casing it; for "li"
		// this is 'l' = 108.
		return (int) friends.get(position).getPinyin().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendViewHolder holder;
		// Views are looked up only when a row is first inflated; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			holder = new FriendViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.friend_list_item, null);
			holder.headerView = (TextView) convertView
					.findViewById(R.id.friend_item_tv_pinyin);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.friend_item_iv_avatar);
			holder.nicknameView = (TextView) convertView
					.findViewById(R.id.friend_item_tv_nickname);
			holder.signatureView = (TextView) convertView
					.findViewById(R.id.friend_item_tv_signature);
			convertView.setTag(holder);
		} else
			holder = (FriendViewHolder) convertView.getTag();

		getSectionForPosition(position);
		// The pinyin header is hidden on every row.
		holder.headerView.setVisibility(View.GONE);

		holder.nicknameView.setText(friends.get(position).getNickname());
		System.out.println(friends.get(position).getSignature());
		holder.signatureView.setText(friends.get(position).getSignature());

		imageLoader.displayImage(new StringBuilder().append(AppConfig.baseUrl)
				.append("user_icon/").append(friends.get(position).getIcon())
				.toString(), holder.avatarView, displayOptions);
		// A new listener on each bind carries the current position, so a recycled avatar opens the
		// friend it now shows.
		holder.avatarView
				.setOnClickListener(new FriendAvatarClickListener(this, position));
		return convertView;
	}

}
