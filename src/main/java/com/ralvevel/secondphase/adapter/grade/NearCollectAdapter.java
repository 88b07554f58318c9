/*
 * Renders a list of NearCollectList posts. convert fills each row with the poster's level,
 * nickname and rounded avatar, a relative time, an optional description, the address line, the
 * like, comment and flower counts, an acted marker and the small picture. Each row has two click
 * targets, the avatar and the ll block, and both report to the OnItemActionListener registered
 * through setItemListener, which must be set before either is clicked.
 */
package com.ralvevel.secondphase.adapter.grade;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.bean.near.NearCollectList;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.ViewHolder;
import com.ralvevel.secondphase.util.StringUtils;
import com.ralvevel.secondphase.views.roundimageview.RoundAngleImageView;

import java.text.ParseException;
import java.util.List;

/**
 * 收藏适配器
 *
 */
public class NearCollectAdapter extends BaseListAdapter<NearCollectList> {
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions pictureOptions;
    private DisplayImageOptions iconOptions;
    /**
     * Package-private so CollectItemClickListener and CollectItemSecondClickListener can call it.
     */
    OnItemActionListener itemListener;

    public void setItemListener(OnItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    public NearCollectAdapter(Context context, List<NearCollectList> items, int layoutId) {
        super(context, items, layoutId);
        // Pictures use the fixed resource id for all three placeholders. Icons use
        // tiexiang_default_img and also pass RoundedBitmapDisplayer(200).
        pictureOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.color.text_color_grayt).showImageForEmptyUri(R.color.text_color_grayt)
                .showImageOnFail(R.color.text_color_grayt).cacheInMemory(true).cacheOnDisk(true).build();
        iconOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.tiexiang_default_img).showImageForEmptyUri(R.drawable.tiexiang_default_img)
                .showImageOnFail(R.drawable.tiexiang_default_img).cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(200)).build();
    }

    @Override
    public void convert(ViewHolder viewHolder, NearCollectList item) {
        ImageView userIcon = (ImageView) viewHolder.findView(R.id.iv_user_avatar);
        TextView userLevel = (TextView) viewHolder.findView(R.id.tv_user_level);
        ImageView ivActed = (ImageView) viewHolder.findView(R.id.iv_acted);
        RoundAngleImageView picture = (RoundAngleImageView) viewHolder.findView(R.id.riv_picture);
        TextView description = (TextView) viewHolder.findView(R.id.tv_description);
        LinearLayout ll = (LinearLayout) viewHolder.findView(R.id.ll);

        int fromUserLevel = item.getFrom_user_level();
        // A level of 0 is shown as Lv.1; other values print as they are, for example 7 gives Lv.7.
        userLevel.setText("Lv." + (fromUserLevel == 0 ? 1 : fromUserLevel));
        // If the time cannot be parsed, the stack trace is printed and tv_time keeps its previous
        // text.
        try {
            viewHolder.setText2(R.id.tv_time, DateUtils.formatRelativeTime(item.getIn_time(), DateUtils
                    .currentDateTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Both branches set visibility, so the result does not depend on what this view showed
        // before; empty content hides the description.
        if (StringUtils.isEmpty(item.getContent())) {
            description.setVisibility(View.GONE);
        } else {
            description.setVisibility(View.VISIBLE);
            description.setText(item.getContent());
        }

        // The address is appended to the fixed prefix 将照片钉在了.
        viewHolder.setText2(R.id.tv_postition, "将照片钉在了" + item.getAddress());
        viewHolder.setText2(R.id.tv_assist, String.valueOf(item.getBelike()));
        viewHolder.setText2(R.id.tv_comment, String.valueOf(item.getPinglun()));
        viewHolder.setText2(R.id.tv_flower, String.valueOf(item.getPinglun()));
        viewHolder.setText2(R.id.tv_user_nickname, item.getUser_nickname());
        // When isActed is true the iv_acted marker is shown; when false it is hidden.
        if (item.isActed()) {
            ivActed.setVisibility(View.VISIBLE);
        } else {
            ivActed.setVisibility(View.GONE);
        }
        viewHolder.setText2(R.id.tv_flower, String.valueOf(item.getFlower()));

        // The avatar and the picture come from the user_icon/ and picture_small/ paths under
        // AppConfig.baseUrl, each loaded with its own options.
        imageLoader.displayImage(AppConfig.baseUrl + "user_icon/" + item.getUser_icon(), userIcon, iconOptions);
        imageLoader.displayImage(AppConfig.baseUrl + "picture_small/" + item.getPicture_link(), picture, pictureOptions);
        // New listeners are created on every bind; they keep the ViewHolder and read its position
        // only when clicked.
        userIcon.setOnClickListener(new CollectItemClickListener(this,viewHolder));
        ll.setOnClickListener(new CollectItemSecondClickListener(this,viewHolder));
    }
}
