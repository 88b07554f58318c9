/*
 * Binds one of the user's activities: a 16:9 banner and, for each submitted picture, an inflated
 * sub-row. Each sub-row shows the rank, likes, flower count, comments, the gap to the place above
 * and the activity's participant count. Sub-rows are rebuilt from scratch on every bind after the
 * container is cleared, with a thin divider between consecutive ones. Tapping a sub-row's photo
 * area opens the activity details. The text and like areas get listeners built from the adapter,
 * the row holder and the picture index.
 */
package com.ralvevel.secondphase.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.find.MyActivitiesList;
import com.ralvevel.secondphase.bean.find.MyActivityPicture;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.common.ViewHolder;
import com.ralvevel.secondphase.views.roundimageview.RoundAngleImageView;

import java.util.List;

/**
 * 我的擂台列表页适配器
 */
public class MyActivitiesAdapter extends BaseListAdapter<MyActivitiesList> {

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.color.text_color_grayt)
			.showImageForEmptyUri(R.color.text_color_grayt).showImageOnFail(R.color.text_color_grayt).cacheInMemory(true).cacheOnDisk(true).build();
	/**
	 * Package-visible; it is null until setListener stores a callback.
	 */
	OnMyActivityPictureClickListener listener;

	public MyActivitiesAdapter(Context context, List<MyActivitiesList> list, int layoutId) {
		super(context, list, layoutId);
	}

	public  void setListener(OnMyActivityPictureClickListener listener){
		this.listener = listener;
	}

	@Override
	public void convert(final ViewHolder holder, final MyActivitiesList item) {

		ImageView image = holder.findView(R.id.my_activity_banner);
		ImageView isFinish = holder.findView(R.id.my_activity_state);

		LinearLayout rl = holder.findView(R.id.my_activity_pictures);

		// The banner height divides before multiplying, so a 1080 px screen gives 1080 / 16 * 9 =
		// 603 px.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, GlobalState.screenWidth / 16 * 9);
		image.setLayoutParams(lp);

		imageLoader.displayImage(new StringBuilder().append(AppConfig.baseUrl).append("activity_banner/").append(item.getBanner())
				.toString(), image, displayOptions);

		// Removes sub-rows left from an earlier bind of this recycled row before the current
		// pictures are added.
		rl.removeAllViews();
		for (int i = 0; i < item.getPictures().size(); i++) {

			final MyActivityPicture info = (MyActivityPicture) item.getPictures().get(i);

			View view = LayoutInflater.from(context).inflate(R.layout.my_activity_picture_item, null);
			TextView text = (TextView) view.findViewById(R.id.text);

			rl.addView(view);

			// A divider follows every sub-row except the last, so three pictures get two
			// full-width 1 px lines.
			if (i < (item.getPictures().size() - 1)) {
				TextView line = new TextView(context);
				line.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
				line.setBackgroundColor(Color.parseColor("#ffd8d8d8"));
				rl.addView(line);
			}

			text.setText("第" + info.getPaiming() + "名");

			TextView support = (TextView) view.findViewById(R.id.support);
			support.setText(info.getPicture_belike() + "");

			TextView weakCount = (TextView) view.findViewById(R.id.my_activity_flowers);
			weakCount.setText(info.getWantnkowCount() + "");

			TextView msgCount = (TextView) view.findViewById(R.id.msgCount);
			msgCount.setText(info.getPinglun() + "");

			TextView content2 = (TextView) view.findViewById(R.id.content2);

			// Rank 1 has no one ahead. Any other rank shows the gap to the place above: rank 3
			// with getLuohou() of 12 gives "(落后第2名12朵花)".
			if (info.getPaiming() == 1) {
				content2.setText("");
			} else {
				content2.setText("(落后第" + (info.getPaiming() - 1) + "名" + info.getLuohou() + "朵花)");
			}

			TextView count = (TextView) view.findViewById(R.id.my_activity_users);
			// Every sub-row shows the same activity-wide participant count.
			count.setText(item.getUser_number() + "");

			RoundAngleImageView image2 = (RoundAngleImageView) view.findViewById(R.id.my_activity_picture);
			imageLoader.displayImage(new StringBuilder().append(AppConfig.baseUrl).append("picture_small/").append(info.getPicture_link()).toString(),
					image2, displayOptions);

			LinearLayout photo_layout = (LinearLayout) view.findViewById(R.id.photo_layout);

			// This listener keeps the whole activity, so every sub-row opens the same details
			// screen.
			photo_layout.setOnClickListener(new MyActivityClickListener(this, item));

			TextView imageData = (TextView) view.findViewById(R.id.imageData);
			// These two listeners receive the row holder and the index i rather than the picture
			// object.
			imageData.setOnClickListener(new MyActivityPictureClickListener(this, holder,
					i));

			LinearLayout rl_like = (LinearLayout) view.findViewById(R.id.rl_like);
			rl_like.setOnClickListener(new MyActivityUserClickListener(this, holder,i));

		}

	}
}
