/*
 * Shows the users who liked something as a list. Each BelikeList row gets a rounded avatar loaded
 * from the server's user_icon path and the user's nickname, and the avatar gets a
 * BelikeClickListener.
 */
package com.ralvevel.secondphase.adapter.grade;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.near.BelikeList;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.ViewHolder;

import java.util.List;

/**
 * 点赞用户列表adapter
 *
 */
public class BelikeAdapter extends BaseListAdapter<BelikeList> {
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions avatarOptions;

    public BelikeAdapter(Context context, List<BelikeList> items, int layoutId) {
        super(context, items, layoutId);
        // Built once and reused for every row: one default drawable covers loading, empty URI and
        // failure, images are cached in memory and on disk, and RoundedBitmapDisplayer(200) rounds
        // the corners.
        avatarOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.tiexiang_default_img).showImageForEmptyUri(R.drawable.tiexiang_default_img)
                .showImageOnFail(R.drawable.tiexiang_default_img).cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(200)).build();

    }

    @Override
    public void convert(ViewHolder viewHolder, BelikeList item) {
        ImageView ivUserIcon = (ImageView) viewHolder.findView(R.id.iv_user_icon);
        // The URL is AppConfig.baseUrl followed by user_icon/ and the item's icon name.
        imageLoader.displayImage(AppConfig.baseUrl + "user_icon/" + item.getIcon(), ivUserIcon, avatarOptions);
        viewHolder.setText2(R.id.tv_name, item.getNickname());
        ivUserIcon.setOnClickListener(new BelikeClickListener(this));
    }
}
