/*
 * Edits the signed-in user's profile. onCreate copies stored values from the "SP" preferences into
 * AppConfig statics, fills the form, and loads the avatar and background images when their stored
 * addresses are non-empty. An image pick goes through the camera or gallery (request 1 or 2), then
 * a system crop (request 3) that writes to a fresh path held in imagePath, then an upload whose
 * callbacks post codes to the handler. pickingAvatar, set by which view was tapped, decides which
 * view shows the crop and which URL receives it. The job comes back from ChooseIndustryActivity
 * under request and result code 4, and submit sends every field in one request URL.
 */
package com.ralvevel.secondphase.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.RoundImageView;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.BackImageLoader;
import com.ralvevel.newfind.utils.FileUploader;
import com.ralvevel.newfind.utils.ImageLoadTask;
import com.ralvevel.newfind.utils.UploadListener;
import com.ralvevel.newfind.wheelview.DateTimeSelectorDialogBuilder;
import com.ralvevel.secondphase.bean.PersonalData;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.util.DebugLog;
import com.ralvevel.secondphase.util.FileUtils;
import com.ralvevel.secondphase.util.OptionsPopup;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * @Description: 数据修改界面
 */
public class DataModifyActivity extends BaseActivity implements
		View.OnClickListener, DateTimeSelectorDialogBuilder.OnSaveListener, UploadListener {
	private boolean registered = true;

	
	PersonalData personalData;

	private Button backButton, birthdayButton, maleButton, femaleButton,
			submitButton;
	EditText nicknameEdit, signatureEdit, profileEdit;
	TextView jobText, birthdayText, stateText,genderText;
	private RoundImageView avatarView;
	private RelativeLayout maritalStatusLayout;
	private RelativeLayout jobLayout;
	private InputMethodManager inputMethodManager2;
	private DateTimeSelectorDialogBuilder dateDialog;

	/**
	 * These are first built when the field is initialised, from AppConfig.userId as it stands
	 * then; onCreate rebuilds them once user_id has been reloaded from prefs.
	 */
	private String backImageUploadUrl = AppConfig.baseUrl+ "User_infoAction_uploadBackImage.action?user_id="+AppConfig.userId;
	private String userIconUploadUrl = AppConfig.baseUrl + "User_infoAction_uploadUser_icon.action?user_id="+AppConfig.userId;
	private ProgressDialog progressDialog;
	/**
	 * Built in onCreate from the stored "cookie" preference and passed to both image loaders.
	 */
	private StringBuffer cookie;
	private RelativeLayout backgroundLayout;

	private SharedPreferences prefs;
	
	/**
	 * True after the avatar is tapped, false after the background; it must hold its value across
	 * the camera, gallery and crop results, because the crop result and uploadImage both read it.
	 */
	private boolean pickingAvatar;
	
	/**
	 * gender is "1" or "2", set in onCreate and by the gender buttons; imagePath is set by
	 * cropImage, or from preferences on a camera result.
	 */
	String gender,imagePath;
	
	/**
	 * Upload callbacks post to this handler with message codes: 1 for ready to upload, 2 for
	 * the server's reply, 4 for failure and 5 for progress.
	 */
	private Handler handler = new DataModifyHandler(this);
	
	/**
	 * Also creates the progress dialog used by uploads; must run before onCreate writes stored
	 * values into these views.
	 */
	private void bindViews() {
		backButton = (Button) findViewById(R.id.back_button);
		genderText = (TextView) findViewById(R.id.gender_text);
		nicknameEdit = (EditText) findViewById(R.id.nickname_edit);
		backgroundLayout = (RelativeLayout) findViewById(R.id.background_layout);
		avatarView = (RoundImageView) findViewById(R.id.avatar_view);
		birthdayText = (TextView) findViewById(R.id.birthday_text);
		birthdayButton = (Button) findViewById(R.id.birthday_button);
		progressDialog = new ProgressDialog(this);
		maritalStatusLayout = (RelativeLayout) findViewById(R.id.marital_status_layout);
		stateText = (TextView) findViewById(R.id.marital_status_text);
		jobLayout = (RelativeLayout) findViewById(R.id.job_layout);
		jobText = (TextView) findViewById(R.id.work_text);
		profileEdit = (EditText) findViewById(R.id.introduction_edit);
		submitButton = (Button) findViewById(R.id.submit_button);
		signatureEdit = (EditText) findViewById(R.id.signature_edit);
		femaleButton = (Button) findViewById(R.id.gender_female);
		maleButton = (Button) findViewById(R.id.gender_male);
		backButton.setOnClickListener(this);
		backgroundLayout.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		birthdayButton.setOnClickListener(this);
		maritalStatusLayout.setOnClickListener(this);
		jobLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		femaleButton.setOnClickListener(this);
		maleButton.setOnClickListener(this);
	}
	

	/**
	 * Asks the system crop action for a square (1:1) image whose sides equal the screen width; for
	 * example, a 1080-pixel-wide screen gives 1080×1080. Each call picks a new output file and
	 * stores it in imagePath, and the result arrives as request code 3.
	 */
	private void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		intent.putExtra("outputX", displayMetrics.widthPixels);
		intent.putExtra("outputY", displayMetrics.widthPixels);
		imagePath=createImagePath();
		Log.d("newCapturePath", imagePath);
		FileUtils.putCropOutput(this, intent, new File(imagePath));
		startActivityForResult(intent, 3);
	}

	/**
	 * Sends the assembled profile URL; the reply is handled by DataModifySaveCallback, not here.
	 */
	private void submitRequest(String requestUrl) {
		RequestManager requester = new RequestManager();
		requester.setCallback(new DataModifySaveCallback(
				this));
		requester.request(context, requestUrl);
	}

	/**
	 * Shows the progress dialog, then hands the file at imagePath to the shared FileUploader under
	 * the form field "logoPhoto". pickingAvatar chooses between the icon and background URLs.
	 * Progress, success and failure come back through the three UploadListener methods below.
	 */
	final void uploadImage() {
		progressDialog.setMessage("正在上传文件...");
		progressDialog.show();
		FileUploader uploader = FileUploader.getInstance();
		uploader.setUploadListener(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", "11111");
		if (pickingAvatar) {
			uploader.upload(new File(imagePath), "logoPhoto", userIconUploadUrl,
					params, null);
		} else {
			uploader.upload(new File(imagePath), "logoPhoto",
					backImageUploadUrl, params, null);
		}
	}

	/**
	 * 生成一个图片保存的路径
	 */
	final String createImagePath() {
		// A random UUID name gives each crop its own file under external storage's DCIM folder,
		// which is created if missing; the result looks like ".../DCIM/<uuid>.jpg".
		String name = UUID.randomUUID().toString();
		File dir = Environment.getExternalStorageDirectory();
		String cameraPath = dir.getAbsolutePath() + File.separator  + "DCIM";
		File cameraFolder = new File(cameraPath);
		if (!cameraFolder.exists())
			cameraFolder.mkdirs();
		return cameraPath + File.separator+ name + ".jpg";
	}

	@Override
	public void onUploadProgress(int progress) {
		// Upload callbacks do not touch views themselves; each passes its values to the handler as
		// a message, here code 5 with the percentage in arg1.
		Message msg = Message.obtain();
		msg.what = 5;
		msg.arg1 = progress;
		handler.sendMessage(msg);
	}

	@Override
	public void onUploadSuccess(int code, String msg) {
		// The dialog is dismissed on the callback thread, before the response message reaches the
		// handler.
		progressDialog.dismiss();
		// The server's status code goes in arg1 and its reply text in obj.
		Message message = Message.obtain();
		message.what = 2;
		message.arg1 = code;
		message.obj = msg;
		handler.sendMessage(message);
	}

	@Override
	public void onUploadError(int code) {
		progressDialog.dismiss();
		// Failure carries only the error code in arg1.
		Message message = Message.obtain();
		message.what = 4;
		message.arg1 = code;
		handler.sendMessage(message);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// The camera result is read from the "newCapturePhotoPath" preference under "key", not
			// from data.
			if (requestCode == 1) {
				SharedPreferences pre = getSharedPreferences("newCapturePhotoPath", MODE_PRIVATE);
				imagePath=pre.getString("key", "");
				Log.d("path",imagePath);
				// A non-empty path starts a crop, and the upload then follows from request 3.
				if(!imagePath.equals(""))
				{
					Uri uri=FileUtils.getContentUri(this, new File(imagePath));
					cropImage(uri);
					return;
				}
				
					
				// This is reached only when crop was not started, since a started crop returns
				// above and uploads from request 3; an empty path shows the error toast.
				if (pickingAvatar) {
					if (!imagePath.equals("")) {
						handler.sendEmptyMessage(1);
					} else {
						Toast.makeText(DataModifyActivity.this, "上传路径错误！",1).show();
					}
				} else {
					if (!imagePath.equals("")) {
						handler.sendEmptyMessage(1);
					} else {
						Toast.makeText(DataModifyActivity.this, "上传路径错误！",1).show();
					}
				}

			} else if (requestCode == 2) {
				// The gallery result's content URI goes straight to the crop.
				Uri uri = data.getData();
				cropImage(uri);
				

			} else if (requestCode == 3) {
				// The crop has written to imagePath: show it in the avatar or as the background,
				// then send message 1 so the handler starts the upload.
				if (pickingAvatar) {
					avatarView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
					if (imagePath != null) {
						handler.sendEmptyMessage(1);
					} else {
						Toast.makeText(DataModifyActivity.this, "上传路径错误！",1).show();
					}
				} else {
					BitmapDrawable drawable = new BitmapDrawable(
							BitmapFactory.decodeFile(imagePath));
					backgroundLayout.setBackgroundDrawable(drawable);
					if (imagePath != null) {
						handler.sendEmptyMessage(1);
					} else {
						Toast.makeText(DataModifyActivity.this, "上传路径错误！",1).show();
					}
				}
			}
		}
		// Checked outside the RESULT_OK block because ChooseIndustryActivity finishes with result
		// code 4, not RESULT_OK.
		if (resultCode == 4 && requestCode == 4) {
			String work = data.getStringExtra("work");
			jobText.setText(work);
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Dispatches on the clicked view's id.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_button) {
			finish();
		} else if (v.getId() == R.id.background_layout) {
			// Must be set before the popup opens, so the later crop result and upload target the
			// background.
			pickingAvatar = false;
			inputMethodManager2 = (InputMethodManager) DataModifyActivity.this
					.getSystemService(DataModifyActivity.this.INPUT_METHOD_SERVICE);
			if (DataModifyActivity.this.getCurrentFocus() != null) {
				inputMethodManager2.hideSoftInputFromWindow(
						DataModifyActivity.this.getCurrentFocus()
								.getApplicationWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
			final String[] bgOptions = { "拍照", "从相册中选取" };
			// Half-dims the window behind the options popup.
			WindowManager.LayoutParams wl = getWindow().getAttributes();
			wl.alpha = 0.5f; // 0.0-1.0
			getWindow().setAttributes(wl);
			OptionsPopup popup = new OptionsPopup(this, bgOptions, true, null);
			popup.setListener(new DataModifyImagePickerListener(
					this));
			popup.showAtLocation(getWindow().getDecorView().getRootView(),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			popup.setOnDismissListener(new DataModifyPopupDismissListener(
					DataModifyActivity.this));
		} else if (v.getId() == R.id.avatar_view) {
			// Same flow as the background branch, but marks the pick as the avatar.
			pickingAvatar = true;
			inputMethodManager2 = (InputMethodManager) DataModifyActivity.this
					.getSystemService(DataModifyActivity.this.INPUT_METHOD_SERVICE);
			if (DataModifyActivity.this.getCurrentFocus() != null) {
				inputMethodManager2.hideSoftInputFromWindow(
						DataModifyActivity.this.getCurrentFocus()
								.getApplicationWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
			final String[] bgOptions = { "拍照", "从相册中选取" };
			WindowManager.LayoutParams wl = getWindow().getAttributes();
			wl.alpha = 0.5f; // 0.0-1.0
			getWindow().setAttributes(wl);
			OptionsPopup popup = new OptionsPopup(this, bgOptions, true, null);
			popup.setListener(new DataModifyImagePickerListener(
					DataModifyActivity.this));
			popup.showAtLocation(getWindow().getDecorView().getRootView(),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			popup.setOnDismissListener(new DataModifyDialogDismissListener(
					this));
		} else if (v.getId() == R.id.birthday_button) {
			// The date dialog is built once and reused; its choice arrives through
			// onSaveSelectedDate.
			if (dateDialog == null) {
				dateDialog = DateTimeSelectorDialogBuilder
						.getInstance(DataModifyActivity.this);
				dateDialog.setOnSaveListener(this);
			}
			dateDialog.show();
		} else if (v.getId() == R.id.marital_status_layout) {
			final String[] options = { "单身", "恋爱", "已婚", "保密" };
			WindowManager.LayoutParams wl = getWindow().getAttributes();
			wl.alpha = 0.5f; // 0.0-1.0
			getWindow().setAttributes(wl);
			OptionsPopup popup = new OptionsPopup(this, options, true, null);
			popup.setListener(new DataModifyOptionListener(
					DataModifyActivity.this, options));
			popup.showAtLocation(getWindow().getDecorView().getRootView(),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			popup.setOnDismissListener(new DataModifyDismissListener(
					DataModifyActivity.this));
		} else if (v.getId() == R.id.job_layout) {
			Intent it = new Intent();
			it.setClass(context, ChooseIndustryActivity.class);
			// Request code 4 is the one onActivityResult checks for the job text.
			startActivityForResult(it, 4);
		} else if (v.getId() == R.id.submit_button) {
			// Only an empty nickname blocks submission; every other field may be empty.
			if (nicknameEdit.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(), "请输入昵称", Toast.LENGTH_SHORT).show();
			} else {
				inputMethodManager2 = (InputMethodManager) DataModifyActivity.this
						.getSystemService(DataModifyActivity.this.INPUT_METHOD_SERVICE);
				if (DataModifyActivity.this.getCurrentFocus() != null) {
					inputMethodManager2.hideSoftInputFromWindow(
							DataModifyActivity.this.getCurrentFocus()
									.getApplicationWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
				// Values are joined into the query as typed; the request layer URL-encodes each
				// value, and a new parameter starts only at "&name=".
				final String requestUrl = AppConfig.baseUrl
						+ "User_infoAction_register2.action?user_id="+AppConfig.userId
						+ "&nickname=" + nicknameEdit.getText().toString()
						+ "&gender=" + gender
						+ "&signature="	+ signatureEdit.getText().toString()
						+ "&birthday=" + birthdayText.getText().toString()
						+ "&job=" + jobText.getText().toString()
						+ "&state=" + stateText.getText().toString()
						+ "&personal_profile="+ profileEdit.getText().toString();
				submitRequest(requestUrl);
				DebugLog.log("zzj", "请求参数===========>" + requestUrl);
			}
		} else if (v.getId() == R.id.gender_male) {
			// The male_select drawable marks whichever button is chosen and femal_unselect marks
			// the other.
			maleButton.setBackgroundResource(R.drawable.male_select);
			femaleButton.setBackgroundResource(R.drawable.femal_unselect);
			gender = "1";
			genderText.setText("性别：男");
		} else if (v.getId() == R.id.gender_female) {
			maleButton.setBackgroundResource(R.drawable.femal_unselect);
			femaleButton.setBackgroundResource(R.drawable.male_select);
			gender = "2";
			genderText.setText("性别：女");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_personal_data_activity);
		prefs = getSharedPreferences("SP", MODE_PRIVATE);
		// The default is true, so stored values load even when the "islogin" key was never
		// written.
		boolean islogin = prefs.getBoolean("islogin", true);
		if (islogin) {
			// state, job and personal_profile are read only on this branch; the pass after
			// bindViews does not read them.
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

		bindViews();

		// Second read of the same preferences; it always loads the icon, background image and
		// birthday, whether or not islogin is set.
		SharedPreferences _prefs = getSharedPreferences("SP", MODE_PRIVATE);
		AppConfig.gender = _prefs.getString("gender", "");
		AppConfig.nickname = _prefs.getString("nickname", "");
		AppConfig.signature = _prefs.getString("signature", "");
		AppConfig.userId = _prefs.getString("user_id", "");
		backImageUploadUrl = AppConfig.baseUrl+ "User_infoAction_uploadBackImage.action?user_id="+AppConfig.userId;
		userIconUploadUrl = AppConfig.baseUrl + "User_infoAction_uploadUser_icon.action?user_id="+AppConfig.userId;
		AppConfig.userIcon = _prefs.getString("user_icon", "");
		AppConfig.userBackImage = _prefs.getString("user_backimage", "");
		AppConfig.birthday = _prefs.getString("birthday", "");
		stateText.setText(AppConfig.state);
		signatureEdit.setText(AppConfig.signature);
		nicknameEdit.setText(AppConfig.nickname);
		birthdayText.setText(AppConfig.birthday);
		jobText.setText(AppConfig.job);
		profileEdit.setText(AppConfig.personalProfile);
		cookie = new StringBuffer(_prefs.getString("cookie", ""));
		// Any stored gender other than "1", including an empty one, shows as "2".
		if (AppConfig.gender.equals("1")) {
			gender = "1";
			genderText.setText("性别：男");
			femaleButton.setBackgroundResource(R.drawable.femal_unselect);
		} else {
			gender = "2";
			genderText.setText("性别：女");
			maleButton.setBackgroundResource(R.drawable.femal_unselect);
		}

		// An empty stored icon address shows the bundled default avatar instead of starting a
		// load.
		if (!AppConfig.userIcon.equals("")) {
			ImageLoadTask imageLoadTask = new ImageLoadTask(
					DataModifyActivity.this, AppConfig.userIcon, cookie,
					avatarView, "user_icon/");
			imageLoadTask.execute();
			Log.i("123", "Constant.user_icon-------" + AppConfig.userIcon);
		} else {
			avatarView.setImageResource(R.drawable.default_personal_avatar);
		}
		if (!AppConfig.userBackImage.equals("")) {
			BackImageLoader backImageLoader = new BackImageLoader(
					DataModifyActivity.this, AppConfig.userBackImage, cookie,
					backgroundLayout);
			backImageLoader.execute();
			Log.i("123", "Constant.user_backimage-------"
					+ AppConfig.userBackImage);
		}
		// Overrides the text set above, showing "1990-01-01" when no birthday is stored.
		if (!AppConfig.birthday.equals("")) {
			birthdayText.setText(AppConfig.birthday);
		} else {
			birthdayText.setText("1990-01-01");
		}


	}

	/**
	 * Callback from the date dialog; submit later reads this text as the birthday parameter.
	 */
	@Override
	public void onSaveSelectedDate(String selectedDate) {
		birthdayText.setText(selectedDate);
	}
}
