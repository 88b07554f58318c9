/*
 * Drives the signed-in user's own profile page: it inflates the layout, binds its views in
 * onActivityCreated, and refreshes profile data through RequestManager callbacks whenever the page
 * is resumed or unhidden. Clicks open editors, label dialogs, lucky-card screens and settings.
 * Background photos flow from camera or gallery through the system crop activity, are compressed
 * and saved under backgroundFileName, and a handler message is posted. Uploads report progress,
 * success and error back as handler messages. GlobalState.currentTag carries the photo path
 * between these steps, and luckyCardPath and personalResponse stay null until their request
 * callbacks fill them.
 */
package com.ralvevel.secondphase.ui.personal;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.huanxin.ChatActivity;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.newfind.utils.FileUploader;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.newfind.utils.UploadListener;
import com.ralvevel.secondphase.bean.LuckyCardPath;
import com.ralvevel.secondphase.bean.personal.PersonalLabel;
import com.ralvevel.secondphase.bean.personal.PersonalPictureList;
import com.ralvevel.secondphase.bean.personal.PersonalResponse;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.ui.activity.ChangeInfoActivity;
import com.ralvevel.secondphase.ui.luckycard.LuckyCardActivity;
import com.ralvevel.secondphase.ui.setting.SettingHomeActivity;
import com.ralvevel.secondphase.util.BitmapCompressor;
import com.ralvevel.secondphase.util.DensityUtils;
import com.ralvevel.secondphase.util.FileUtils;
import com.ralvevel.secondphase.util.OptionsPopup;
import com.ralvevel.secondphase.util.PopupMenu;
import com.ralvevel.secondphase.util.StringUtils;
import com.ralvevel.secondphase.util.ViewUtils;
import com.ralvevel.secondphase.views.DampView;
import com.ralvevel.secondphase.views.roundimageview.RoundAngleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 个人中心
 */
public class PersonalFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, UploadListener {

	/**
	 * Row holding the label cloud; showLabels fixes its width to labelWidth once the labels no
	 * longer fit.
	 */
	LinearLayout labelsRow;
	
	private LinearLayout profileLayout;
	private PopupMenu popupMenu;
	
	private ImageView leftIconView;
	private RoundAngleImageView photoThumbOne, photoThumbTwo, photoThumbThree,
			photoThumbFour;
	ImageView avatarView;
	DisplayImageOptions avatarDisplayOptions;
	DisplayImageOptions roundDisplayOptions;
	DisplayImageOptions exactDisplayOptions;
	
	/**
	 * 样卡
	 */
	private LinearLayout fragmentEntry;
	/**
	 * 幸运卡
	 */
	private LinearLayout luckEntry;
	/**
	 * 礼品
	 */
	private LinearLayout giftEntry;
	
	private TextView titleText;
	private LinearLayout extraLayout;
	Dialog loadingDialog;
	private LinearLayout bottomLayout;
	
	
	 /**
	  * The first three are activity request codes checked in onActivityResult; the other two are
	  * handler message codes, so sharing the value 1 does not collide. The handler also receives
	  * what=2 for upload success and what=4 for upload error.
	  */
	 final static int CHOOSE_PHOTO_CAMERA = 1, CHOOSE_PHOTO_GALEERY = 2,
			CHOOSE_PHOTO_CROP = 3, RESPONSE_CHOOSE_COMPLETE = 1,
			RESPONSE_UPDATE_PROGRESS = 5;
	/**
	 * Width budget for the label row, recomputed on every showLabels call.
	 */
	int labelWidth;
	/**
	 * Stays null until the profile request returns; the edit-info click returns early while it is
	 * null.
	 */
	PersonalResponse personalResponse;
	String personalJson;
	LuckyCardPath luckyCardPath;
	private ImageView badgeIcon;
	private TextView badgeText;

