/*
 * Backs a list of swipeable message rows with a List of MessageResult. createView inflates a row
 * and attaches a MessageSwipeListener, and bindView fills a row for a given position. bindView
 * wires the avatar to the sender's profile, the picture to its details, and the delete button to
 * the listener set by setListener. These click listeners look up messages by position when tapped,
 * so the list must not shrink between binding and a tap.
 */
package com.ralvevel.secondphase.adapter.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ralvevel.secondphase.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.bean.message.MessageResult;
import com.ralvevel.secondphase.util.ImageOptions;
import com.ralvevel.secondphase.util.StringUtils;
import com.ralvevel.secondphase.views.roundimageview.RoundAngleImageView;
import com.ralvevel.secondphase.views.swipe.SwipeLayout;
import com.ralvevel.secondphase.views.swipe.adapter.SwipeBaseAdapter;

import java.text.ParseException;
import java.util.List;

public class MessageListAdapter extends SwipeBaseAdapter {

    /**
     * These fields are package-private because the click listeners in this package read them:
     * context to start activities, and messages to look up the tapped row.
     */
    Context context;
    List<MessageResult> messages;
    MessageItemClickListener listener;

    public MessageListAdapter(List<MessageResult> messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public int getSwipeLayoutId(int position) {
        return R.id.swipe;
    }

    @Override
    public View createView(int position, ViewGroup parent) {
        // Inflated without a parent, so the row is not attached here; the returned view is added
        // by the list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, null);
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(getSwipeLayoutId(position));
        // The swipe listener only tells whether a row is open; the delete button gets the row's
        // position in bindView, as a view is bound to other positions when reused.
        swipeLayout.addSwipeListener(new MessageSwipeListener(this, position, swipeLayout));
        return view;
    }

    @Override
    public void bindView(int position, View convertView) {
        SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutId(position));
        Button delete = (Button) convertView.findViewById(R.id.btn_delete);
        delete.setOnClickListener(new MessageDeleteListener(this, swipeLayout, position));
        TextView tvUserName = (TextView) convertView.findViewById(R.id.tv_userName);
        TextView tvContent = (TextView) convertView.findViewById(R.id.tv_content);
        TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);
        tvUserName.setText(messages.get(position).getFrom_user_nickname());
        // Time text is set only when in_time is non-empty; otherwise tv_time keeps whatever the
        // reused view showed before.
        if (!StringUtils.isEmpty(messages.get(position).getIn_time())) {
            try {
                // The last two characters of in_time are dropped before parsing, so a 21-character
                // value is parsed from its first 19. in_time needs at least two characters for
                // substring to succeed.
                String s = messages.get(position).getIn_time().substring(0, messages.get(position).getIn_time().length() - 2);
                tvTime.setText(DateUtils.formatRelativeTime(
                        s, DateUtils.currentDateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        tvContent.setText(messages.get(position).getContent());
        RoundAngleImageView userIcon = (RoundAngleImageView) convertView.findViewById(R.id.iv_userhead);
        RoundAngleImageView pic = (RoundAngleImageView) convertView.findViewById(R.id.iv_pic);
        ImageOptions.imageLoader.displayImage(AppConfig.baseUrl + "user_icon/" + messages.get(position).getFrom_user_icon(),
                userIcon, ImageOptions.createPlainOptions());
        ImageOptions.imageLoader.displayImage(AppConfig.baseUrl + "picture_small/" + messages.get(position).getPicture_link(),
                pic, ImageOptions.createPlainOptions());
        userIcon.setOnClickListener(new FriendProfileClickListener(this, position));
        pic.setOnClickListener(new PhotoClickListener(this, position));
    }

    public void setListener(MessageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, rather than the MessageResult; getItemId likewise
        // returns the position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
