/*
 * Binds rows of rating results, each with the rater's avatar and nickname, a relative time, the
 * small photo, a message chosen by flg and a more icon under the last row. Tapping the photo opens
 * its details through GradePhotoClickListener.
 */
package com.ralvevel.secondphase.adapter.a;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvevel.secondphase.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.bean.message.InviteGradeList;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.ViewHolder;
import com.ralvevel.secondphase.util.ImageOptions;
import com.ralvevel.secondphase.views.roundimageview.RoundAngleImageView;

import java.text.ParseException;
import java.util.List;

public class GradeResultAdapter extends BaseListAdapter<InviteGradeList> {
    public GradeResultAdapter(Context context, List<InviteGradeList> items, int itemLayoutId) {
        super(context, items, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, InviteGradeList item) {
        RoundAngleImageView icon = (RoundAngleImageView) holder.findView(R.id.iv_head);
        ImageOptions.imageLoader.displayImage(AppConfig.baseUrl + "user_icon/" + item.getIcon(),
                icon, ImageOptions.createPlainOptions());
        holder.setText2(R.id.tv_userName, item.getNickname());
        // An unparseable in_time only prints the stack trace, and tv_time then gets no new text.
        try {
            holder.setText2(R.id.tv_time, DateUtils.formatRelativeTime(item.getIn_time(), DateUtils.currentDateTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ImageView pic = (ImageView) holder.findView(R.id.iv_pic);
        ImageOptions.imageLoader.displayImage(AppConfig.baseUrl + "picture_small/" + item.getPicture_link(),
                pic, ImageOptions.createPlainOptions());
        TextView content = (TextView) holder.findView(R.id.tv_content);
        // flg 1 to 3 map to three rating phrases, from not good looking to great. flg 4 reports
        // that the photo passed ten ratings and was made public with a reward, and 5 that it
        // passed 216 ratings. Any other value leaves tv_content's text untouched.
        int flg = item.getFlg();
        if (flg == 1) {
            content.setText("不好看");
        } else if (flg == 2) {
            content.setText("还不错");
        } else if (flg == 3) {
            content.setText("棒极了");
        } else if (flg == 4) {
            content.setText("恭喜你，你的照片已超过10个人评价，照片已经被公开显示并可进行参赛，获得碎片100个，经验值50。");
        } else if (flg == 5) {
            content.setText("你的照片已超过216个人评价，圆满完成传播。");
        }
        ImageView more = (ImageView) holder.findView(R.id.img_more);
        // Only the last position shows the more icon: for 3 items, position 2 gives 2 + 1 == 3.
        if (holder.getPosition() + 1 == items.size()) {
            more.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.GONE);
        }
        pic.setOnClickListener(new GradePhotoClickListener(this, item));
    }
}
