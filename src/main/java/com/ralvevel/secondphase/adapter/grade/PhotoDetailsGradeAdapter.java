/*
 * Lists grading entries for a photo. Each PhotoDetailsGradeList row gets a 1-based number, one
 * two-color sentence built from the relative time, address and nickname, and a quoted verdict
 * chosen by flg.
 */
package com.ralvevel.secondphase.adapter.grade;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.bean.near.PhotoDetailsGradeList;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.ViewHolder;

import java.text.ParseException;
import java.util.List;

/**
 * 照片评价列表adapter
 *
 */
public class PhotoDetailsGradeAdapter extends BaseListAdapter<PhotoDetailsGradeList> {
    public PhotoDetailsGradeAdapter(Context context, List<PhotoDetailsGradeList> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, PhotoDetailsGradeList item) {
        // Positions start at 0, so the first row shows 1、.
        viewHolder.setText2(R.id.number, (viewHolder.getPosition() + 1) + "、");
        String time = null;
        try {
            // If parsing fails, the stack trace is printed and time stays null when the sentence
            // below is built.
            time = DateUtils.formatRelativeTime(item.getIn_time(), DateUtils.currentDateTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        TextView tvContent = (TextView) viewHolder.findView(R.id.content);
        String temp = time + "传给了" + item.getAddress() + "的" + item.getNickname();
        ForegroundColorSpan yellow = new ForegroundColorSpan(Color.parseColor("#ff999999"));
        ForegroundColorSpan black = new ForegroundColorSpan(Color.parseColor("#dcb309"));

        SpannableStringBuilder builder = new SpannableStringBuilder(temp);
        // The first span colors everything before the nickname and the second colors the nickname.
        // For example, a 5-character time, address Park and nickname Lee give a 16-character text
        // split at 13.
        builder.setSpan(yellow, 0, temp.length() - item.getNickname().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(black, temp.length() - item.getNickname().length(), temp.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);

        TextView tvAttitude = (TextView) viewHolder.findView(R.id.attitude);
        // flg values 1, 2 and 3 each pick one quoted text; any other value leaves the attitude
        // view unchanged.
        if (item.getFlg() == 1) {
            tvAttitude.setText("“不好看”");
        } else if (item.getFlg() == 2) {
            tvAttitude.setText("“还不错”");
        } else if (item.getFlg() == 3) {
            tvAttitude.setText("“棒极了”");

        }

    }
}
