/*
 * Binds nearby-person entries to list rows and keeps every inflated row in viewCache by position
 * instead of using the convertView passed in. A new row gets its photo and avatar sized from the
 * screen width, and both image views are tagged with the position, which OpenPersonClickListener
 * later reads to find the person. Each bind then loads the avatar and photo through ImageLoader,
 * formats the distance in meters or kilometers and the time relative to now, and sets the text
 * fields. The row count comes from the length of the flags array.
 */
package com.ralvevel.newfind.adaper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.ralvevel.newfind.model.NearbyPerson;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PersonListAdapter extends BaseAdapter {
	Context context;					//上下文
	List<NearbyPerson> personList;			//附件人的数据集合
	/**
	 * Maps each position to the one row view built for it, so a position always gets back the same
	 * view.
	 */
	private HashMap<Integer, View> viewCache = new HashMap();			//一个哈希图
	private ImageLoader imageLoader;						//图片加载器
	private DisplayImageOptions displayOptions;					//图像显示器的选项
	private boolean imageFlags[];
	private StringBuffer textBuffer;						//字符串缓冲

	public PersonListAdapter(Context context1, List<NearbyPerson> list, StringBuffer stringbuffer, boolean aflag[]) {
		imageLoader = ImageLoader.getInstance();
		context = context1;
		personList = list;
		textBuffer = stringbuffer;
		imageFlags = aflag;
		displayOptions = (new DisplayImageOptions.Builder())
				.showImageForEmptyUri(0x7f0201b7).showImageOnFail(0x7f0201b7).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).displayer(new SimpleBitmapDisplayer()).build();
	}

	@Override
	public int getCount() {
		return imageFlags.length;
	}

	@Override
	public Object getItem(int i) {
		return personList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		PersonViewHolder personviewholder;
		// A cached view already carries its holder and position tags, so only the data binding
		// below runs again for it.
		if (viewCache.containsKey(Integer.valueOf(i))
				&& viewCache.get(Integer.valueOf(i)) != null) {
			view = (View) viewCache.get(Integer.valueOf(i));
			personviewholder = (PersonViewHolder) view.getTag();
		} else {
			view = LayoutInflater.from(context).inflate(
					0x7f0300c6, viewgroup, false);
			personviewholder = new PersonViewHolder(this);
			personviewholder.distanceView = (TextView) view
					.findViewById(0x7f0a037f);
			personviewholder.avatarView = (ImageView) view
					.findViewById(0x7f0a0149);
			personviewholder.avatarView.setTag(Integer.valueOf(i));
			personviewholder.photoView = (ImageView) view
					.findViewById(0x7f0a02a3);
			personviewholder.photoView.setTag(Integer.valueOf(i));
			Log.d((new StringBuilder("imgflag[")).append(i).append("]")
					.toString(),
					(new StringBuilder(String.valueOf(imageFlags[i])))
							.toString());
			android.view.ViewGroup.LayoutParams layoutparams = personviewholder.photoView
					.getLayoutParams();
			// The context must be an Activity, or this cast throws.
			android.util.DisplayMetrics displaymetrics = new android.util.DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(displaymetrics);
			// The photo side is widthPixels / 20 * 12 with the integer division done first: 1080
			// px gives 54 * 12 = 648 px, and 1079 px gives 53 * 12 = 636 px.
			layoutparams.width = displaymetrics.widthPixels / 20 * 12;
			layoutparams.height = displaymetrics.widthPixels / 20 * 12;
			personviewholder.photoView.setLayoutParams(layoutparams);
			android.view.ViewGroup.LayoutParams layoutparams1 = personviewholder.avatarView
					.getLayoutParams();
			android.util.DisplayMetrics displaymetrics1 = new android.util.DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(displaymetrics1);
			// The avatar side is widthPixels / 20 * 3, so a 1080 px screen gives 162 px.
			layoutparams1.width = displaymetrics1.widthPixels / 20 * 3;
			layoutparams1.height = displaymetrics1.widthPixels / 20 * 3;
			personviewholder.avatarView.setLayoutParams(layoutparams1);
			personviewholder.contentView = (TextView) view
					.findViewById(0x7f0a02cd);
			personviewholder.nicknameView = (TextView) view
					.findViewById(0x7f0a0059);
			personviewholder.firstCountView = (TextView) view
					.findViewById(0x7f0a0380);
			personviewholder.secondCountView = (TextView) view
					.findViewById(0x7f0a00f8);
			personviewholder.signatureView = (TextView) view
					.findViewById(0x7f0a014c);
			personviewholder.timeView = (TextView) view
					.findViewById(0x7f0a00f5);
			view.setTag(personviewholder);
			viewCache.put(Integer.valueOf(i), view);
		}
		NearbyPerson nearbyperson = (NearbyPerson) personList
				.get(i);
		String s = nearbyperson.getInTime();
		nearbyperson.getFromUserId();
		String s1 = nearbyperson.getPictureLink();
		String s2 = nearbyperson.getUserNickname();
		double d = nearbyperson.getDistance();
		String s3 = nearbyperson.getUserSignature();
		nearbyperson.getId();
		String s5 = nearbyperson.getContent();
		String s6 = nearbyperson.getUserIcon();
		int k = nearbyperson.getPictureWantknow();
		nearbyperson.getPictureId();
		int l = nearbyperson.getPictureBelike();
		nearbyperson.getMessageType();
		// With an empty icon name no request is made, and the avatar keeps whatever image it
		// already held.
		if (!s6.equals("")) {
			imageLoader
					.displayImage((new StringBuilder(String
							.valueOf(AppConfig.baseUrl))).append(
							"user_icon/").append(s6).toString(),
							personviewholder.avatarView, displayOptions);
		}
		Log.d("picture_link",
				(new StringBuilder(String
						.valueOf(AppConfig.baseUrl)))
						.append("picture_small/").append(s1).toString());
		// The photo is requested on every bind from the base URL under picture_small/, and a
		// failure shows the placeholder set in displayOptions.
		imageLoader
				.displayImage((new StringBuilder(String
						.valueOf(AppConfig.baseUrl))).append(
						"picture_small/").append(s1).toString(),
						personviewholder.photoView, displayOptions);
		personviewholder.contentView.setText(s5);
		// The distance is truncated to whole meters before formatting, so 999.9 becomes 999.
		int j1 = (int) d;
		Log.d("juli_int",
				(new StringBuilder(String.valueOf(j1)))
						.toString());
		if (j1 >= 1000) {
			if (j1 % 1000 != 0) {
				// The leftover meters become the decimal part. 2050 gives 50, which is padded to
				// 050, and one trailing zero is dropped to give 2.05km; 1500 gives 500, which is
				// trimmed to 5 to give 1.5km.
				String s17 = String.valueOf(j1 % 1000);
				// 米数补足三位，作为公里数的小数部分
				while (s17.length() < 3) {
					s17 = "0" + s17;
				}
				// Counts trailing zeros from the end of the padded remainder and stops at the
				// first nonzero digit; the remainder is nonzero here, so at least one digit stays.
				int l1 = 0;
				int k2 = -1 + s17.length();
				do {
					if (k2 <= -1
							|| Integer.parseInt(String
									.valueOf(s17
											.charAt(k2))) != 0)
						break;
					l1++;
					k2--;
				} while (true);
				String s18 = (new StringBuilder(
						String.valueOf(j1 / 1000)))
						.append(".")
						.append(s17.substring(
								0,
								s17.length() - l1))
						.append("km").toString();
				// A text longer than seven characters switches to text size 8: 12345 gives
				// 12.345km, which is eight characters. The text itself is the same in both
				// branches.
				if (s18.length() > 7) {
					personviewholder.distanceView.setTextSize(8F);
					personviewholder.distanceView
							.setText((new StringBuilder(String
									.valueOf(j1 / 1000)))
									.append(".")
									.append(s17
											.substring(
													0,
													s17.length()
															- l1))
									.append("km").toString());
				} else {
					personviewholder.distanceView
							.setText((new StringBuilder(String
									.valueOf(j1 / 1000)))
									.append(".")
									.append(s17
											.substring(
													0,
													s17.length()
															- l1))
									.append("km").toString());
				}
			} else {
				// An exact multiple of 1000, such as 3000, shows whole kilometers with no decimal
				// part: 3km.
				personviewholder.distanceView
						.setText((new StringBuilder(String
								.valueOf(j1 / 1000)))
								.append("km").toString());
			}
		} else if (j1 < 1000) {
			// Under 100 m a fixed escaped text is shown; 100 to 999 show the meters, such as 450m.
			if (j1 < 100)
				personviewholder.distanceView.setText("100m\u4EE5\u5185");
			else
				personviewholder.distanceView.setText((new StringBuilder(String
						.valueOf(j1))).append("m").toString());
		}
		personviewholder.nicknameView.setText(s2);
		personviewholder.firstCountView.setText(String.valueOf(k));
		personviewholder.secondCountView.setText(String.valueOf(l));
		personviewholder.signatureView.setText(s3);
		// The current time is formatted with two spaces between date and time, and in_time loses
		// its last two characters, so it must hold at least two.
		try {
			String s10 = (new SimpleDateFormat(
					"yyyy-MM-dd  HH:mm:ss"))
					.format(new Date(
							System.currentTimeMillis()));
			String s11 = DateUtils.formatRelativeTime(
					s.substring(0, s.length() - 2),
					s10);
			// A result that contains a dash is split at its first two dashes and rebuilt from its
			// three parts, each followed by an escaped character; a-b-c becomes a, b and c with
			// those suffixes.
			if (s11.indexOf("-") >= 0) {
				String s14 = s11.substring(0,
						s11.indexOf("-"));
				String s15 = s11.substring(
						s11.indexOf("-") + 1,
						s11.length());
				String s16 = s15.substring(
						0,
						s15.indexOf("-"));
				personviewholder.timeView
						.setText((new StringBuilder(
								String.valueOf(s14)))
								.append("\u5E74")
								.append(s16)
								.append("\u6708")
								.append(s15
										.substring(
												s15.indexOf("-") + 1,
												s15.length()))
								.append("\u65E5")
								.toString());
			} else {
				personviewholder.timeView.setText(s11);
			}
			// The avatar click listener is set inside the try, so a ParseException leaves the row
			// without a new listener, and the error is only printed.
			personviewholder.avatarView
					.setOnClickListener(new OpenPersonClickListener(this));
		} catch (ParseException parseexception) {
			parseexception.printStackTrace();
		}
		return view;
	}

}
