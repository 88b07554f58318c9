package com.ralvevel.secondphase.adapter.grade;

import android.content.Context;
import android.widget.ImageView;

import com.c.a.b.d_2;
import com.c.a.b.f_2;
import com.c.a.b.g_2;
import com.c.a.b.c.b_2;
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
    /**
     * One loader is shared by every row. The avatar options are built once per adapter, not per
     * bind.
     */
    private g_2 imageLoader = g_2.a();
    private d_2 avatarOptions;

    public BelikeAdapter(Context context, List<BelikeList> items, int layoutId) {
        super(context, items, layoutId);
        avatarOptions = new f_2().a(R.drawable.tiexiang_default_img).b(R.drawable.tiexiang_default_img)
                .c(R.drawable.tiexiang_default_img).a(true).b(true).a(new b_2(200)).a();

    }

    /**
     * Binds the avatar from baseUrl + "user_icon/" + icon, plus the nickname. A new click listener
     * is attached on every bind.
     */
    @Override
    public void convert(ViewHolder viewHolder, BelikeList item) {
        ImageView ivUserIcon = (ImageView) viewHolder.findView(R.id.iv_user_icon);
        imageLoader.a(AppConfig.baseUrl + "user_icon/" + item.getIcon(), ivUserIcon, avatarOptions);
        viewHolder.setText2(R.id.tv_name, item.getNickname());
        ivUserIcon.setOnClickListener(new BelikeClickListener(this));
    }
}
