/*
 * Binds a user's picture list in which rows alternate between right-side and left-side blocks, and
 * a new flag shows when the item's flag value exceeds 9. Even positions show the right-hand like
 * and comment blocks; odd positions show the left-hand ones plus a want-know block. The final row
 * hides one block at its end. Row 1 shows the sequence and line layouts and sizes two 1 px
 * connector images to the measured height of the image area. Other rows hide those layouts and
 * size the connectors from a height cached in a static field of PersonalListActivity, measuring
 * once while that field is still 0.
 */
package com.ralvevel.secondphase.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.personal.PersonalPictures;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.common.ViewHolder;
import com.ralvevel.secondphase.ui.personal.PersonalListActivity;
import com.ralvevel.secondphase.util.DensityUtils;
import com.ralvevel.secondphase.util.ViewUtils;
import com.ralvevel.secondphase.views.roundimageview.RoundAngleImageView;

import java.util.List;

/**
 * 用户相片列表页适配器
 */
public class PersonalPicturesAdapter extends BaseListAdapter<PersonalPictures> {

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.color.text_color_grayt)
			.showImageForEmptyUri(R.color.text_color_grayt).showImageOnFail(R.color.text_color_grayt).cacheInMemory(true).cacheOnDisk(true).build();

	public PersonalPicturesAdapter(Context context, List<PersonalPictures> list, int layoutId) {
		super(context, list, layoutId);
	}

	@Override
	public void convert(ViewHolder holder, PersonalPictures item) {

		TextView date = holder.findView(R.id.personal_item_date);
		RoundAngleImageView image = holder.findView(R.id.personal_item_pic1);
		LinearLayout sequenceLayout = holder.findView(R.id.sequence_ll);

		TextView address = holder.findView(R.id.address);
		
		RelativeLayout pic_rl = holder.findView(R.id.photo_layout);
		// The square side is half the screen width minus 20 dp: 540 - 60 = 480 px on a 1080 px
		// screen where 20 dp is 60 px.
		LayoutParams lp = new LayoutParams(
				GlobalState.screenWidth / 2 - DensityUtils.dp2px(20, context),
				GlobalState.screenWidth / 2 - DensityUtils.dp2px(20, context));
		pic_rl.setLayoutParams(lp);
		
		RelativeLayout layout_left_like = holder.findView(R.id.personal_item_like_left);
		RelativeLayout layout_left_contc = holder.findView(R.id.personal_item_contc_left);
		
		LinearLayout layout_left_wantKnow = holder.findView(R.id.personal_item_like_left_wantKnow);
		
		RelativeLayout layout_rigth_like = holder.findView(R.id.personal_item_like_rigth);
		RelativeLayout layout_rigth_contc = holder.findView(R.id.personal_item_contc_rigth);
		
		RelativeLayout rl = holder.findView(R.id.personnal_image_rl);
		
		LinearLayout lineLayout=holder.findView(R.id.personal_image_ll);
		
		// Visibility is set in both branches so a recycled row does not keep the other side's
		// state.
		if (holder.getPosition() % 2 == 0) {
			//奇数
			date.setGravity(Gravity.RIGHT);
			address.setGravity(Gravity.RIGHT);
			layout_left_like.setVisibility(View.GONE);
			layout_left_contc.setVisibility(View.GONE);
			layout_left_wantKnow.setVisibility(View.GONE);
			
			layout_rigth_like.setVisibility(View.VISIBLE);
			layout_rigth_contc.setVisibility(View.VISIBLE);
			
			// On the final row, the right-side comment block is hidden.
			if(holder.getPosition() == getCount() - 1){
				layout_rigth_contc.setVisibility(View.GONE);
			}
			
		}else{
			//偶数
			date.setGravity(Gravity.LEFT);
			address.setGravity(Gravity.LEFT);
			layout_rigth_like.setVisibility(View.GONE);
			layout_rigth_contc.setVisibility(View.GONE);
			
			layout_left_like.setVisibility(View.VISIBLE);
			layout_left_contc.setVisibility(View.VISIBLE);
			layout_left_wantKnow.setVisibility(View.VISIBLE);
			
			// On the final row, the left-side want-know block is hidden instead.
			if(holder.getPosition() == getCount() - 1){
				layout_left_wantKnow.setVisibility(View.GONE);
			}
		}
		
		ImageView image_sequence_left = holder.findView(R.id.personal_item_image_sequence_left);
		ImageView image_sequence_rigth = holder.findView(R.id.personal_item_image_sequence_right);
		
		// Row 1 always measures the image area itself and leaves the cached height unchanged.
		if(holder.getPosition() == 1){
			
			sequenceLayout.setVisibility(View.VISIBLE);
			lineLayout.setVisibility(View.VISIBLE);
			
			int vh = ViewUtils.getViewHeight(rl);
			RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(1, vh);
			image_sequence_left.setLayoutParams(lp1);
			image_sequence_rigth.setLayoutParams(lp1);
		}else{
			sequenceLayout.setVisibility(View.GONE);
			lineLayout.setVisibility(View.GONE);
			// The cached height lives in a static field, so every adapter instance shares it, and
			// it is reused as long as it is nonzero.
			if(PersonalListActivity.sequence != 0){
				
				RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(1, PersonalListActivity.sequence);
				image_sequence_left.setLayoutParams(lp1);
				image_sequence_rigth.setLayoutParams(lp1);
				
			}else{
				
				// 首次测量后缓存高度，供后续条目复用
				int vh = ViewUtils.getViewHeight(rl);
				RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(1, vh);
				image_sequence_left.setLayoutParams(lp1);
				image_sequence_rigth.setLayoutParams(lp1);
				PersonalListActivity.sequence = vh;
			}
		}
		
		address.setText(item.getAddress());

		holder.setText2(R.id.likeCount, item.getBelike() + "");
		holder.setText2(R.id.commentCount, item.getPinglun() + "");
		holder.setText2(R.id.tx_pic_knowConut, item.getWantknowCount()+"");

		// The first 10 characters are split on '-' into three parts used as year, month and day.
		// Fewer than three parts throws.
		String dateStirng = item.getIn_time().substring(0, 10);
		
		String[] s = dateStirng.split("-");

		// The time part runs from index 11 to five characters before the end. For a 21-character
		// value of the form yyyy-MM-dd HH:mm:ss.S, substring(11, 16) keeps HH:mm.
		String dateS = item.getIn_time().substring(11, item.getIn_time().length()-5);
		
		date.setText(new StringBuilder().append(s[0]).append("年")
				.append(s[1]).append("月").append(s[2]).append("日 ").append(dateS).toString());

		imageLoader.displayImage(new StringBuilder().append(AppConfig.baseUrl)
				.append("picture_small/")
				.append(item.getPicture()).toString(), image,
				displayOptions);
		
		ImageView flag_new = holder.findView(R.id.flag_new);
		// Flag values of 10 and above show the new marker; 9 or less hide it.
		if(item.getFlg() > 9){
			flag_new.setVisibility(View.VISIBLE);
		}else{
			flag_new.setVisibility(View.GONE);
		}

	}
	
	
}
