/*
 * Fills chat rows with a left side for messages from other users and a right side for the current
 * user's own. Each row hides one side and fills the other with content, a small picture and an
 * avatar. Both pictures get tap listeners that open the photo detail screen for the message's
 * picture_id. The other party's avatar comes from the avatarUrl given at construction; the user's
 * own comes from AppConfig.userIcon.
 */
package com.ralvevel.secondphase.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.message.MessageList;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.ViewHolder;
import com.ralvevel.secondphase.views.roundimageview.RoundAngleImageView;

import java.util.List;

public class MessageAdapter extends BaseListAdapter<MessageList> {

    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions pictureOptions;
    private DisplayImageOptions avatarOptions;

    /**
     * Avatar file name of the other party, used on every left-side row.
     */
    private String avatarUrl;

    public MessageAdapter(Context context, List<MessageList> items,
                          int resource, String avatarUrl) {
        super(context, items, resource);
        this.avatarUrl = avatarUrl;
        // Pictures and avatars use separate placeholders. Avatars are also drawn with corner
        // radius 200.
        this.pictureOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_picture_normal)
                .showImageForEmptyUri(R.drawable.default_picture_normal)
                .showImageOnFail(R.drawable.default_picture_normal)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        this.avatarOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_icon_load_image_view)
                .showImageForEmptyUri(R.drawable.default_icon_load_image_view)
                .showImageOnFail(R.drawable.default_icon_load_image_view)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(200))
                .build();
    }

    @Override
    public void convert(ViewHolder holder, MessageList message) {
        // Drops the last two characters of in_time, so a 19-character value shows its first 17.
        // in_time needs at least two characters, or substring throws.
        holder.setText2(R.id.msg_time1, message.getIn_time().substring(0, message.getIn_time().length() - 2));

        LinearLayout left_layout = holder.findView(R.id.left_layout);
        ImageView left_avatar = holder.findView(R.id.left_avatar);
        RoundAngleImageView left_picture = holder.findView(R.id.left_picture);
        TextView left_content = holder.findView(R.id.left_content);

        RelativeLayout right_layout = holder.findView(R.id.right_layout);
        ImageView right_avatar = holder.findView(R.id.right_avatar);
        RoundAngleImageView right_picture = holder.findView(R.id.right_picture);
        TextView right_content = holder.findView(R.id.right_content);

        // AppConfig.userId is parsed as an int on every row, so it must hold a decimal integer. If
        // from_user_id differs from it, the message goes on the left.
        if (message.getFrom_user_id() != Integer.parseInt(AppConfig.userId)) {
            // Both layouts get an explicit visibility, because rows are reused for messages from
            // either side.
            left_layout.setVisibility(View.VISIBLE);
            right_layout.setVisibility(View.GONE);

            left_content.setText(message.getContent());
            imageLoader.displayImage(AppConfig.baseUrl
                    + "picture_small/" + message.getPicture_link(), left_picture , pictureOptions);

            imageLoader.displayImage(AppConfig.baseUrl + "user_icon/" + avatarUrl,
                    left_avatar, avatarOptions);
        } else {
            left_layout.setVisibility(View.GONE);
            right_layout.setVisibility(View.VISIBLE);

            right_content.setText(message.getContent());
            imageLoader.displayImage(AppConfig.baseUrl
                    + "picture_small/" + message.getPicture_link(), right_picture, pictureOptions);

            imageLoader.displayImage(AppConfig.baseUrl + "user_icon/" + AppConfig.userIcon,
                    right_avatar, avatarOptions);
        }

        // Both pictures get listeners even though one side is hidden. Each listener opens the
        // detail screen for this message's picture.
        left_picture.setOnClickListener(new MessagePhotoClickListener(this, message));

        right_picture.setOnClickListener(new MessageImageClickListener(this, message));

    }

}
