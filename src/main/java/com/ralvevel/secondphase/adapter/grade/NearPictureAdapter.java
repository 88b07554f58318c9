/*
 * Renders photo posts. convert fills each NearPictureList row with nickname, level, optional text,
 * relative time, rounded avatar, like and comment counts, an arrow marker and the address. It then
 * loads the small picture with a PictureSizeLoadListener that resizes the picture container to the
 * bitmap's proportions. Avatar clicks open the poster's profile through PictureUserClickListener,
 * and clicks on the ll block reach the OnPictureItemListener set via setItemListener.
 */
package com.ralvevel.secondphase.adapter.grade;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.bean.near.NearPictureList;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.ViewHolder;
import com.ralvevel.secondphase.util.StringUtils;

import java.text.ParseException;
import java.util.List;

/**
 * 附近照片列表adapter
 *
 */
public class NearPictureAdapter extends BaseListAdapter<NearPictureList> {
    /**
     * Package-private so PictureItemClickListener can call it; it must be set before a row's ll
     * block is clicked.
     */
    OnPictureItemListener itemListener;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions iconOptions;
    private DisplayImageOptions pictureOptions;

    public void setItemListener(OnPictureItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public NearPictureAdapter(Context context, List<NearPictureList> items, int layoutId) {
        super(context, items, layoutId);
        // Avatars and pictures use different placeholders and pass different values to
        // RoundedBitmapDisplayer (200 versus 10).
        iconOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.tiexiang_default_img).showImageForEmptyUri(R.drawable.tiexiang_default_img)
                .showImageOnFail(R.drawable.tiexiang_default_img).cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(200)).build();
        pictureOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.color.text_color_grayt).showImageForEmptyUri(R.color.text_color_grayt)
                .showImageOnFail(R.color.text_color_grayt).cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(10)).build();
    }

    @Override
    public void convert(ViewHolder viewHolder, NearPictureList item) {
        // rlPicture is the container whose height PictureSizeLoadListener later rewrites.
        final RelativeLayout rlPicture = (RelativeLayout) viewHolder.findView(R.id.rl_picture);
        ImageView ivImageView = (ImageView) viewHolder.findView(R.id.iv_picture);
        ImageView actedView = (ImageView) viewHolder.findView(R.id.iv_arrow_up);
        viewHolder.setText2(R.id.tv_name, item.getNickname());
        int level = item.getLevel();
        // Level 0 is displayed as Lv.1; for example, 0 gives Lv.1 and 4 gives Lv.4.
        viewHolder.setText2(R.id.level, "Lv." + (level == 0 ? 1 : level));
        final TextView description = (TextView) viewHolder.findView(R.id.content);
        if (StringUtils.isEmpty(item.getContent())) {
            description.setVisibility(View.GONE);
        } else {
            description.setVisibility(View.VISIBLE);
            description.setText(item.getContent());
        }

        try {
            // A ParseException only prints the stack trace, leaving the time view's text
            // unchanged.
            viewHolder.setText2(R.id.time, DateUtils.formatRelativeTime(item.getIn_time(), DateUtils.currentDateTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ImageView avatar = (ImageView) viewHolder.findView(R.id.avatar);
        imageLoader.displayImage(AppConfig.baseUrl + "user_icon/" + item.getUser_icon(), avatar, iconOptions);
        // The listener gets the item itself rather than a position, so it uses the user id bound
        // here.
        avatar.setOnClickListener(new PictureUserClickListener(this,item));
        LinearLayout ll = (LinearLayout) viewHolder.findView(R.id.ll);
        ll.setOnClickListener(new PictureItemClickListener(this,viewHolder));
        viewHolder.setText2(R.id.tv_assist, String.valueOf(item.getBelike()));
        viewHolder.setText2(R.id.tv_comment, String.valueOf(item.getPinglun()));

        // Any non-zero to_user_id shows the iv_arrow_up marker, and 0 hides it.
        if (item.getTo_user_id() != 0) {
            actedView.setVisibility(View.VISIBLE);
        } else {
            actedView.setVisibility(View.GONE);
        }

        viewHolder.setText2(R.id.tv_address, item.getAddress());

        // The listener receives rlPicture so that, once the bitmap arrives, the container height
        // follows the image's aspect ratio; until then the container keeps its current size.
        imageLoader.displayImage(AppConfig.baseUrl + "picture_small/" + item.getPicture_link(), ivImageView, pictureOptions,
                new PictureSizeLoadListener(this,rlPicture));

    }
}
