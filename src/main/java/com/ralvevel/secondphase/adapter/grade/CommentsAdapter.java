/*
 * Renders the full comment list. For each CommentsListResponse row, convert builds a colored title
 * line, loads the commenter's rounded avatar, writes a relative time and the comment text, and
 * attaches a CommentAvatarClickListener to the avatar. A to_user_id of 0 gives a plain comment
 * title; any other value gives a reply title naming both users.
 */
package com.ralvevel.secondphase.adapter.grade;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.bean.label.CommentsListResponse;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.ViewHolder;

import java.text.ParseException;
import java.util.List;

/**
 * 全部评论adapter
 *
 */
public class CommentsAdapter extends BaseListAdapter<CommentsListResponse> {

    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions avatarOptions;

    public CommentsAdapter(Context context, List<CommentsListResponse> items, int layoutId) {
        super(context, items, layoutId);
        // Shared by all rows: avatars are rounded with RoundedBitmapDisplayer(200), and one
        // default drawable stands in for loading, empty and failed images.
        avatarOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.tiexiang_default_img).showImageForEmptyUri(R.drawable.tiexiang_default_img)
                .showImageOnFail(R.drawable.tiexiang_default_img).cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(200)).build();

    }

    @Override
    public void convert(ViewHolder viewHolder, CommentsListResponse item) {
        ImageView ivAvatar = (ImageView) viewHolder.findView(R.id.iv_user_icon);
        ForegroundColorSpan from = new ForegroundColorSpan(Color.parseColor("#dcb309"));
        // This needs its own span object even though its color matches from, because setting one
        // span object twice on a Spannable only moves it.
        ForegroundColorSpan to = new ForegroundColorSpan(Color.parseColor("#dcb309"));
        ForegroundColorSpan answer = new ForegroundColorSpan(Color.parseColor("#ff999999"));

        TextView tvTitle = (TextView) viewHolder.findView(R.id.tv_name);
        if (item.getTo_user_id() == 0) {
            tvTitle.setText(item.getFrom_user_nickname() + ":");
            SpannableStringBuilder builder7 = new SpannableStringBuilder(tvTitle.getText().toString());
            // The span covers the nickname plus the colon; for example, nickname Ann gives Ann:
            // with a span from 0 to 4.
            builder7.setSpan(from, 0, item.getFrom_user_nickname().length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvTitle.setText(builder7);
        } else {
            tvTitle.setText(item.getFrom_user_nickname() + "回复" + item.getTo_user_nickname() + ": ");
            SpannableStringBuilder builder = new SpannableStringBuilder(tvTitle.getText().toString());
            // For Ann replying to Bob the text is Ann回复Bob: followed by a space. from covers 0 to
            // 3, answer covers the two characters of 回复 at 3 to 5, and to covers Bob plus the
            // colon at 5 to 9, so the space stays uncolored.
            builder.setSpan(from, 0, item.getFrom_user_nickname().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(to, item.getFrom_user_nickname().length() + 2,
                    item.getFrom_user_nickname().length() + 2 + item.getTo_user_nickname().length() + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(answer, item.getFrom_user_nickname().length(),
                    item.getFrom_user_nickname().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(builder);
        }
        imageLoader.displayImage(AppConfig.baseUrl + "user_icon/" + item.getFrom_user_icon(), ivAvatar, avatarOptions);

        try {
            // On a ParseException only the stack trace is printed, and the time view keeps
            // whatever text it already had.
            viewHolder.setText2(R.id.time, DateUtils.formatRelativeTime(item.getIn_time(), DateUtils
                    .currentDateTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        viewHolder.setText2(R.id.content, item.getContent());
        ivAvatar.setOnClickListener(new CommentAvatarClickListener(this));
    }
}