	/**
	 * Compressed result of the last crop, which is then written to the sdcard under
	 * backgroundFileName.
	 */
	Bitmap croppedBitmap;
	/**
	 * Indicate whether the current page is hidden from users
	 */
	private boolean hidden;
	/**
	 * Receives avatarView in initViews.
	 */
	DampView dampView;
	ImageView nameIcon;
	TextView nameText;
	TextView followCountText;
	TextView fansCountText;
	TextView likeCountText;
	TextView visitCountText;
	TextView friendCountText;
	TextView photoCountText;
	TextView cardCountText;
	TextView coinCountText;
	TextView scoreText;
	private TextView genderText;
	private ImageView addLabelIcon;
	private ImageView expandIcon;
	private ImageView cameraIcon, shareIcon;
	private ImageView editInfoIcon;
	private ImageView settingIcon;
	TextView levelText;
	private HorizontalScrollView labelScroll;
	private LinearLayout pictureListLayout;
	private LinearLayout infoLayout;
	LinearLayout labelContainer;
	private LinearLayout actionLayout;
	private List<PersonalLabel> lableBeans = new ArrayList<PersonalLabel>();
	/**
	 * Side length in pixels of each of the four square photo thumbnails, set in initViews.
	 */
	private int photoSize = 0;
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Delete icons, one per label, kept in label order; they are shown or hidden together
	 * according to labelsExpanded.
	 */
	List<ImageView> labelIcons = new ArrayList<ImageView>();
	/**
	 * True while the label delete icons are visible; toggled by the expand icon and forced back to
	 * false before the add-label dialog opens.
	 */
	boolean labelsExpanded = false;
	List<View> labelViews = new ArrayList<View>();
	List<ImageView> photoViews = new ArrayList<ImageView>();
	List<PersonalLabel> personalLabels = new ArrayList<PersonalLabel>();
	List<PersonalPictureList> pictureLists = new ArrayList<PersonalPictureList>();

	/**
	 * Chooses the action of the footer button: 0 sends a friend request, 1 opens chat, 2 shows a
	 * blacklist toast. Any other value does nothing.
	 */
	private int relationState = 0;

	/**
	 * Name under which the compressed crop is saved; uploadBackground reads a file of this name
	 * from /sdcard/DCIM/.
	 */
	private String backgroundFileName = "background.jpg";

	/**
	 * Messages from the upload callbacks and from onActivityResult pass through this handler, so
	 * their work runs on the handler's looper thread.
	 */
	Handler handler = new PersonalFragmentHandler(this);

