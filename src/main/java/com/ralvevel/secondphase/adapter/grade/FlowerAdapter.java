/*
 * Lists flowers sent to a user. convert loads the sender's rounded avatar and writes the nickname
 * and message. It then sets up a flower button whose visibility and background depend on the
 * constructor's showButton flag, the row's nickname and its isread value. A click on that button
 * for an unread row reaches the OnFlowerReadListener registered through setFlowerReadListener.
 */
package com.ralvevel.secondphase.adapter.grade;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.near.FlowerList;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.ViewHolder;

import java.util.List;

/**
 * 送花列表adapter
 *
 */
public class FlowerAdapter extends BaseListAdapter<FlowerList> {
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions avatarOptions;
    /**
     * Read by FlowerClickListener, so it must be set before an unread row's button is clicked.
     */
    OnFlowerReadListener flowerReadListener;

    public void setFlowerReadListener(OnFlowerReadListener flowerReadListener) {
        this.flowerReadListener = flowerReadListener;
    }

    public FlowerAdapter(Context context, List<FlowerList> items, int layoutId, boolean showButton) {
        super(context, items, layoutId);
        this.showButton = showButton;
        avatarOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.tiexiang_default_img).showImageForEmptyUri(R.drawable.tiexiang_default_img)
                .showImageOnFail(R.drawable.tiexiang_default_img).cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(200)).build();
    }


    /**
     * Fixed at construction; it decides the button's base visibility for every row.
     */
    private boolean showButton;

    @Override
    public void convert(ViewHolder viewHolder, FlowerList item) {

        ImageView ivUserIcon = (ImageView) viewHolder.findView(R.id.iv_user_icon);
        imageLoader.displayImage(AppConfig.baseUrl + "user_icon/" + item.getIcon(), ivUserIcon, avatarOptions);
        viewHolder.setText2(R.id.tv_name, item.getNickname());
        viewHolder.setText2(R.id.tv_content, item.getContent());
        Button btnFlower = (Button) viewHolder.findView(R.id.btn_flower);
        if (showButton) {
            btnFlower.setVisibility(android.view.View.VISIBLE);
        } else {
            btnFlower.setVisibility(android.view.View.GONE);
        }

        // This check runs after the showButton one, so a nickname equal to AppConfig.phone always
        // hides the button. Otherwise visibility stays as showButton set it and only the
        // background changes: heich_02 when isread is 0, heich_01 for any other value.
        if (item.getNickname().equals(AppConfig.phone)) {
            btnFlower.setVisibility(android.view.View.GONE);
        } else {
            if (item.getIsread() == 0) {
                btnFlower.setBackgroundResource(R.drawable.heich_02);
            } else {
                btnFlower.setBackgroundResource(R.drawable.heich_01);
            }
        }
        btnFlower.setOnClickListener(new FlowerClickListener(this, item, viewHolder));
        ivUserIcon.setOnClickListener(new FlowerAvatarClickListener(this));
    }
}
