/*
 * Binds one ranked user per row: a square picture, a round avatar, a nickname and a count, with
 * both images loaded by URL from the server base address. When the rank type is "hot", the first
 * three rows get a medal image and later rows get a "No.n" label. Any other rank type hides both
 * rank views. Each bind also attaches a new click listener that holds this adapter.
 */
package com.ralvevel.secondphase.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.find.ActivityDetailsList;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.common.ViewHolder;
import com.ralvevel.secondphase.util.DensityUtils;
import com.ralvevel.secondphase.views.roundimageview.RoundAngleImageView;

import java.util.List;

/**
 * 活动最新上榜用户适配器
 */
public class ActivityDetailsAdapter extends BaseListAdapter<ActivityDetailsList> {

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions rankOptions;
	/**
	 * Shows a gray placeholder color while loading, for an empty URI and on failure, and caches in
	 * memory and on disk. It is used for the square picture.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.color.text_color_grayt)
			.showImageForEmptyUri(R.color.text_color_grayt).showImageOnFail(R.color.text_color_grayt).cacheInMemory(true).cacheOnDisk(true).build();
	private String rankType;

	public ActivityDetailsAdapter(Context context, List<ActivityDetailsList> list, int layoutId, String rankType) {
		super(context, list, layoutId);
		this.rankType = rankType;
		// Uses the default round avatar for every missing state. The 200 px corner radius rounds
		// the avatar's corners.
		rankOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.avatar_round_default).showImageForEmptyUri(R.drawable.avatar_round_default).showImageOnFail(R.drawable.avatar_round_default)
				.cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(200)).build();
	}

	@Override
	public void convert(ViewHolder holder, ActivityDetailsList item) {

		ImageView ranking = holder.findView(R.id.imageRank);
		RoundAngleImageView image = holder.findView(R.id.activityImage);
		ImageView iconIamge = holder.findView(R.id.imageUrl);
		TextView user = holder.findView(R.id.user);
		LinearLayout activityLayout = holder.findView(R.id.activityLayout);
		TextView rankNo = holder.findView(R.id.no);

		// Fits three square cells across the screen after 36 dp of gaps. On a 1080 px screen where
		// 36 dp is 108 px, each side is (1080 - 108) / 3 = 324 px.
		LayoutParams lp = new LayoutParams(
				(GlobalState.screenWidth - DensityUtils.dp2px(36, context)) / 3,
				(GlobalState.screenWidth - DensityUtils.dp2px(36, context)) / 3);
		image.setLayoutParams(lp);

		image.setScaleType(ScaleType.CENTER_CROP);
		
		user.setText(item.getNickname());

		// rankType must be non-null here, because equals is called on it.
		if (rankType.equals("hot")) {

			rankNo.setVisibility(View.GONE);
			if (holder.getPosition() == 0) {

				// Medal rows keep rankNo hidden, so a recycled row that once showed a number does
				// not keep it visible.
				ranking.setVisibility(View.VISIBLE);
				ranking.setBackgroundResource(R.drawable.activity_rank_first);

			} else if (holder.getPosition() == 1) {

				ranking.setVisibility(View.VISIBLE);
				ranking.setBackgroundResource(R.drawable.activity_rank_second);

			} else if (holder.getPosition() == 2) {

				ranking.setVisibility(View.VISIBLE);
				ranking.setBackgroundResource(R.drawable.activity_rank_third);

			} else {
				// From the fourth row on, the label shows the 1-based place, so position 4 gives
				// "No.5".
				ranking.setVisibility(View.GONE);
				rankNo.setVisibility(View.VISIBLE);
				rankNo.setText("No." + (holder.getPosition() + 1));
			}
		} else {
			// Non-hot lists hide both rank views, which also clears whatever a recycled row showed
			// before.
			ranking.setVisibility(View.GONE);
			rankNo.setVisibility(View.GONE);
		}

		holder.setText2(R.id.activity_works_flowers, item.getWantnkowCount() + "");

		// The avatar URL is the base address + "user_icon/" + the icon name. The picture URL below
		// uses "picture_small/" instead.
		imageLoader.displayImage(new StringBuilder().append(AppConfig.baseUrl)
				.append("user_icon/").append(item.getUser_icon()).toString(),
				iconIamge, rankOptions);

		imageLoader.displayImage(new StringBuilder().append(AppConfig.baseUrl)
				.append("picture_small/").append(item.getPicture_link()).toString(),
				image, displayOptions);

		activityLayout.setOnClickListener(new ActivityDetailsClickListener(this));

	}
}
