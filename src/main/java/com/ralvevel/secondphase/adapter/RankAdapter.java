/*
 * Fills ranked picture rows with the rank number, a coloured rank badge, text and counts, the
 * avatar and the picture. Taps on the avatar and on the common layout go to the
 * OnRankActionListener given to setListener, as onItemClick and onItemAction with the holder's
 * position. That listener must be set before any row is tapped. Images load through the shared
 * ImageOptions loader.
 */
package com.ralvevel.secondphase.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.find.FriendPictureListResponse;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.ViewHolder;
import com.ralvevel.secondphase.util.ImageOptions;
import com.ralvevel.secondphase.views.roundimageview.RoundAngleImageView;

import java.util.List;

public class RankAdapter extends BaseListAdapter<FriendPictureListResponse>{
	
	OnRankActionListener listener;

	public RankAdapter(Context context,
								List<FriendPictureListResponse> items, int resource) {
		super(context, items, resource);
	}
	
	/**
	 * 设置监听
	 * @param listener
	 */
	public void setListener(OnRankActionListener listener){
		this.listener = listener;
	}

	@Override
	public void convert(ViewHolder holder, FriendPictureListResponse item) {
		ImageView rankLable = holder.findView(R.id.rank_lable);
		TextView rankText = holder.findView(R.id.rank_text);
		RoundAngleImageView pictureImage = holder.findView(R.id.rank_picture);
		ImageView avatarImage = holder.findView(R.id.rank_avatar);
        LinearLayout layout = holder.findView(R.id.common_layout_1);

		holder.setText2(R.id.rank_nickname, item.getNickname());
        holder.setText2(R.id.rank_level, "Lv." + item.getLevel());
        // The address is shown after a fixed text prefix.
        holder.setText2(R.id.rank_address, "\u9489\u4e8e" + item.getAddress());
        holder.setText2(R.id.rank_content, item.getContent());
        holder.setText2(R.id.rank_like_count, item.getBelike()+"");
        holder.setText2 (R.id.rank_commont_count, item.getWantknowCount()+"");
        holder.setText2(R.id.rank_favourite_count, item.getPinglun()+"");

		// The badge colour follows the 0-based position: 0 is red, 1 and 2 are blue, and 3 onward
		// is yellow.
		if (holder.getPosition() == 0) {
			rankLable.setBackgroundResource(R.drawable.icon_rankit_red);
			rankText.setTextColor(Color.parseColor("#ec3535"));
		} else if (holder.getPosition() == 1 || holder.getPosition() == 2) {
			rankLable.setBackgroundResource(R.drawable.icon_rankit_blue);
			rankText.setTextColor(Color.parseColor("#28a6ff"));
		} else {
			rankLable.setBackgroundResource(R.drawable.icon_rankit_yellow);
			rankText.setTextColor(Color.parseColor("#dcb309"));
		}
		// The shown rank is one more than the position, so position 2 shows "3".
		rankText.setText((holder.getPosition() + 1) + "");
		// The listener reads the position from the holder when tapped, not at bind time.
		avatarImage.setOnClickListener(new RankItemClickListener(this,
				holder));

        layout.setOnClickListener(new RankLayoutClickListener(this, holder));
		
		// Each URL joins AppConfig.baseUrl, a folder name and the item's file name. Avatars use
		// the rounded options.
		ImageOptions.imageLoader.displayImage(AppConfig.baseUrl + "user_icon/" + item.getUser_icon(), avatarImage, ImageOptions.createRoundedOptions());
		ImageOptions.imageLoader.displayImage(AppConfig.baseUrl + "picture_small/" + item.getPicture_link(), pictureImage, ImageOptions.createDefaultOptions());


        ImageView footerview = holder.findView(R.id.common_foot);
        // Shows the footer only on the last row; it is hidden on all other rows.
        if(holder.getPosition()+1==items.size()){
            footerview.setVisibility(View.VISIBLE);
        } else {
            footerview.setVisibility(View.GONE);
        }
	}

}