	/**
	 * Relies on getView() being non-null, which is why it runs from onActivityCreated, after
	 * onCreateView has inflated the layout.
	 */
	private void initViews() {

		leftIconView = (ImageView) getView().findViewById(
				R.id.left_background_view);
		dampView = (DampView) getView().findViewById(
				R.id.background);
		avatarView = (ImageView) getView().findViewById(R.id.icon);
		dampView.setImageView(avatarView);
		avatarView.setOnClickListener(new PersonalEmptyClickListener(this));

		nameIcon = (ImageView) getView().findViewById(R.id.name_icon);
		nameText = (TextView) getView().findViewById(R.id.name_text);

		levelText = (TextView) getView().findViewById(R.id.level_text);

		labelScroll = (HorizontalScrollView) getView().findViewById(
				R.id.tag_scroll);
		addLabelIcon = (ImageView) getView().findViewById(
				R.id.label_plus_img);
		expandIcon = (ImageView) getView().findViewById(
				R.id.label_open_img);
		pictureListLayout = (LinearLayout) getView().findViewById(
				R.id.person_show_reverse);
		profileLayout=(LinearLayout) getView().findViewById(R.id.person_header_listview);
		followCountText = (TextView) getView().findViewById(
				R.id.attention_num);
		fansCountText = (TextView) getView().findViewById(
				R.id.fans_num);
		likeCountText = (TextView) getView().findViewById(
				R.id.favored_num);
		visitCountText = (TextView) getView().findViewById(
				R.id.visit_num);
		infoLayout = (LinearLayout) getView().findViewById(R.id.info_layout_one);

		cameraIcon = (ImageView) getView().findViewById(R.id.background_img);
		shareIcon = (ImageView) getView().findViewById(R.id.add_img);

		settingIcon = (ImageView) getView().findViewById(
				R.id.setting_img);
		genderText = (TextView) getView().findViewById(R.id.info_layout_one_tv);
		labelContainer = (LinearLayout) getView().findViewById(
				R.id.tagcloud);
		friendCountText = (TextView) getView().findViewById(
				R.id.friend_num);
		photoCountText = (TextView) getView().findViewById(
				R.id.photo_num);
		cardCountText = (TextView) getView().findViewById(
				R.id.card_num);
		coinCountText = (TextView) getView().findViewById(
				R.id.batteries_num);
		scoreText = (TextView) getView().findViewById(
				R.id.travel_num);
		actionLayout = (LinearLayout) getView().findViewById(
				R.id.listview_foot_more);
		editInfoIcon = (ImageView) getView().findViewById(
				R.id.edited_img);
		labelsRow = (LinearLayout) getView().findViewById(R.id.label_bottom_lay);

		nameIcon.setOnClickListener(this);
		levelText.setOnClickListener(this);
		addLabelIcon.setOnClickListener(this);
		expandIcon.setOnClickListener(this);
		pictureListLayout.setOnClickListener(this);
		cameraIcon.setOnClickListener(this);

		shareIcon.setOnClickListener(this);
		settingIcon.setOnClickListener(this);
		actionLayout.setOnClickListener(this);
		editInfoIcon.setOnClickListener(this);

		popupMenu = new PopupMenu(getActivity(), -2, -2);
		popupMenu.setListener(new PersonalMenuItemListener(this));

		photoThumbOne = (RoundAngleImageView) getView().findViewById(
				R.id.person_pingban_photo_one);
		photoThumbTwo = (RoundAngleImageView) getView().findViewById(
				R.id.person_pingban_photo_two);
		photoThumbThree = (RoundAngleImageView) getView().findViewById(
				R.id.person_pingban_photo_three);
		photoThumbFour = (RoundAngleImageView) getView().findViewById(
				R.id.person_pingban_photo_four);
		// four thumbnails share the width left beside the gender text and the left icon
		int genderWidth = ViewUtils.getViewWidth(genderText);
		// Worked example: a 1080 px screen, a 100 px gender text, an 80 px left icon and 72dp =
		// 216 px at density 3 give (1080-100-80-216)/4 = 171 px per thumbnail.
		int iconWidth = ViewUtils.getViewWidth(leftIconView);
		photoSize = (GlobalState.screenWidth - genderWidth - iconWidth - DensityUtils
				.dp2px(72, getActivity())) / 4;
		// One params object is shared by all four thumbnails: square photoSize, with a 10dp margin
		// on the top, right and bottom and none on the left.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				photoSize, photoSize);
		params.setMargins(0, DensityUtils.dp2px(10, getActivity()),
				DensityUtils.dp2px(10, getActivity()),
				DensityUtils.dp2px(10, getActivity()));
		photoThumbOne.setLayoutParams(params);
		photoThumbTwo.setLayoutParams(params);
		photoThumbThree.setLayoutParams(params);
		photoThumbFour.setLayoutParams(params);

		// The list is cleared first so that running initViews again does not add each thumbnail
		// twice.
		photoViews.clear();
		photoViews.add(photoThumbOne);
		photoViews.add(photoThumbTwo);
		photoViews.add(photoThumbThree);
		photoViews.add(photoThumbFour);
		fragmentEntry=(LinearLayout) getView().findViewById(R.id.person_sample_reverse);
		luckEntry=(LinearLayout) getView().findViewById(R.id.person_luck_card_reserve);
		giftEntry=(LinearLayout) getView().findViewById(R.id.person_gift_reserve);
		fragmentEntry.setOnClickListener(this);
		luckEntry.setOnClickListener(this);
		giftEntry.setOnClickListener(this);
		titleText=(TextView) getView().findViewById(R.id.top_task_text);
		titleText.setText("个人主页");
		
		badgeIcon=(ImageView) getView().findViewById(R.id.top_task_plus);
		badgeText=(TextView) getView().findViewById(R.id.top_task_tips);

		 // The top extra bar is hidden and the setting icon is given a different drawable on this
		 // page.
		 extraLayout = (LinearLayout)
		 getView().findViewById(R.id.top);
		 bottomLayout=(LinearLayout) getView().findViewById(R.id.person_gift_entry);
		 extraLayout.setVisibility(View.GONE); 
		 settingIcon.setImageResource(R.drawable.btnedchatsetting);
		 shareIcon.setVisibility(View.GONE);
		 // the friend and chat actions are for another user's page, not one's own
		 actionLayout.setVisibility(View.GONE);
	}

