/*
 * Screen for editing the signed-in user's profile: nickname, gender, signature, birthday,
 * relationship state, job, personal profile and avatar. In onCreate, loadUserData copies values
 * from the "SP" SharedPreferences into static AppConfig fields and then into the views. onClick
 * routes each tapped view to a popup, the date dialog or a clear action. The avatar flow goes from
 * camera or gallery (request codes 1 and 2) to the system crop (code 3), then compresses the
 * result and saves it as iconFileName. uploadAvatar sends that file through FileUploader, whose
 * callbacks post messages 5, 2 and 4 to handler. updateUserInfo sends the text fields as one query
 * URL.
 */
package com.ralvevel.secondphase.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.RoundImageView;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.newfind.utils.FileUploader;
import com.ralvevel.newfind.utils.UploadListener;
import com.ralvevel.newfind.wheelview.DateTimeSelectorDialogBuilder;
import com.ralvevel.newfind.wheelview.DateTimeSelectorDialogBuilder.OnSaveListener;
import com.ralvevel.secondphase.adapter.ProfessionAdapter;
import com.ralvevel.secondphase.adapter.ProfessionSubAdapter;
import com.ralvevel.secondphase.bean.ChoiceProfessionResponse;
import com.ralvevel.secondphase.bean.ChoiceProfessionZiItemResponse;
import com.ralvevel.secondphase.bean.PersonalData;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.util.BitmapCompressor;
import com.ralvevel.secondphase.util.FileUtils;
import com.ralvevel.secondphase.util.OptionsPopup;
import com.ralvevel.secondphase.util.StringUtils;
import com.ralvevel.secondphase.util.ToastUtil;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ChangeInfoActivity extends BaseActivity implements View.OnClickListener, UploadListener,
		OnSaveListener {

	private TitleBarView		titleBar;

	/**
	 * Clear button for the nickname field; onClick empties the field and hides the button with
	 * GONE. The signature and profile buttons below work the same way.
	 */
	ImageView					clearNicknameButton;

	ImageView					clearSignatureButton;

	ImageView					clearProfileButton;

	private ImageView			avatarHint;

	private RoundImageView		avatarImage;

	private LinearLayout		genderRow;

	private LinearLayout		signatureRow;

	private LinearLayout		professionRow;

	private LinearLayout		nicknameRow;

	EditText					signatureEdit;

	EditText					profileEdit;

	EditText					nicknameEdit;

	TextView					birthdayText;

	TextView					stateText;

	TextView					professionText;

	TextView					genderText;

	/**
	 * Holds a path from createImageFile. startCrop overwrites it with the crop output path, so
	 * after a camera shot the original photo's path is no longer kept here, and request code 3
	 * compresses whatever file this names.
	 */
	String						capturePath;

	String						birthdayTemp;

	String						stateTemp;

	PersonalData				personalData;

	// PopupWindows
	private OptionsPopup		photoPopup;

	/**
	 * Created only in uploadAvatar; both upload callbacks dismiss it, so they rely on uploadAvatar
	 * having run first.
	 */
	private Dialog				loadingDialog;

	/**
	 * Filled from the "key" preference in loadUserData.
	 */
	private StringBuffer		sessionKey;

	/**
	 * Built lazily on the first birthday tap and reused afterwards, with this activity as its save
	 * listener.
	 */
	private DateTimeSelectorDialogBuilder	dateDialog;

	/**
	 * Built in onCreate: the launcher icon is shown for an empty URI or a failed load, caching is
	 * on in memory and on disk, and the image is drawn rounded with radius 200.
	 */
	private DisplayImageOptions		imageOptions;

	/**
	 * Evaluated once when the activity is constructed, so it holds whatever AppConfig.userId was
	 * at that moment, not the value loadUserData reads later. uploadAvatar builds its own URL and
	 * sends user_id as a form parameter instead.
	 */
	private String				uploadUrl	= AppConfig.baseUrl
													+ "User_infoAction_uploadUser_icon.action?user_id="
													+ AppConfig.userId;

	/**
	 * "1" when the stored gender is "1", otherwise "2"; set in loadUserData alongside the gender
	 * label.
	 */
	private String				genderCode;

	private SharedPreferences	prefs;

	/**
	 * Nine top-level job categories added in loadUserData, with only the first marked selected;
	 * indexes 0 to 7 match the branches of loadProfessionItems.
	 */
	List<ChoiceProfessionResponse>		professions		= new ArrayList<ChoiceProfessionResponse>();

	/**
	 * Sub-jobs for the chosen category. loadProfessionItems only appends to this list and never
	 * clears it.
	 */
	List<ChoiceProfessionZiItemResponse>	professionItems	= new ArrayList<ChoiceProfessionZiItemResponse>();

	int							pendingIndex	= 0;

	private ImageLoader					imageLoader		= ImageLoader.getInstance();

	/**
	 * File name the compressed crop is saved under; uploadAvatar reads it back from a hard-coded
	 * /sdcard/DCIM/ path.
	 */
	private String				iconFileName	= "icon.jpg";

	/**
	 * Receives upload events as messages: what 5 carries progress in arg1, what 2 carries the
	 * result code and response body, and what 4 carries an error code.
	 */
	Handler						handler			= new ChangeInfoHandler(this);
	ProfessionAdapter			professionAdapter;
	ProfessionSubAdapter		professionItemAdapter;

	/**
	 * Reused across uploads; each call to uploadAvatar puts user_id again, replacing the earlier
	 * value.
	 */
	private Map<String, String>	uploadParams	= new HashMap<String, String>();

	/**
	 * Launches the system crop activity on the given image with a 1:1 aspect and 100x100 output.
	 * The result arrives in onActivityResult under request code 3.
	 */
	private void startCrop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");

		intent.putExtra("crop", "true");

		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 100);
		intent.putExtra("outputY", 100);

		// Gives the crop a fresh UUID-named target, which the code 3 branch then reads back
		// through capturePath.
		capturePath = createImageFile();
		Log.d("newCapturePath", capturePath);
		FileUtils.putCropOutput(this, intent, new File(capturePath));

		startActivityForResult(intent, 3);
	}

	/**
	 * Appends user_id and the seven fields to AppConfig.register2Url as query parameters in the
	 * order shown, with values inserted exactly as passed, then sends the URL with RequestManager.
	 * The callback receives the gender so the response handling has it.
	 */
	final void updateUserInfo(final String nickname, final String gender, final String signature,
			final String birthday, final String job, final String state, final String personalProfile) {
		RequestManager updateRequest = new RequestManager();
		String url = AppConfig.register2Url + "user_id=" + AppConfig.userId + "&nickname=" + nickname
				+ "&gender=" + gender + "&signature=" + signature + "&birthday=" + birthday + "&job="
				+ job + "&state=" + state + "&personal_profile=" + personalProfile;
		ChangeInfoSaveCallback callback = new ChangeInfoSaveCallback(this, gender);
		updateRequest.setCallback(callback);
		updateRequest.request(context, url);
	}

	/**
	 * Configures the bar with left type 1 and right type 2, a title and a save label on the right;
	 * taps are handled by ChangeInfoTitleBarClickListener.
	 */
	private void initTitleBar() {
		titleBar = (TitleBarView) findViewById(R.id.title_bar);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(2);
		titleBar.setTitle("修改资料");
		titleBar.setRightText("保存");
		titleBar.setOnTitleBarClickListener(new ChangeInfoTitleBarClickListener(this));
	}

	/**
	 * Binds every view and registers this activity as their click listener, so onClick must branch
	 * on the view id.
	 */
	private void initViews() {
		avatarHint = (ImageView) findViewById(R.id.user_avatar_hint);
		avatarImage = (RoundImageView) findViewById(R.id.user_avatar_image);
		nicknameEdit = (EditText) findViewById(R.id.profile_nick_name_edittext);
		nicknameRow = (LinearLayout) findViewById(R.id.user_nick_name_layout);
		genderText = (TextView) findViewById(R.id.gender_picker);
		genderRow = (LinearLayout) findViewById(R.id.gender_row);
		birthdayText = (TextView) findViewById(R.id.profile_birthday_textview);
		signatureEdit = (EditText) findViewById(R.id.profile_signature_edittext);
		signatureRow = (LinearLayout) findViewById(R.id.user_signature_layout);
		stateText = (TextView) findViewById(R.id.profile_state_textview);
		professionRow = (LinearLayout) findViewById(R.id.user_profession_layout);
		professionText = (TextView) findViewById(R.id.profile_profession_textview);
		profileEdit = (EditText) findViewById(R.id.profile_user_profile_edittext);

		clearNicknameButton = (ImageView) findViewById(R.id.profile_clear_nick_name_imageview);
		clearSignatureButton = (ImageView) findViewById(R.id.profile_clear_signature_imageview);
		clearProfileButton = (ImageView) findViewById(R.id.profile_clear_user_profile_imageview);

		avatarHint.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
		nicknameRow.setOnClickListener(this);
		genderRow.setOnClickListener(this);
		signatureRow.setOnClickListener(this);
		professionRow.setOnClickListener(this);

		clearNicknameButton.setOnClickListener(this);
		clearSignatureButton.setOnClickListener(this);
		clearProfileButton.setOnClickListener(this);

		genderText.setOnClickListener(this);
		birthdayText.setOnClickListener(this);
		stateText.setOnClickListener(this);
		professionText.setOnClickListener(this);
	}

	/**
	 * Builds the job category list, then loads the profile from preferences into AppConfig and the
	 * views. It must run after initViews because it writes to the bound views.
	 */
	private void loadUserData() {

		professions.add(new ChoiceProfessionResponse("信息技术", true));
		professions.add(new ChoiceProfessionResponse("金融保险", false));
		professions.add(new ChoiceProfessionResponse("商业服务", false));
		professions.add(new ChoiceProfessionResponse("工程制造", false));
		professions.add(new ChoiceProfessionResponse("交通运输", false));
		professions.add(new ChoiceProfessionResponse("娱乐体育", false));
		professions.add(new ChoiceProfessionResponse("公共事业", false));
		professions.add(new ChoiceProfessionResponse("学生", false));
		professions.add(new ChoiceProfessionResponse("无", false));

		prefs = getSharedPreferences("SP", Context.MODE_PRIVATE);
		// Defaults to true, so the first block also runs when the flag was never stored. state,
		// job and personal_profile are loaded only in that block.
		boolean isLogin = prefs.getBoolean("islogin", true);
		if (isLogin) {
			AppConfig.userId = prefs.getString("user_id", "");
			AppConfig.nickname = prefs.getString("nickname", "");
			AppConfig.signature = prefs.getString("signature", "");
			AppConfig.gender = prefs.getString("gender", "");
			AppConfig.signature = prefs.getString("signature", "");
			AppConfig.birthday = prefs.getString("birthday", "");
			AppConfig.job = prefs.getString("job", "");
			AppConfig.state = prefs.getString("state", "");
			AppConfig.personalProfile = prefs.getString("personal_profile", "");
		}

		// Reads the same "SP" file again without checking the login flag, replacing gender,
		// nickname, signature, user_id and birthday and adding the icon and background image
		// names.
		SharedPreferences pref = getSharedPreferences("SP",
				Context.MODE_PRIVATE);
		AppConfig.gender = pref.getString("gender", "");
		AppConfig.nickname = pref.getString("nickname", "");
		AppConfig.signature = pref.getString("signature", "");
		AppConfig.userId = pref.getString("user_id", "");
		AppConfig.userIcon = pref.getString("user_icon", "");
		AppConfig.userBackImage = pref.getString("user_backimage", "");
		AppConfig.birthday = pref.getString("birthday", "");

		stateText.setText(AppConfig.state);
		signatureEdit.setText(AppConfig.signature);
		nicknameEdit.setText(AppConfig.nickname);
		birthdayText.setText(AppConfig.birthday);
		professionText.setText(AppConfig.job);
		profileEdit.setText(AppConfig.personalProfile);
		sessionKey = new StringBuffer(pref.getString("key", ""));

		// Any stored gender other than "1", including an empty string, shows 女 and uses code "2".
		if (AppConfig.gender.equals("1")) {
			genderCode = "1";
			genderText.setText("男");
		} else {
			genderCode = "2";
			genderText.setText("女");
		}
		// An empty stored birthday is shown as "1990-01-01", replacing the empty text set a few
		// lines earlier.
		if (!AppConfig.birthday.equals("")) {
			birthdayText.setText(AppConfig.birthday);
		} else {
			birthdayText.setText("1990-01-01");
		}

		// Watchers are attached after the fields are filled, so the setText calls above do not
		// trigger them.
		nicknameEdit.addTextChangedListener(new ChangeInfoNicknameWatcher(this));
		signatureEdit.addTextChangedListener(new ChangeInfoSignatureWatcher(this));
		profileEdit.addTextChangedListener(new ChangeInfoProfileWatcher(this));
	}

	/**
	 * Dims the window to 0.5 alpha and shows the four relationship states from the bottom.
	 * ChangeInfoFieldPickerListener receives the options array to handle a pick, and
	 * PopupDismissListener handles dismissal. The keyboard is hidden by onClick before this runs.
	 */
	private void showStateDialog() {

		final String[] options = { "单身", "恋爱", "已婚", "保密" };
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.5f;
		getWindow().setAttributes(lp);

		OptionsPopup popup = new OptionsPopup(this, options, true, null);
		popup.setListener(new ChangeInfoFieldPickerListener(this, options));

		popup.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		popup.setOnDismissListener(new PopupDismissListener(this));
	}

	/**
	 * Same dimmed bottom popup as the state picker, with two options, ChangeInfoTextPickerListener
	 * for the choice and ChangeInfoDismissListener on dismiss; it hides the keyboard itself.
	 */
	private void showGenderDialog() {
		hideKeyboard();
		final String[] options = { "男", "女" };

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.5f;
		getWindow().setAttributes(lp);

		OptionsPopup popup = new OptionsPopup(this, options, true, null);
		popup.setListener(new ChangeInfoTextPickerListener(this, options));

		popup.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		popup.setOnDismissListener(new ChangeInfoDismissListener(this));
	}

	/**
	 * Offers camera or gallery. The popup is kept in photoPopup, and ChangeInfoPhotoPickerListener
	 * handles the choice while ChangeInfoPopupDismissListener handles dismissal.
	 */
	private void showAvatarDialog() {
		hideKeyboard();

		final String[] options = { "拍照", "从相册中选取" };

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.5f;
		getWindow().setAttributes(lp);

		photoPopup = new OptionsPopup(context, options, true, null);
		photoPopup.setListener(new ChangeInfoPhotoPickerListener(this));
		photoPopup.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		photoPopup.setOnDismissListener(new ChangeInfoPopupDismissListener(this));
	}

	/**
	 * Returns a new UUID-named .jpg path under the external storage DCIM directory, creating that
	 * directory if it is missing. Only the path is produced; the file itself is not created here.
	 */
	final String createImageFile() {
		String imageName = UUID.randomUUID().toString();
		File extDir = Environment.getExternalStorageDirectory();
		String destPath = extDir.getAbsolutePath() + File.separator + "DCIM";

		File dest = new File(destPath);
		if (!dest.exists()) {
			dest.mkdirs();
		}
		String image = destPath + File.separator + imageName + ".jpg";
		return image;
	}

	/**
	 * Shows the loading dialog, then uploads the saved icon file as the "logoPhoto" part with
	 * user_id as a form field and the stored "cookie" preference. Results come back through the
	 * three UploadListener methods below.
	 */
	final void uploadAvatar() {

		// Show waiting dialog
		loadingDialog = DialogUtils.createLoadingDialog(context, "加载中...");
		loadingDialog.show();

		SharedPreferences pref = getSharedPreferences("SP",
				Context.MODE_PRIVATE);
		StringBuffer cookies = new StringBuffer(pref.getString("cookie", ""));

		FileUploader uploader = FileUploader.getInstance();
		uploader.setUploadListener(this);

		uploadParams.put("user_id", AppConfig.userId);

		uploader.upload(new File("/sdcard/DCIM/" + iconFileName), "logoPhoto",
				AppConfig.baseUrl + "User_infoAction_uploadUser_icon.action", uploadParams, cookies);
	}

	/**
	 * Does nothing when no view has focus, because the window token is taken from the focused
	 * view.
	 */
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(
					getCurrentFocus().getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Forwards progress to handler as message 5 and does no other work.
	 */
	@Override
	public void onUploadProgress(int progress) {
		Message msg = Message.obtain();
		msg.what = 5;
		msg.arg1 = progress;
		handler.sendMessage(msg);
	}

	@Override
	public void onUploadSuccess(int code, String response) {
		// The loading dialog is dismissed here and in the failure callback, which then posts
		// message 4.
		loadingDialog.dismiss();
		Message msg = Message.obtain();
		msg.what = 2;
		msg.arg1 = code;
		msg.obj = response;
		handler.sendMessage(msg);
	}

	/**
	 * Dismisses the loading dialog and forwards the error code to handler as message 4.
	 */
	@Override
	public void onUploadError(int code) {
		loadingDialog.dismiss();
		Message msg = Message.obtain();
		msg.what = 4;
		msg.arg1 = code;
		handler.sendMessage(msg);
	}

	/**
	 * Appends the string-array resource for category index 0 to 7 to professionItems, each entry
	 * unselected. Index 8 or any other value adds nothing. onCreate calls it with 0, which matches
	 * the first category being preselected.
	 */
	public void loadProfessionItems(int index) {
		String[] itemNames;
		int j;
		if (index == 0) {
			itemNames = getResources().getStringArray(R.array.IT_services);
			for (j = 0; j < itemNames.length; j++) {
				professionItems.add(new ChoiceProfessionZiItemResponse(itemNames[j], false));
			}
		} else if (index == 1) {
			itemNames = getResources().getStringArray(R.array.Financial_Services);
			for (j = 0; j < itemNames.length; j++) {
				professionItems.add(new ChoiceProfessionZiItemResponse(itemNames[j], false));
			}
		} else if (index == 2) {
			itemNames = getResources().getStringArray(R.array.commercial_Services);
			for (j = 0; j < itemNames.length; j++) {
				professionItems.add(new ChoiceProfessionZiItemResponse(itemNames[j], false));
			}
		} else if (index == 3) {
			itemNames = getResources().getStringArray(R.array.Project_manufacturing);
			for (j = 0; j < itemNames.length; j++) {
				professionItems.add(new ChoiceProfessionZiItemResponse(itemNames[j], false));
			}
		} else if (index == 4) {
			itemNames = getResources().getStringArray(R.array.transportation);
			for (j = 0; j < itemNames.length; j++) {
				professionItems.add(new ChoiceProfessionZiItemResponse(itemNames[j], false));
			}
		} else if (index == 5) {
			itemNames = getResources().getStringArray(R.array.entertainment_sports);
			for (j = 0; j < itemNames.length; j++) {
				professionItems.add(new ChoiceProfessionZiItemResponse(itemNames[j], false));
			}
		} else if (index == 6) {
			itemNames = getResources().getStringArray(R.array.public_affairs);
			for (j = 0; j < itemNames.length; j++) {
				professionItems.add(new ChoiceProfessionZiItemResponse(itemNames[j], false));
			}
		} else if (index == 7) {
			itemNames = getResources().getStringArray(R.array.student);
			for (j = 0; j < itemNames.length; j++) {
				professionItems.add(new ChoiceProfessionZiItemResponse(itemNames[j], false));
			}
		}
	}

	/**
	 * resultCode -1 is RESULT_OK, so cancelled or failed results are ignored. Codes 1 and 2 both
	 * lead to startCrop. Code 3 compresses the crop, saves it as iconFileName, records the path in
	 * AppConfig.avatarPath and swaps the hint for the round image, but it does not upload
	 * anything.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == -1) {
			if (requestCode == 1) {
				// 拍照返回之后进行裁剪
				startCrop(FileUtils.getContentUri(this, new File(capturePath)));
			} else if (requestCode == 2) {
				// 从相册选择返回之后进行裁剪
				startCrop(data.getData());
			} else if (requestCode == 3) {
				// 压缩后的临时图像
				BitmapCompressor c = new BitmapCompressor();
				Bitmap bmp = c.compressToLimit(capturePath);
				FileUtils.saveBitmapToSdcard(context, bmp, iconFileName);
				AppConfig.avatarPath = capturePath;
				avatarHint.setVisibility(View.INVISIBLE);
				avatarImage.setVisibility(View.VISIBLE);
				avatarImage.setImageBitmap(bmp);
			}
		}
	}

	/**
	 * Dispatches by view id. The avatar image and its hint both open the photo choice, the
	 * birthday text opens the date dialog, and the clear buttons empty their field and hide
	 * themselves. Views with no matching branch are ignored.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.user_avatar_image) {
			showAvatarDialog();
		} else if (view.getId() == R.id.user_avatar_hint) {
			showAvatarDialog();
		} else if (view.getId() == R.id.gender_picker) {
			showGenderDialog();
		} else if (view.getId() == R.id.profile_birthday_textview) {

			// A single dialog instance is kept so the date picker is not rebuilt on each tap.
			if (dateDialog == null) {
				dateDialog = DateTimeSelectorDialogBuilder.getInstance(this);
				dateDialog.setOnSaveListener(this);
			}
			dateDialog.show();
		} else if (view.getId() == R.id.profile_state_textview) {
			hideKeyboard();
			showStateDialog();
		} else if (view.getId() == R.id.profile_profession_textview) {

			// Each tap inflates a new popup and new adapters, but they wrap the same professions
			// and professionItems lists, so selections stored in those items carry over between
			// openings.
			hideKeyboard();

			View contentView = LayoutInflater.from(this).inflate(
					R.layout.pop_profession, null);

			TextView cancel = (TextView) contentView.findViewById(R.id.text_btn_cancel);
			TextView done = (TextView) contentView.findViewById(R.id.text_btn_done);

			ListView professionListView = (ListView) contentView.findViewById(R.id.pop_order_lv);
			ListView subProfessionList = (ListView) contentView.findViewById(R.id.lv_profession);

			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.alpha = 0.5f;
			getWindow().setAttributes(lp);

			// Both lists share one layout param whose height is half of GlobalState.screenHeight in
			// pixels. For example, 800 gives each list 400.
			LinearLayout.LayoutParams professionListLayout = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, GlobalState.screenHeight / 2);
			professionListView.setLayoutParams(professionListLayout);
			subProfessionList.setLayoutParams(professionListLayout);
			professionAdapter = new ProfessionAdapter(context, professions, R.layout.profession_list_item);
			professionListView.setAdapter(professionAdapter);
			professionItemAdapter = new ProfessionSubAdapter(context, professionItems, R.layout.lv_profession_item);
			subProfessionList.setAdapter(professionItemAdapter);
			// Marks the first category row as checked, matching the first category that
			// loadUserData marks selected.
			professionListView.setItemChecked(0, true);

			PopupWindow pop = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			pop.setBackgroundDrawable(new BitmapDrawable());// 响应点击事件关闭PopupWindow
			pop.showAtLocation((View) findViewById(R.id.profile_pager), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

			pop.setAnimationStyle(R.style.AnimBottom);
			pop.setFocusable(true);
			pop.setOutsideTouchable(true);
			pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			// 刷新状态
			pop.update();

			pop.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

			// Cancel and done each get the popup so they can close it. The done listener confirms
			// the job, and the two item listeners handle category and sub-job taps.
			pop.setOnDismissListener(new ChangeInfoDialogDismissListener(this));
			cancel.setOnClickListener(new ChangeInfoCancelClickListener(this, pop));
			done.setOnClickListener(new ChangeInfoJobConfirmClickListener(this, pop));
			professionListView.setOnItemClickListener(new ChangeInfoProfessionItemListener(this));
			subProfessionList.setOnItemClickListener(new ProfessionItemClickListener(this));
		} else if (view.getId() == R.id.profile_clear_nick_name_imageview) {
			nicknameEdit.setText("");
			clearNicknameButton.setVisibility(View.GONE);
		} else if (view.getId() == R.id.profile_clear_signature_imageview) {
			signatureEdit.setText("");
			clearSignatureButton.setVisibility(View.GONE);
		} else if (view.getId() == R.id.profile_clear_user_profile_imageview) {
			profileEdit.setText("");
			clearProfileButton.setVisibility(View.GONE);
		}

	}

	/**
	 * Order matters here: views are bound first, then filled from preferences, then the sub-job
	 * list is loaded for the preselected category. Finally, if a stored icon name exists, the
	 * remote icon is shown rounded in the hint view.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_layout);

		imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_launcher)
				.showImageOnFail(R.drawable.ic_launcher)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(200))
				.build();

		// Init views and events
		initTitleBar();
		initViews();
		loadUserData();
		loadProfessionItems(0);

		if (!StringUtils.isEmpty(AppConfig.userIcon)) {
			imageLoader.displayImage(AppConfig.baseUrl + "user_icon/" + AppConfig.userIcon,
					avatarHint, imageOptions);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	/**
	 * Age is the current calendar year minus the first four characters of the date, so month and
	 * day are ignored, and the date must start with a four-digit year or parsing throws. A birth
	 * year equal to the current year gives 0, and a later year gives a negative number; both show
	 * a toast and clear the field. An age over 144 shows a toast but keeps the date.
	 */
	@Override
	public void onSaveSelectedDate(String selectedDate) {

		birthdayText.setText(selectedDate);
		SimpleDateFormat format = new SimpleDateFormat("yyyy");
		String currentYear = format.format(new Date(System.currentTimeMillis()));
		String birthYear = selectedDate.substring(0, 4);
		int currentAge = Integer.parseInt(currentYear) - Integer.parseInt(birthYear);
		if (currentAge <= 0) {
			ToastUtil.showToast(context, "年龄不能为0");
			birthdayText.setText("");
		} else if (currentAge > 144) {
			ToastUtil.showToast(context, "年龄最大不可超过144");
			birthdayText.setText(selectedDate);
		} else {
			birthdayText.setText(selectedDate);
		}
	}
}
