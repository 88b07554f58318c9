/*
 * Binds rows of photo-rating invitations, each with an avatar, nickname, relative time, a grade
 * button and a trailing more icon. The item's flg sets the button's text and look. Through
 * GradeClickListener it also decides whether a tap opens GradeActivity to rate or to view. The
 * more icon appears only under the last row.
 */
package com.ralvevel.secondphase.adapter.a;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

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

public class GradeListAdapter extends BaseListAdapter<InviteGradeList> {

    public GradeListAdapter(Context context, List<InviteGradeList> items, int itemLayoutId) {
        super(context, items, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, InviteGradeList item) {
        RoundAngleImageView icon = (RoundAngleImageView) holder.findView(R.id.iv_pic);
        ImageOptions.imageLoader.displayImage(AppConfig.baseUrl + "user_icon/" + item.getIcon(),
                icon, ImageOptions.createPlainOptions());
        holder.setText2(R.id.tv_userName, item.getNickname());
        ImageView more = (ImageView) holder.findView(R.id.img_more);
        // If in_time cannot be parsed, the stack trace is printed and tv_time gets no new text for
        // this row.
        try {
            holder.setText2(R.id.tv_time, DateUtils.formatRelativeTime(item.getIn_time(), DateUtils.currentDateTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Button grade = (Button) holder.findView(R.id.btn_grade);
        int flg = item.getFlg();
        // flg 0 shows a rate label with the ft background, blue text and a request to score the
        // photo. Any other value shows a view label with the delete background, yellow text and a
        // thank-you note.
        if (flg == 0) {
            grade.setText("   评价   ");
            grade.setBackgroundResource(R.drawable.ft);
            grade.setTextColor(Color.parseColor("#ff55b9ff"));
            holder.setText2(R.id.tv_content, "请给我的照片打个分吧");
        } else {
            grade.setText("   查看   ");
            grade.setBackgroundResource(R.drawable.delete);
            grade.setTextColor(Color.parseColor("#ffffd837"));
            holder.setText2(R.id.tv_content, "谢谢你的评价 ");
        }
        grade.setOnClickListener(new GradeClickListener(this, item, flg));
        // Positions start at 0, so with 5 items only position 4 satisfies 4 + 1 == 5 and shows the
        // icon.
        if (holder.getPosition() + 1 == items.size()) {
            more.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.GONE);
        }
    }
}