	/**
	 * Crop image to 16:9 at screen width, written to GlobalState.currentTag
	 * 
	 * @param uri
	 */
	private void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 16);
		intent.putExtra("aspectY", 9);
		intent.putExtra("outputX", GlobalState.screenWidth);
		// Integer division happens before the multiply: with a 1080 px screen, 1080/16 = 67 and
		// 67*9 = 603, not 607.5.
		intent.putExtra("outputY", GlobalState.screenWidth / 16 * 9);
		FileUtils.putCropOutput(getActivity(), intent, new File(GlobalState.currentTag));
		// The literal 3 equals CHOOSE_PHOTO_CROP, so the result lands in the crop branch of
		// onActivityResult.
		startActivityForResult(intent, 3); // Start the CROP Activity and get
											// the OK callback
	}

	// above relate with the Capturing Photos or Choosing from gallery

	/**
	 * 添加个人标签
	 * 
	 * @param content
	 */
	void addLabel(String content) {
		RequestManager manager = new RequestManager();
		// The current user is sent as both owner and author of the label, with label_type fixed to
		// 1. The content is appended to the URL as given.
		String url = AppConfig.addPersonLabelUrl + "user_id=" + AppConfig.userId
				+ "&from_user_id=" + (AppConfig.userId) + "&label_content="
				+ content + "&label_type=" + "1";
		// The callback keeps the content string so it can use the new label once the server
		// replies.
		manager.setCallback(new PersonalLabelAddCallback(this, content));
		manager.request(getActivity(), url);
	}

	/**
	 * Requests the page data of the user given by id. The flag decides whether a progress
	 * indicator is shown and is also handed to PersonalInfoCallback; onResume passes true and
	 * onHiddenChanged passes false.
	 */
	private void followUser(String id, boolean isFriend) {
		RequestManager manager = new RequestManager();
		String url = AppConfig.userPageUrl + "user_id=" + AppConfig.userId
				+ "&target_user_id=" + id;
		manager.setShowProgress(isFriend);
		manager.setCallback(new PersonalInfoCallback(this, isFriend));
		manager.request(getActivity(), url);
	}

	/**
	 * 显示个人标签
	 * 
	 * @param labels
	 */
	void showLabels(List<PersonalLabel> labels) {

		// Rebuilds everything from the passed list, so icons and views from a previous call never
		// linger in labelIcons or labelViews.
		labelContainer.removeAllViews(); // 清空按钮历史
		labelIcons.clear();
		labelViews.clear();
		// The add icon's width is read before hideView is called, so it is still subtracted from
		// the budget. Example: a 1080 px screen with 90, 60 and 60 px icons gives 1080-90-60-60-86
		// = 784 px.
		int nameIconW = ViewUtils.getViewWidth(nameIcon);
		int addIconW = ViewUtils.getViewWidth(addLabelIcon);
		ViewUtils.hideView(addLabelIcon);
		int expandIconW = ViewUtils.getViewWidth(expandIcon);
		labelWidth = GlobalState.screenWidth - nameIconW - addIconW - expandIconW
				- 86;
		LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
				labelWidth, LinearLayout.LayoutParams.MATCH_PARENT);

		for (int i = 0; i < labels.size(); i++) {
			View view = LayoutInflater.from(getActivity()).inflate(
					R.layout.personal_label_item, null);
			TextView labelText = (TextView) view
					.findViewById(R.id.tag_name_text);
			ImageView icon = (ImageView) view
					.findViewById(R.id.tag_delete_img);
			labelIcons.add(icon);
			labelViews.add(labelText);
			labelText.setText(labels.get(i).getContent());
			// Only the first label gets the 1 px left padding.
			if (i == 0) {
				view.setPadding(1, 0, 0, 0);
			}
			// An UNSPECIFIED spec lets the container and the text report their natural
			// unconstrained widths.
			int w = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			int h = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			labelContainer.measure(w, h);
			labelText.measure(w, h);
			// The container is measured before the current label is added. Once the labels so far
			// plus this one exceed labelWidth, the row is clamped to labelWidth, so the
			// HorizontalScrollView takes the overflow.
			if (labelContainer.getMeasuredWidth() + labelText.getMeasuredWidth() > labelWidth) {
				labelsRow.setLayoutParams(layoutparams);
			}
			labelContainer.addView(view);
			// Each label gets its own listener, which holds the whole list rather than its index.
			labelText.setOnClickListener( new PersonalLabelClickListener(this, labels));
		}

	}

	/**
	 * 获取套卡数据
	 */
	void loadProps(boolean showProgress) {
		// The reply goes to LuckyCardDataCallback, the only place luckyCardPath gets set; the
		// three card entries in onClick ignore taps until then.
		String url = AppConfig.baseUrl + "PropAction_getPropsByUserId.action?"
				+ "user_id=" + AppConfig.userId;
		RequestManager manager = new RequestManager();
		manager.setShowProgress(showProgress);
		manager.setCallback(new LuckyCardDataCallback(
				this));
		manager.request(getActivity(), url);
	}

	private void initState() {
	}

	/**
	 * 加为好友
	 * 
	 * @param toId
	 */
	private void addFriend(String toId) {
		RequestManager manager = new RequestManager();
		// Success or failure is handled in AddFriendCallback.
		String url = AppConfig.addFriendUrl + "from_user_id="
				+ AppConfig.userId + "&to_user_id=" + toId;
		manager.setCallback(new AddFriendCallback(this));
		manager.request(getActivity(), url);
	}

	private void initUi() {
	}

	/**
	 * 删除个人标签
	 * 
	 * @param labelId
	 */
	final void deleteByIds(int labelId) {
		// A single id is passed in the ids parameter. The callback receives labelId so it can act
		// on the matching local label after the server replies.
		String url = AppConfig.deletePersonLabelUrl + "ids="
				+ labelId;
		RequestManager manager = new RequestManager();
		manager.setShowProgress(true);
		manager.setCallback(new PersonalLabelDeleteCallback(
				this, labelId));
		manager.request(getActivity(), url);
	}

	/**
	 * Creates the DCIM folder if needed and returns a new random jpg path in it
	 */
	final String createPhotoPath() {
		// A fresh random UUID gives each call a distinct file name inside DCIM.
		String uuid = UUID.randomUUID().toString();
		File storagePath = Environment.getExternalStorageDirectory();
		String dirPath = storagePath.getAbsolutePath() + File.separator
				+ "DCIM";
		File file = new File(dirPath);
		if (!file.exists()) {
			file.mkdirs();
		}
		dirPath = dirPath + File.separator + uuid + ".jpg";
		return dirPath;
	}

	/**
	 * Reused across uploads; user_id is written again on every uploadBackground call.
	 */
	private Map<String, String> uploadParams = new HashMap<String, String>();

	final void uploadBackground() {

		// The dialog is kept in a field so onUploadSuccess, or the handler on error, can dismiss
		// it later.
		loadingDialog = DialogUtils.createLoadingDialog(getActivity(), "加载中...");
		loadingDialog.show();
		SharedPreferences sf = getActivity().getSharedPreferences("SP",
				Context.MODE_PRIVATE);
		// The session cookie comes from the private "SP" preferences, or an empty string when none
		// is stored.
		String tempString = sf.getString("cookie", "");
		StringBuffer cookies = new StringBuffer(tempString);

		FileUploader uploader = FileUploader.getInstance();
		// Registering this fragment routes the uploader's progress, success and error callbacks to
		// the three methods below.
		uploader.setUploadListener(this);
	
		uploadParams.put("user_id", AppConfig.userId);
		String url = AppConfig.baseUrl
				+ "User_infoAction_uploadBackImage.action";
		File file = new File("/sdcard/DCIM/" + backgroundFileName);
		// The file is sent as the form field "logoPhoto", with user_id as an extra parameter.
		uploader.upload(file, "logoPhoto", url, uploadParams, cookies);
	}

	@Override
	public void onUploadProgress(int current) {
		// Message.obtain reuses a pooled message; arg1 carries the current progress value to the
		// handler.
		Message message = Message.obtain();
		message.what = RESPONSE_UPDATE_PROGRESS;
		message.arg1 = current;
		handler.sendMessage(message);
	}

	@Override
	public void onUploadSuccess(int code, String message) {
		// The dialog is dismissed directly in this callback, before the message is posted; after a
		// failure the handler's what=4 case dismisses it.
		loadingDialog.dismiss();
		// Success is posted as what=2, with the server code in arg1 and its message text in obj.
		Message message2 = Message.obtain();
		message2.what = 2;
		message2.arg1 = code;
		message2.obj = message;
		handler.sendMessage(message2);
	}

	@Override
	public void onUploadError(int code) {
		// Error is posted as what=4 with the code in arg1; no text is attached.
		Message message2 = Message.obtain();
		message2.what = 4;
		message2.arg1 = code;
		handler.sendMessage(message2);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		// Avatar images use a gray color as placeholder, empty-URI and failure image, and are
		// cached in memory and on disk.
		avatarDisplayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.color.text_color_grayt)
				.showImageForEmptyUri(R.color.text_color_grayt)
				.showImageOnFail(R.color.text_color_grayt).cacheInMemory(true)
				.cacheOnDisk(true).build();
		
		// Round images fall back to a square default icon and are drawn with corners rounded by
		// 200 px.
		roundDisplayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_plugin_icon_square)
				.showImageForEmptyUri(R.drawable.default_plugin_icon_square)
				.showImageOnFail(R.drawable.default_plugin_icon_square)
				.cacheInMemory(true).cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(200)).build();
		
		// 定义背景图片
		exactDisplayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.pp_temp_background)
				.showImageForEmptyUri(R.drawable.pp_temp_background)
				.showImageOnFail(R.drawable.pp_temp_background)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();

		// The display options are built before initViews, so they already exist when views begin
		// loading images.
		initState();
		initViews();
		initUi();

	}

	@Override
	public void onActivityResult(int codeOne, int codeTwo, Intent data) {

		super.onActivityResult(codeOne, codeTwo, data);
		// codeOne is the request code and codeTwo the result code; cancelled or failed results are
		// ignored entirely.
		if (codeTwo == Activity.RESULT_OK) {
			if (codeOne == CHOOSE_PHOTO_CAMERA) {
				// When the static path is empty, it is reloaded from the stored "filePath"
				// preference before cropping the camera shot.
				if (StringUtils.isEmpty(GlobalState.currentTag)) {
					GlobalState.currentTag = PrefsUtils.getString2(
							getActivity(), "filePath");
				}
				// The camera file is cropped through a content URI built by FileUtils rather than
				// a raw file path.
				cropImage(FileUtils.getContentUri(getActivity(), new File(GlobalState.currentTag)));
			} else if (codeOne == CHOOSE_PHOTO_GALEERY) {
				// The gallery result is cropped straight from the URI returned in the intent data.
				cropImage(data.getData());
			} else if (codeOne == CHOOSE_PHOTO_CROP) {
				// The crop output was written to currentTag. It is compressed, saved as
				// backgroundFileName, recorded as the avatar path, and completion is signalled to
				// the handler.
				BitmapCompressor compressor = new BitmapCompressor();
				croppedBitmap = compressor
						.compressToLimit(GlobalState.currentTag);
				FileUtils.saveBitmapToSdcard(getActivity(), croppedBitmap,
						backgroundFileName);
				AppConfig.avatarPath = GlobalState.currentTag;
				handler.sendEmptyMessage(RESPONSE_CHOOSE_COMPLETE);
			}
		}

	}

	@Override
	public void onClick(View v) {
		// Taps on the name icon have no action.
		if (v.getId() == R.id.name_icon) {
		} else if (v.getId() == R.id.edited_img) {
			Bundle personBundle = new Bundle();
			if (personalResponse == null) {
				return;
			}
			personBundle.putString("user_icon",personalResponse.getUser_icon());
			ActivityNavigator.startActivityWithExtras(getActivity(),
					ChangeInfoActivity.class, personBundle);
		}
		else if (v.getId() == R.id.level_text) {
			ActivityNavigator.startActivity(getActivity(),
					AboutLevelActivity.class);
		} else if (v.getId() == R.id.label_plus_img) {

			// Collapsing the delete icons first means the add-label dialog always opens with
			// labels in their plain state.
			if (labelsExpanded) {
				expandIcon
						.setBackgroundResource(R.drawable.addnotegesture_down);
				labelsExpanded = false;
				if (labelIcons.size() > 0) {
					for (int i = 0; i < labelIcons.size(); i++) {
						labelIcons.get(i).setVisibility(View.INVISIBLE);
						labelContainer.invalidate();
					}
				}
			}
			// The confirm listener gets both the EditText and the dialog, so it can read the text
			// and close the dialog itself.
			Dialog labelDialog = new Dialog(getActivity(),
					R.style.MyThemeDialog);
			labelDialog.setContentView(R.layout.person_edittext);
			EditText newLabel = (EditText) labelDialog.getWindow()
					.getDecorView().findViewById(R.id.panel_edittext);
			Button confirm = (Button) labelDialog.getWindow().getDecorView()
					.findViewById(R.id.panel_send_btn);
			confirm.setOnClickListener(new PersonalLabelDialogConfirmListener(
					this, newLabel, labelDialog));
			// Only the confirm button closes the dialog; touches outside it are ignored.
			labelDialog.setCanceledOnTouchOutside(false);
			labelDialog.show();
		} else if (v.getId() == R.id.label_open_img) {
			// Same toggle in both directions: it swaps the arrow drawable and sets every delete
			// icon VISIBLE or INVISIBLE.
			if (!labelsExpanded) {
				expandIcon
						.setBackgroundResource(R.drawable.addnotegesture_uo);
				labelsExpanded = true;
				if (labelIcons.size() > 0) {
					for (int i = 0; i < labelIcons.size(); i++) {
						labelIcons.get(i).setVisibility(View.VISIBLE);
						labelContainer.invalidate();
					}
				}
			} else {
				expandIcon
						.setBackgroundResource(R.drawable.addnotegesture_down);
				labelsExpanded = false;
				if (labelIcons.size() > 0) {
					for (int i = 0; i < labelIcons.size(); i++) {
						labelIcons.get(i).setVisibility(View.INVISIBLE);
						labelContainer.invalidate();
					}
				}
			}

		}
		else if (v.getId() == R.id.person_show_reverse) {

			// The full raw profile JSON goes to the list screen with the current user id; it may
			// be null if no profile has loaded yet.
			Bundle bundle = new Bundle();
			bundle.putString("id", AppConfig.userId);
			bundle.putString("json", personalJson);
			ActivityNavigator.startActivityWithExtras(getActivity(),
					PersonalListActivity.class, bundle);
		}

		else if (v.getId() == R.id.background_img) {
			// The window is dimmed to alpha 0.5 while the camera/gallery chooser is shown at the
			// bottom of the screen.
			String[] items = { "拍照", "从相册中选取" };
			WindowManager.LayoutParams lp = (getActivity()).getWindow().getAttributes();
			lp.alpha = 0.5f; // 半透明
			(getActivity()).getWindow().setAttributes(lp);
			OptionsPopup optionsPopup = new OptionsPopup(getActivity(),
					items, true, null);
			optionsPopup.setListener(new PersonalFragmentPhotoChooser(this));

			optionsPopup.showAtLocation((getActivity()).getWindow()
					.getDecorView().getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

			optionsPopup
					.setOnDismissListener(new PersonalFragmentPopupDismissListener(
							this));

		} else if (v.getId() == R.id.add_img) {
			// Finishes the hosting activity; this icon is set to GONE in initViews.
			ActivityNavigator.finishCurrent(getActivity());
		} else if (v.getId() == R.id.setting_img) {
			ActivityNavigator.startActivity(getActivity(), SettingHomeActivity.class);
		} else if(v.getId()==R.id.person_sample_reverse){
			Bundle bundle=new Bundle();
			bundle.putInt("fragmentChoose", 1);
			// luckyCardPath is set only by the props request callback. Taps on these three entries
			// are ignored until that data has loaded.
			if (luckyCardPath == null) {
				return;
			}
			bundle.putInt("person_fragment_num", luckyCardPath.getFragment_rest());
			bundle.putInt("person_luck_num", luckyCardPath.getCard_rest());
			bundle.putInt("person_gift_num", luckyCardPath.getGift_rest());
			ActivityNavigator.startActivityWithExtras(getActivity(), LuckyCardActivity.class, bundle);
		}else if(v.getId()==R.id.person_luck_card_reserve){
			Bundle bundle=new Bundle();
			bundle.putInt("fragmentChoose", 2);
			if (luckyCardPath == null) {
				return;
			}
			bundle.putInt("person_fragment_num", luckyCardPath.getFragment_rest());
			bundle.putInt("person_luck_num", luckyCardPath.getCard_rest());
			bundle.putInt("person_gift_num", luckyCardPath.getGift_rest());
			ActivityNavigator.startActivityWithExtras(getActivity(), LuckyCardActivity.class, bundle);
		}
		else if (v.getId()==R.id.person_gift_reserve) {
			Bundle bundle=new Bundle();
			bundle.putInt("fragmentChoose", 3);
			if (luckyCardPath == null) {
				return;
			}
			bundle.putInt("person_fragment_num", luckyCardPath.getFragment_rest());
			bundle.putInt("person_luck_num", luckyCardPath.getCard_rest());
			bundle.putInt("person_gift_num", luckyCardPath.getGift_rest());
			ActivityNavigator.startActivityWithExtras(getActivity(), LuckyCardActivity.class, bundle);
		}else if (v.getId()==R.id.listview_foot_more) {
			// For state 1, personalResponse is read without a null check, unlike the edit-info
			// branch.
			if (relationState == 0) {
				addFriend(AppConfig.userId);
			} else if (relationState == 1) {
				Bundle bundle = new Bundle();
				bundle.putString("name", personalResponse.getNickname());
				bundle.putString("user_id", AppConfig.userId);
				bundle.putString("chat_user_icon", AppConfig.userId
						+ "");
				ActivityNavigator.startActivityWithExtras(getActivity(),
						ChatActivity.class, bundle);
			} else if (relationState == 2) {
				Toast.makeText(getActivity(), "您已在对方黑名单中，不能执行此操作",
						Toast.LENGTH_SHORT).show();
			}
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		return inflater.inflate(R.layout.person_page_main, container, false);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {

		super.onHiddenChanged(hidden);
		// The flag is stored so onResume can skip the refresh while the page is hidden.
		this.hidden = hidden;
		if (!hidden) {
			// Refreshes without a progress indicator and starts the analytics page timer when the
			// page becomes visible; hiding it ends the timer.
			followUser(AppConfig.userId, false);
			com.umeng.analytics.MobclickAgent.onPageStart("PersonalFragment");
		} else {
			com.umeng.analytics.MobclickAgent.onPageEnd("PersonalFragment");
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics page timer on every pause, whether or not the page was visible.
		com.umeng.analytics.MobclickAgent.onPageEnd("PersonalFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		// A hidden fragment still receives onResume, so the refresh with progress and the
		// analytics start only happen when the page is actually visible.
		if (!hidden) {
			followUser(AppConfig.userId, true);
			com.umeng.analytics.MobclickAgent.onPageStart("PersonalFragment");
		}
	}

	@Override
	public void onStart() {
		
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
