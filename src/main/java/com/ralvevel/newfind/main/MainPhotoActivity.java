/*
 * Shows the detail page for one picture. onCreate binds the header, author and action views and
 * sizes the picture view to a square as wide as the screen. It also builds the picture-info URL
 * from the "picture_id" extra, the stored user id and the saved cookie. Every onResume starts a
 * MainPhotoRequestTask with this activity, so the page reloads each time it returns to the
 * foreground. The flags isSelfPicture and isFromSelf decide which popup menu items appear, and
 * pictureFileName feeds the shared image URL. All clicks go to separate MainPhotoClickListener
 * instances, and other classes reach the private menu only through access$3500.
 */
package com.ralvevel.newfind.main;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.RoundImageView;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.secondphase.common.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainPhotoActivity extends BaseActivity {
	
	PopupWindow popupWindow;
	LinearLayout topLayout, middleLayout, bottomLayout;
	private TextView popupItem1, popupItem2, popupItem3, popupItem4, popupItem5, popupItem6;
	DisplayImageOptions displayImageOptions;
	
	String userName, pictureUrl, pictureFileName, pictureInfoUrl, gender;
	/**
	 * Static, so the value is shared by every instance of this activity and outlives any one of
	 * them. It is rebuilt from the "cookie" preference only when onCreate receives extras.
	 */
	static StringBuffer cookieBuffer;
	private ProgressDialog loadingDialog;
	/**
	 * screenWidth is filled by measureScreenWidth at the end of onCreate. showMenuPopup measures
	 * the display again into locals instead of reading this field.
	 */
	int screenWidth, screenHeight;
	Dialog waitDialog;
	
	String shareTitle, shareTitleUrl, shareText;
	
	TextView titleText, subtitleText, locationText, descriptionText, dateText, nicknameText, countText;
	private TextView followText; 
	RoundImageView avatarView, authorAvatarView;
	ImageView pictureImage, likeIcon, commentIcon; 
	private ImageView followIcon;
	LinearLayout infoLayout, tagLayout, commentLayout, likeLayout;
	private LinearLayout shareLayout, followLayout;
	private Button actionButton;
	
	int pictureId, likeCount, commentCount;
	boolean isLiked, isFavorite, isSelfPicture, isFromSelf, isLoading;
	ImageLoader imageLoader = ImageLoader.getInstance();
	List<Map<String, Object>> mapItems = new ArrayList<Map<String, Object>>();
	Bitmap pictureBitmap;
	int pictureWidth;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainphoto_page);

		// A missing or failed image falls back to the default head icon. Loaded images are cached
		// both in memory and on disk, and EXACTLY scales each one to the target view size.
		displayImageOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.personal_page_head_icon)
		.showImageOnFail(R.drawable.personal_page_head_icon)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.displayer(new SimpleBitmapDisplayer())
		.build();
		
		titleText = (TextView) findViewById(R.id.mainphoto_page_weibo_nickname);
		waitDialog = DialogUtils.createLoadingDialog(this, "加载中");
		
		subtitleText = (TextView) findViewById(R.id.mainphoto_page_header_subtitle);
		descriptionText = (TextView) findViewById(R.id.mainphoto_page_description);
		dateText = (TextView) findViewById(R.id.mainphoto_page_header_date);
		nicknameText = (TextView) findViewById(R.id.mainphoto_page_author_nickname);
		locationText = (TextView) findViewById(R.id.mainphoto_page_header_location);
		countText = (TextView) findViewById(R.id.mainphoto_page_header_likecount);
		avatarView = (RoundImageView) findViewById(R.id.mainphoto_page_header_avatar);
		authorAvatarView = (RoundImageView) findViewById(R.id.mainphoto_page_author_avatar);
		pictureImage = (ImageView) findViewById(R.id.mainphoto_page_header_picture);
		likeIcon = (ImageView) findViewById(R.id.mainphoto_page_like);
		commentIcon = (ImageView) findViewById(R.id.mainphoto_page_comment);
		infoLayout = (LinearLayout) findViewById(R.id.mainphoto_page_info);
		actionButton = (Button) findViewById(R.id.next);
		
		likeLayout = (LinearLayout) findViewById(R.id.mainphoto_page_header_like);
		shareLayout = (LinearLayout) findViewById(R.id.mainphoto_page_header_share);
		followLayout = (LinearLayout) findViewById(R.id.mainphoto_page_header_follow);
		commentLayout = (LinearLayout) findViewById(R.id.mainphoto_page_author_comment);
		tagLayout = (LinearLayout) findViewById(R.id.mainphoto_page_header_tag);
		followText = (TextView) findViewById(R.id.mainphoto_page_header_follow_text);
		followIcon = (ImageView) findViewById(R.id.mainphoto_page_header_follow_icon);
		
		// Width and height are both set to the screen width, so the picture area is a square. For
		// example, a 1080-pixel-wide screen gives a 1080x1080 view, whatever the image's own
		// ratio.
		ViewGroup.LayoutParams params = pictureImage.getLayoutParams();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		params.width = dm.widthPixels;
		params.height = dm.widthPixels;
		pictureImage.setLayoutParams(params);

		loadingDialog = new ProgressDialog(this);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage("加载中...");
		loadingDialog.setIndeterminate(false);
		loadingDialog.setCancelable(true);
		
		// Each control gets its own MainPhotoClickListener bound to this activity, so the listener
		// must tell the views apart by the view it receives.
		actionButton.setOnClickListener(new MainPhotoClickListener(this));
		followText.setOnClickListener(new MainPhotoClickListener(this));
		followIcon.setOnClickListener(new MainPhotoClickListener(this));
		authorAvatarView.setOnClickListener(new MainPhotoClickListener(this));
		avatarView.setOnClickListener(new MainPhotoClickListener(this));

		// 获取上页面传来的图片id
		Bundle extras = this.getIntent().getExtras();
		SharedPreferences sp = getSharedPreferences("SP", MODE_PRIVATE);
		// The id from the "SP" preferences is used only when AppConfig.userId is null or empty, so
		// an id already held in memory wins over the stored one.
		if (AppConfig.userId == null || "".equals(AppConfig.userId)) {
			AppConfig.userId = sp.getString("user_id", "");
		}
		
		// Without extras, pictureId stays 0 and pictureInfoUrl stays null, while cookieBuffer
		// keeps whatever an earlier instance stored.
		if (extras != null) {
			String picture_id = extras.getString("picture_id");

			// Integer.parseInt throws NumberFormatException when "picture_id" is absent (null) or
			// not numeric, which aborts onCreate.
			pictureId = Integer.parseInt(picture_id);
			cookieBuffer = new StringBuffer(sp.getString("cookie", ""));

			// For example, id "42" with user id "7" gives baseUrl +
			// "PictureAction_getPictureInfoById.action?id=42&user_id=7". The id goes into the URL
			// as the raw extra string, not as the parsed int.
			pictureInfoUrl = AppConfig.baseUrl
					+ "PictureAction_getPictureInfoById.action?id="
					+ picture_id + "&" + "user_id=" + AppConfig.userId;
		}
		
		topLayout = (LinearLayout) findViewById(R.id.mainphoto_page_banner_header);
		middleLayout = (LinearLayout) findViewById(R.id.mainphoto_page_banner_middle);
		bottomLayout = (LinearLayout) findViewById(R.id.mainphoto_page_banner_footer);
		
		measureScreenWidth();
	}
	
	private void showMenuPopup(Context context, View parent) {
		
		LayoutInflater inflaterDl = getLayoutInflater();
		View layout = inflaterDl.inflate(R.layout.popup_menu, null, false);
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The final true makes the popup
		// focusable, so it receives key events.
		popupWindow =new PopupWindow(layout, -1, -2, true);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		
		// With Gravity.CENTER the x and y values act as offsets from the centre of main_view. The
		// y offset is h/2 - h/3: a 1920-pixel-high screen gives 960 - 640 = 320.
		popupWindow.showAtLocation((View) MainPhotoActivity.this.findViewById(R.id.main_view), Gravity.CENTER, screenWidth/2, screenHeight/2-screenHeight/3);

		// The inflated layout must be focusable in touch mode for MainPhotoPopupKeyListener to
		// receive key presses while the popup is shown.
		layout.setFocusable(true);
		layout.setFocusableInTouchMode(true);

		layout.setOnTouchListener(new MainPhotoPopupTouchListener(this));
		
		layout.setOnKeyListener(new MainPhotoPopupKeyListener(this));
				
		popupItem1 = (TextView) layout.findViewById(R.id.popup_menu_item1);
		popupItem2 = (TextView) layout.findViewById(R.id.popup_menu_item2);
		popupItem3 = (TextView) layout.findViewById(R.id.popup_menu_item3);
		popupItem4 = (TextView) layout.findViewById(R.id.popup_menu_item4);
		popupItem5 = (TextView) layout.findViewById(R.id.popup_menu_item5);
		popupItem6 = (TextView) layout.findViewById(R.id.popup_menu_item6);
		
		popupItem1.setOnClickListener(new MainPhotoClickListener(this));
		popupItem2.setOnClickListener(new MainPhotoClickListener(this));
		popupItem3.setOnClickListener(new MainPhotoClickListener(this));
		popupItem4.setOnClickListener(new MainPhotoClickListener(this));
		popupItem5.setOnClickListener(new MainPhotoClickListener(this));
		popupItem6.setOnClickListener(new MainPhotoClickListener(this));
		
		// The items shown depend on the two flags. Not own picture and from self shows item 6; not
		// own and not from self shows 1 and 2. Own picture and from self shows 3 and 6; own and
		// not from self shows 1, 2 and 3. Items 4 and 5 are never made visible here.
		if(!isSelfPicture) {
			
			if(isFromSelf) {
				popupItem6.setVisibility(View.VISIBLE);
			} else {
				popupItem1.setVisibility(View.VISIBLE);
				popupItem2.setVisibility(View.VISIBLE);
			}
		} else {
			
			if (isFromSelf) {
				popupItem3.setVisibility(View.VISIBLE);
				popupItem6.setVisibility(View.VISIBLE);
			} else {
				popupItem1.setVisibility(View.VISIBLE);
				popupItem2.setVisibility(View.VISIBLE);
				popupItem3.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Static bridge that lets other classes in the package open the private menu popup, passing
	 * through the context and anchor view unchanged.
	 */
	static void access$3500(MainPhotoActivity activity, Context context, View view) {
		activity.showMenuPopup(context, view);
	}
	
	private void measureScreenWidth(){
		
		//得到屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh task is created on every resume, with both the activity and the application
		// context. Returning from another screen therefore triggers a new request.
		new MainPhotoRequestTask(this, getApplicationContext()).execute();
	}

	final void showShareDialog() {
		
		// ShareSDK is initialised on each call before the OnekeyShare panel is built. The text,
		// title and title link are fixed strings, and only the image URL depends on the loaded
		// picture. A null pictureFileName makes the URL end in "null".
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.setText("在路上遇到帅哥美女，用嗨哟拍一下就能认识。传送门→http://www.photo-app.example/");
		oks.setImageUrl(AppConfig.baseUrl + "picture_large/" + pictureFileName);
		oks.setTitle("嗨哟");
		oks.setTitleUrl("http://www.photo-app.example/");
		// 启动分享GUI
		oks.show(this);
	}
	
	/**
	 * Writes the bitmap as PNG to /sdcard/DCIM/<_file>, overwriting any file with that name. A
	 * stream that cannot be opened shows a failure toast and returns early. The success toast
	 * appears only when compress returns true; a false result shows no message, but the stream is
	 * still flushed and closed.
	 */
	public void saveBitmapToFile(Bitmap bitmap,String _file)
    {		
        FileOutputStream os = null;

        String _path = "/sdcard/DCIM/" + _file;
        File file = new File(_path);
        
        File path2 = new File("/sdcard/DCIM/");
        // mkdir creates only the final DCIM folder, so it fails silently if /sdcard itself is
        // missing.
        if (!path2.exists()){
	    	path2.mkdir();
	    }
        // A failed createNewFile is swallowed. The FileOutputStream constructor below then tries
        // to create the file again and reports any failure with a toast.
        try {
            file.createNewFile();
        } catch (IOException e) {
        }

        try {
            os = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "保存照片失败！", Toast.LENGTH_LONG).show();
            return;
        }
        if(bitmap.compress(Bitmap.CompressFormat.PNG, 80, os)){
        	Toast.makeText(this, "保存照片成功！", Toast.LENGTH_LONG).show();
        }
  
        try {
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
