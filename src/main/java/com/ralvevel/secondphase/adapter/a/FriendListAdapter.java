/*
 * Binds friend-request rows, showing the nickname, the content and the avatar loaded from the
 * server's user_icon path. Each row's accept and reject buttons get click listeners that report
 * back through the listener field. That field is read only when a button is tapped, so setListener
 * must run before the first tap.
 */
package com.ralvevel.secondphase.adapter.a;

import android.content.Context;
import android.widget.Button;

import com.ralvevel.secondphase.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.SiXinFriendListResponse;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.ViewHolder;
import com.ralvevel.secondphase.util.ImageOptions;
import com.ralvevel.secondphase.views.roundimageview.RoundAngleImageView;

import java.util.List;

public class FriendListAdapter extends BaseListAdapter<SiXinFriendListResponse> {

    /**
     * Package-private so AcceptClickListener and RejectClickListener can reach it; it stays null
     * until setListener is called.
     */
    FriendActionListener listener;

    public FriendListAdapter(Context context, List<SiXinFriendListResponse> items, int itemLayoutId) {
        super(context, items, itemLayoutId);
    }

    public void setListener(FriendActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, SiXinFriendListResponse item) {

        RoundAngleImageView icon = (RoundAngleImageView) holder.findView(R.id.iv_userhead);
        holder.setText2(R.id.tv_userName, item.getNickname());
        holder.setText2(R.id.tv_content,item.getContent());
        Button accept = (Button) holder.findView(R.id.btn_agree);
        Button reject = (Button) holder.findView(R.id.btn_reject);
        ImageOptions.imageLoader.displayImage(AppConfig.baseUrl+"user_icon/" + item.getIcon(),
                icon, ImageOptions.createPlainOptions());
        // New listeners are attached on every bind, which replaces those set for an earlier item
        // bound to the same holder.
        accept.setOnClickListener(new AcceptClickListener(this,holder));
        reject.setOnClickListener(new RejectClickListener(this,holder));
    }
}
