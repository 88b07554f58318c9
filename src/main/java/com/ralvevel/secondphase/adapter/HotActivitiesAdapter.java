/*
 * Binds a hot-activity row with a 16:9 banner and a finished or running badge set by comparing the
 * end time with now. It also shows the description, the deadline date, the participant count and
 * thumbnails of the activity's pictures. Banner data comes from the first entry of the activity
 * info list. All five thumbnail slots are reset to invisible before the pictures are shown, so a
 * recycled row does not keep another activity's images. Only the last row shows a marker image.
 */
package com.ralvevel.secondphase.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.find.HotActivities;
import com.ralvevel.secondphase.bean.find.HotPictureListResponse;
import com.ralvevel.secondphase.bean.find.HotActivityPicturesResponse;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.common.ViewHolder;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.util.DensityUtils;
import com.ralvevel.secondphase.views.roundimageview.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门活动列表页适配器
 */
public class HotActivitiesAdapter extends BaseListAdapter<HotActivities> {

	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * The banner is scaled exactly to its target and displayed without rounding.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.color.text_color_grayt)
			.showImageForEmptyUri(R.color.text_color_grayt)
			.showImageOnFail(R.color.text_color_grayt).cacheInMemory(true).cacheOnDisk(true)
			.imageScaleType(ImageScaleType.EXACTLY).displayer(new SimpleBitmapDisplayer()).build();
	private DisplayImageOptions thumbnailOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.color.text_color_grayt)
			.showImageForEmptyUri(R.color.text_color_grayt)
			.showImageOnFail(R.color.text_color_grayt)
			.cacheInMemory(true).cacheOnDisk(true).build();

	public HotActivitiesAdapter(Context context, List<HotActivities> list,
			int layoutId) {
		super(context, list, layoutId);
	}

	@Override
	public void convert(ViewHolder holder, HotActivities item) {

		ImageView image = holder.findView(R.id.hot_activity_banner);
		ImageView isFinish = holder.findView(R.id.hot_activity_state);
		RoundAngleImageView photo1 = holder.findView(R.id.hot_activity_photo1);
		RoundAngleImageView photo2 = holder.findView(R.id.photo2);
		RoundAngleImageView photo3 = holder.findView(R.id.photo3);
		RoundAngleImageView photo4 = holder.findView(R.id.photo4);
		RoundAngleImageView photo5 = holder.findView(R.id.photo5);
		TextView content = holder.findView(R.id.content);
		TextView time = holder.findView(R.id.time);
		TextView count = holder.findView(R.id.hot_activity_count);
		RelativeLayout rl = holder.findView(R.id.rl_image);

		// Only the first info entry is read, so an empty info list throws.
		HotPictureListResponse info = (HotPictureListResponse) item.getActivityInfo().get(0);

		// The height divides before multiplying: 1080 / 16 = 67, and 67 * 9 = 603 px rather than
		// 607.5.
		LayoutParams lp = new LayoutParams(GlobalState.screenWidth, GlobalState.screenWidth/16*9);
		rl.setLayoutParams(lp);
		
		imageLoader.displayImage(new StringBuilder().append(AppConfig.baseUrl)
				.append("activity_banner/").append(info.getBanner()).toString(),
				image, displayOptions);

		String endTime = info.getEnd_time();
		String now = DateUtils.currentDateTime();

		// The badge shows finished only when DateUtils.isBefore reports the end time before now;
		// otherwise it shows running.
		if (DateUtils.isBefore(endTime, now)) {
			isFinish.setBackgroundResource(R.drawable.activity_finished);
		} else {
			isFinish.setBackgroundResource(R.drawable.activity_running);
		}

		content.setText(info.getBanner_content());
		// Keeps the first 10 characters of the end time; a shorter string throws.
		time.setText("截止报名：" + info.getEnd_time().substring(0, 10));
		count.setText(info.getUser_number() + "人参加");

		// Five square thumbnails share the width left after 60 dp. With 60 dp as 180 px on a 1080
		// px screen, each side is (1080 - 180) / 5 = 180 px.
		LayoutParams lp2 = new LayoutParams(
				(GlobalState.screenWidth - DensityUtils.dp2px(60, context))/5,
				(GlobalState.screenWidth - DensityUtils.dp2px(60, context))/5);
		
		List<RoundAngleImageView> photos = new ArrayList<RoundAngleImageView>();
		photos.clear();
		photos.add(photo1);
		photos.add(photo2);
		photos.add(photo3);
		photos.add(photo4);
		photos.add(photo5);

		// One LayoutParams object, with a 10 dp right margin, is applied to all five slots, and
		// each slot stays hidden until a picture fills it.
		for(int i=0;i<photos.size();i++) {
			photos.get(i).setVisibility(View.INVISIBLE);
			lp2.setMargins(0, 0, DensityUtils.dp2px(10, context), 0);
			photos.get(i).setLayoutParams(lp2);
		}

		List<HotActivityPicturesResponse> pictures = item.getPictures();

		if (pictures.size() > 0) {
			// Picture i goes into slot i, so pictures fill the slots from the left. Three pictures
			// leave slots four and five invisible.
			for (int i = 0; i < pictures.size(); i++) {
				imageLoader.displayImage(new StringBuilder().append(AppConfig.baseUrl)
						.append("picture_small/")
						.append(pictures.get(i).getPicture_link()).toString(),
						photos.get(i), thumbnailOptions);
				photos.get(i).setVisibility(View.VISIBLE);
			}

		}
		
		ImageView new_tag= holder.findView(R.id.imageView_now);
		// The marker shows only on the last row, where position + 1 equals the item count.
		if(holder.getPosition()+1 == items.size()){
			new_tag.setVisibility(View.VISIBLE);
		} else {
			new_tag.setVisibility(View.GONE);
		}
		
	}

}
