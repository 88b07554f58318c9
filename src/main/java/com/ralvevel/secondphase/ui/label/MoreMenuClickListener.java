/*
 * Handles the entries of the details screen's more-options popup: each listed entry dismisses the
 * popup, runs its action (report, share, delete, opening RenLingActivity or saving the image) and
 * resets likeIcon to bar_btn. Every action reads picture fields from detailsResponse, so the
 * details must have loaded first.
 */
package com.ralvevel.secondphase.ui.label;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.main.JuBaoActivity;
import com.ralvevel.newfind.main.RenLingActivity;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.util.FileUtils;

class MoreMenuClickListener implements View.OnClickListener {
    final LabelDetailsActivity activity;
    /**
     * Reused across clicks; each case that starts an activity assigns a new Intent before using
     * it.
     */
    Intent intent;

    MoreMenuClickListener(LabelDetailsActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        // View ids not listed here fall through, leaving the popup open.
        switch (view.getId()) {
            // The three report entries share JuBaoActivity and differ only by type: reply_report
            // sends 2, report_explicit sends 1 and report_insult sends 3, each with the picture id
            // as a string.
            case R.id.reply_report:
                activity.popupWindow.dismiss();
                intent = new Intent(activity, JuBaoActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 2);
                bundle1.putString("picture_id",
                        activity.detailsResponse.getPicture_id() + "");
                intent.putExtras(bundle1);
                activity.startActivity(intent);
                activity.likeIcon.setBackgroundResource(R.drawable.bar_btn);
                break;

            case R.id.report_explicit:
                activity.popupWindow.dismiss();
                intent = new Intent(activity, JuBaoActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 1);
                bundle2.putString("picture_id",
                        activity.detailsResponse.getPicture_id() + "");
                intent.putExtras(bundle2);
                activity.startActivity(intent);
                activity.likeIcon.setBackgroundResource(R.drawable.bar_btn);
                break;

            // Here the icon is reset before launching, unlike in the other report cases; the end
            // state is the same.
            case R.id.report_insult:
                activity.popupWindow.dismiss();
                activity.likeIcon.setBackgroundResource(R.drawable.bar_btn);
                intent = new Intent(activity, JuBaoActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 3);
                bundle3.putString("picture_id",
                        activity.detailsResponse.getPicture_id() + "");
                intent.putExtras(bundle3);
                activity.startActivity(intent);
                break;

            // All three share entries run the same share() call, and which entry was tapped is not
            // passed along.
            case R.id.info_share_wechat:
            case R.id.info_share_wechat_timeline:
            case R.id.info_share_weibo:
                activity.popupWindow.dismiss();
                activity.share();
                activity.likeIcon.setBackgroundResource(R.drawable.bar_btn);
                break;

            case R.id.reply_delete:
                activity.popupWindow.dismiss();
                // 做删除
                String url = AppConfig.baseUrl + "PictureAction_deletePicture.action?"
                        + "id=" + activity.detailsResponse.getPicture_id();
                activity.requestDelete(url);
                activity.likeIcon.setBackgroundResource(R.drawable.bar_btn);
                break;

            case R.id.identify:
                activity.popupWindow.dismiss();
                activity.likeIcon.setBackgroundResource(R.drawable.bar_btn);

                // This intent is built from activity.context rather than the activity itself; it
                // forwards the poster's id, icon, nickname, time and gender as strings.
                intent = new Intent(activity.context, RenLingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("picture_id", activity.detailsResponse.getPicture_id() + "");
                bundle.putString("photo_head", activity.detailsResponse.getFrom_user_icon());
                bundle.putString("photo_name", activity.detailsResponse.getFrom_user_nickname());
                bundle.putString("photo_time", activity.detailsResponse.getIn_time());
                bundle.putString("target_user_id", activity.detailsResponse.getFrom_user_id() + "");
                bundle.putString("gender", activity.detailsResponse.getGender() + "");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;

            case R.id.download:
                activity.popupWindow.dismiss();
                // pictureBitmap is set only once BitmapLoadCallback receives a non-null image, so
                // before that the bitmap passed here may be null; the file name comes from
                // picture_link.
                FileUtils.saveBitmapToSdcard(activity.context,
                        activity.pictureBitmap,
                        activity.detailsResponse.getPicture_link());
                activity.likeIcon.setBackgroundResource(R.drawable.bar_btn);
                break;
        }

    }
}
