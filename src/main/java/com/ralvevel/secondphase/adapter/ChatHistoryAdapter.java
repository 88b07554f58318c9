package com.ralvevel.secondphase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.Direct;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.EMLog;
import com.ralvevel.newfind.huanxin.SmileUtils;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.FriendListResponse;
import com.ralvevel.secondphase.views.swipe.SwipeLayout;
import com.ralvevel.secondphase.views.swipe.adapter.SwipeBaseAdapter;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * Swipeable list of chat conversations, one row per entry in friends; each row shows the friend's
 * nickname, unread count, last message preview and time.
 */
public class ChatHistoryAdapter extends SwipeBaseAdapter {

    private ImageLoader imageLoader = ImageLoader.getInstance();
    Context context;
    List<FriendListResponse> friends;
    private DisplayImageOptions displayOptions;
    OnItemClickListener listener;

    public ChatHistoryAdapter(List<FriendListResponse> friends, Context context) {
        this.friends = friends;
        this.context = context;
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.headphotoloading)
                .showImageForEmptyUri(R.drawable.headphotoloading)
                .showImageOnFail(R.drawable.headphotoloading).cacheInMemory(true)
                .cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(200)).build();
    }

    /**
     * Builds the one-line preview for a message. Text bodies are shown as is (prefixed for
     * voice-call text), images as a label plus file name, and other types as a fixed label. An
     * unrecognised type is logged and yields an empty string.
     */
    private String getMessageText(EMMessage message, Context context) {
        String qx = "";
        switch (message.getType()) {
            case TXT:
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    qx = getString(context, R.string.voice_call)
                            + txtBody.getMessage();
                } else {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    qx = txtBody.getMessage();
                }
                break;
            case IMAGE:
                ImageMessageBody imgBody = (ImageMessageBody) message.getBody();
                qx = getString(context, R.string.picture) + imgBody.getFileName();
                break;
            case VOICE:
                qx = getString(context, R.string.voice);
                break;
            case VIDEO:
                qx = getString(context, R.string.video);
                break;
            case LOCATION:
                // Received locations name the sender through the format string; sent ones use a
                // plain prefix.
                if (message.direct == Direct.RECEIVE) {
                    qx = String.format(getString(context, R.string.location_recv), message.getFrom());
                } else {
                    qx = getString(context, R.string.location_prefix);
                }
                break;
            case FILE:
                qx = (getString(context, R.string.file));
                break;
            default:
                EMLog.e("ChatAllHistoryAdapter", "unknow type");
                break;
        }
        return qx;
    }

    String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }


    @Override
    public int getSwipeLayoutId(int position) {
        return R.id.swipe;
    }

    @Override
    public View createView(int position, ViewGroup parent) {
        // The swipe listener only tells whether a row is open; what depends on the row's
        // position is set in bindView, as a view is bound to other positions when reused.
        View v = LayoutInflater.from(context).inflate(R.layout.item_chat_list, null);
        SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutId(position));
        swipeLayout.addSwipeListener(new ChatSwipeListener(this, position, swipeLayout));
        return v;
    }

    @Override
    public void bindView(int position, View convertView) {
        ImageView leftPadding = (ImageView) convertView.findViewById(R.id.left_padding);
        // Only the last row shows the left padding image.
        if (position == friends.size() - 1) {
            leftPadding.setVisibility(View.VISIBLE);
        } else {
            leftPadding.setVisibility(View.GONE);
        }
        SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutId(position));
        Button deleteBtn = (Button) convertView.findViewById(R.id.btn_delete);
        deleteBtn.setOnClickListener(new SwipeItemClickListener(this, swipeLayout, position));
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_userName);
        TextView tvContent = (TextView) convertView.findViewById(R.id.tv_content);
        TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);
        TextView unreadLabel = (TextView) convertView.findViewById(R.id.unread_msg_number);
        TextView unreadLabel2 = (TextView) convertView.findViewById(R.id.unread_msg_number_large);
        // The conversation is looked up by the friend's user id as a string; the result is
        // dereferenced right away without a null check.
        final EMConversation conversation = EMChatManager.getInstance().getConversation(String.valueOf(friends.get(position).getUser_id()), false);
        //显示nickname
        tvName.setText(friends.get(position).getNickname());
        // Counts above 9 use the larger badge and counts from 1 to 9 the small one; at zero both
        // are hidden.
        if (conversation.getUnreadMsgCount() > 0) {
            if (conversation.getUnreadMsgCount() > 9) {
                unreadLabel2.setText(String.valueOf(conversation.getUnreadMsgCount()));
                unreadLabel.setVisibility(View.GONE);
                unreadLabel2.setVisibility(View.VISIBLE);
            } else {
                unreadLabel.setText(String.valueOf(conversation.getUnreadMsgCount()));
                unreadLabel.setVisibility(View.VISIBLE);
                unreadLabel2.setVisibility(View.GONE);
            }
        } else {
            unreadLabel.setVisibility(View.GONE);
            unreadLabel2.setVisibility(View.GONE);
        }
        EMMessage lastMessage = conversation.getLastMessage();
        // With no last message, the content and time views keep whatever text they had before.
        if (lastMessage != null) {
            tvContent.setText(SmileUtils.getSmiledText(context, getMessageText(lastMessage, context)), TextView.BufferType.SPANNABLE);
            try {
                // The message timestamp is formatted to a date string and then made relative to
                // now. A parse failure leaves the time view unchanged.
                tvTime.setText(DateUtils.formatRelativeTime(DateUtils.formatDate(new Date(lastMessage.getMsgTime())),
                        DateUtils.currentDateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        //显示头像
        ImageView avatar = (ImageView) convertView.findViewById(R.id.iv_userhead);
        imageLoader.displayImage(AppConfig.baseUrl + "user_icon/" + friends.get(position).getIcon(),
                avatar, displayOptions);
        LinearLayout llBeseure = (LinearLayout) convertView.findViewById(R.id.ll_besure);
        llBeseure.setVisibility(View.GONE);
        avatar.setOnClickListener(new FriendClickListener(this, position));
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Equivalent to friends.size(), because a list size is never negative.
        return friends.size() > 0 ? friends.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
