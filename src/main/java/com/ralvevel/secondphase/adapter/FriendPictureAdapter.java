/*
 * Fills friend picture rows with text fields, a relative time, an acted marker, the avatar and
 * picture loaded through the shared ImageLoader, and a footer on the last row. Taps on the avatar
 * and on the common layout go to the OnFriendPictureActionListener given to setListener, as
 * onItemClick and onItemAction with the holder's position. Both click handlers call that listener
 * directly, so it must be set before any row is tapped.
 */
package com.ralvevel.secondphase.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.find.FriendPictureListResponse;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.ViewHolder;
import com.ralvevel.secondphase.util.StringUtils;
import com.ralvevel.secondphase.views.roundimageview.RoundAngleImageView;

import java.text.ParseException;
import java.util.List;

public class FriendPictureAdapter extends BaseListAdapter<FriendPictureListResponse>{
	
	OnFriendPictureActionListener listener;
	
	private ImageLoader imageLoader= ImageLoader.getInstance();
	/**
	 * One placeholder is used while loading, for an empty URI and on failure. Pictures are cached
	 * in memory and on disk.
	 */
	private DisplayImageOptions pictureOptions= new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_picture_normal)
		.showImageForEmptyUri(R.drawable.default_picture_normal)
		.showImageOnFail(R.drawable.default_picture_normal)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.build();
	/**
	 * Same caching as pictures, but with its own placeholder, and the bitmap is drawn with rounded
	 * corners of radius 200.
	 */
	private DisplayImageOptions avatarOptions= new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_icon_load_image_view)
		.showImageForEmptyUri(R.drawable.default_icon_load_image_view)
		.showImageOnFail(R.drawable.default_icon_load_image_view)
		.cacheInMemory(true).cacheOnDisk(true)
		.displayer(new RoundedBitmapDisplayer(200))
		.build();

	public FriendPictureAdapter(Context context,
								List<FriendPictureListResponse> items, int resource) {
		super(context, items, resource);
	}
	
	/**
	 * 设置监听
	 * @param listener
	 */
	public void setListener(OnFriendPictureActionListener listener){
		this.listener = listener;
	}

	@Override
	public void convert(ViewHolder holder, FriendPictureListResponse item) {
        ImageView userIcon = holder.findView(R.id.find_friend_item_avatar);
        TextView nicknameText = holder.findView(R.id.friend_nickname);
        TextView levelText = holder.findView(R.id.friend_level);
        ImageView actedIcon = holder.findView(R.id.friend_isakt);
		RoundAngleImageView image = holder.findView(R.id.friend_picture);
        TextView contentText = holder.findView(R.id.friend_content);
        LinearLayout layout = holder.findView(R.id.common_layout_1);

        int level = item.getLevel();
        levelText.setText("Lv."+level);

        try {
            // Formats in_time relative to the current time. If parsing throws, the exception is
            // printed and the time text keeps whatever it held before.
            String time = DateUtils.formatRelativeTime(item.getIn_time(),DateUtils.currentDateTime());
            holder.setText2(R.id.friend_time, time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Empty content hides the text view; non-empty content shows it again for later rows that
        // reuse this view.
        if (StringUtils.isEmpty(item.getContent())) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(item.getContent());
        }
        // The address is shown after a fixed text prefix.
        holder.setText2(R.id.friend_simple_address, "\u5c06\u7167\u7247\u9489\u5728\u4e86"+item.getAddress());
		holder.setText2(R.id.friend_like_count, item.getBelike()+"");
		holder.setText2(R.id.friend_comment_count, item.getPinglun()+"");
		holder.setText2(R.id.comment_count, item.getPinglun()+"");
		holder.setText2(R.id.friend_nickname, item.getNickname());

        // Both branches set visibility, so a reused row never keeps the marker from an earlier
        // item.
        if (item.isActed()) {
            actedIcon.setVisibility(View.VISIBLE);
        } else {
            actedIcon.setVisibility(View.GONE);
        }

		holder.setText2(R.id.comment_count, item.getWantknowCount()+"");
		
		// Each URL is AppConfig.baseUrl, then a folder ("user_icon/" or "picture_small/"), then
		// the item's file name.
		imageLoader.displayImage(AppConfig.baseUrl+"user_icon/"+item.getUser_icon(), userIcon, avatarOptions);
		imageLoader.displayImage(AppConfig.baseUrl+"picture_small/"+item.getPicture_link(), image, pictureOptions);


        // The listeners read the position from the holder when clicked, not when the row is bound.
        userIcon.setOnClickListener(new PictureClickListener(this, holder));

        layout.setOnClickListener(new PictureLayoutClickListener(this, holder));

        ImageView footerview = holder.findView(R.id.common_foot);
        // The footer shows only for the last item. With 5 items, only position 4 passes 4+1==5.
        if(holder.getPosition()+1==items.size()){
            footerview.setVisibility(View.VISIBLE);
        } else {
            footerview.setVisibility(View.GONE);
        }
	}

}
