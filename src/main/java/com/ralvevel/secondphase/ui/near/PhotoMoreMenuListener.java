/*
 * Acts on the photo details "more" menu by the item's text. 删除 shows a delete confirmation dialog,
 * 分享 opens SharedActivity with the photo's id, link, title, a nickname and a share type, and 举报
 * shows a report confirmation dialog. Both dialogs are stored on PhotoDetailsActivity, so the
 * confirm and cancel listeners created here can dismiss them through this object. Item texts that
 * match none of these are ignored.
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Bundle;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.secondphase.adapter.StringHolder;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.util.OnMenuItemSelectedListener;

class PhotoMoreMenuListener implements OnMenuItemSelectedListener {
	final PhotoDetailsActivity activity;
	PhotoMoreMenuListener(PhotoDetailsActivity activity){
		this.activity = activity; 
	}
	@Override
	public void onItemSelected(StringHolder item,int position) {
		if (item.text.equals("删除")) {
			activity.deleteDialog = DialogUtils
					.showConfirmDialog(activity.context,
							"删除照片需要扣除30个碎片哦\n确定要删除吗？",
							new ConfirmDeleteOkListener(this),
							new CancelDeleteListener(this),
							"确定",
							"取消", false, true);
		} else if (item.text.equals("分享")) {
			// The viewer is the photo's to_user, so the share carries the viewer's own nickname
			// with type "2".
			if (AppConfig.userId.equals(activity.detailsResponse.getTo_user_id() + "")) {
				Bundle b = new Bundle();
				b.putString("picture_id",
						activity.detailsResponse.getPicture_id() + "");
				b.putString("picture_link",
						activity.detailsResponse.getPicture_link());
				b.putString("nickname", AppConfig.nickname);
				b.putString("type", "2");
				b.putString("title", activity.detailsResponse.getContent());
				ActivityNavigator.startActivityWithExtras(
						activity.context, SharedActivity.class, b);
			} else {
				// When the photo's to_user_id and from_user_id are equal, the share carries the
				// sender's nickname with type "2". Otherwise it carries the viewer's nickname with
				// type "3".
				if (activity.detailsResponse.getTo_user_id() == activity.detailsResponse
						.getFrom_user_id()) {
					Bundle b = new Bundle();
					b.putString("picture_id", activity.detailsResponse
							.getPicture_id()
							+ "");
					b.putString("picture_link",
							activity.detailsResponse.getPicture_link());
					b.putString("nickname",
							activity.detailsResponse.getFrom_user_nickname());
					b.putString("type", "2");
					b.putString("title", activity.detailsResponse.getContent());
					ActivityNavigator
							.startActivityWithExtras(
									activity.context,
									SharedActivity.class, b);
				} else {
					Bundle b = new Bundle();
					b.putString("picture_id",
							activity.detailsResponse.getPicture_id() + "");
					b.putString("picture_link",
							activity.detailsResponse.getPicture_link());
					b.putString("nickname", AppConfig.nickname);
					b.putString("title", activity.detailsResponse.getContent());
					b.putString("type", "3");
					ActivityNavigator.startActivityWithExtras(
							activity.context, SharedActivity.class, b);
				}
			}
		} else if (item.text.equals("举报")) {
			// Here the cancel listener and the 取消 label come first, the reverse of the delete
			// dialog's argument order.
			activity.rejectDialog = DialogUtils.showConfirmDialog(activity.context,
					"是否确定举报？\n恶意举报可是会被封号哦！",
					new CancelReportListener(this), new ConfirmReportListener(this),
					"取消", "确定", false, true);
		}
	}

}
