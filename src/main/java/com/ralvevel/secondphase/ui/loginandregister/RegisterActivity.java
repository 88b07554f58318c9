/*
 * Runs a phone-number sign-up screen where the user enters a number, requests an SMS code, fills
 * in password, nickname, gender, birthday and avatar, and submits. The next button asks the server
 * through RequestManager whether the number is taken. The submit button checks the fields in a
 * fixed order, fills registerParams and passes the phone and code to SMSSDK for verification. For
 * the avatar, a camera or gallery result goes to a crop intent that writes a new file at
 * avatarPath, which uploadAvatar later posts together with registerParams. Upload callbacks and
 * SMS events are relayed to Handler objects built with this activity.
 */
package com.ralvevel.secondphase.ui.loginandregister;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.RoundImageView;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.newfind.utils.FileUploader;
import com.ralvevel.newfind.utils.UploadListener;
import com.ralvevel.newfind.wheelview.DateTimeSelectorDialogBuilder;
import com.ralvevel.newfind.wheelview.DateTimeSelectorDialogBuilder.OnSaveListener;
import com.ralvevel.secondphase.bean.RegisterBean;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.util.FileUtils;
import com.ralvevel.secondphase.util.OptionsPopup;
import com.ralvevel.secondphase.util.StringUtils;
import com.ralvevel.secondphase.util.ToastUtil;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Acts as its own click listener, upload listener and date-picker save listener, so every one of
 * those callbacks lands in this class.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, UploadListener, OnSaveListener{

	// 标题
	private TitleBarView titleBar;

	/** 输入的手机号码 **/
	private String selectedPhone;
	Dialog loadingDialog;

	/* 编辑框 */
	private EditText phoneEdit, passwordEdit, nicknameEdit;
	/* 验证码编辑框 */
	EditText codeEdit;

	/** 点击注册并提交 **/
	private TextView registerButton;

	int currentMilliSeconds;
	RegisterBean registerBean;
	/** 手机号检查结果: 1 未注册, -1 已注册, -2 非法手机号 **/
	int selectedIndex;

	private String appKey = "YOUR_SMSSDK_APP_KEY";
	private String appSecret = "YOUR_SMSSDK_APP_SECRET";

	/**
	 * Built once, when the field is initialised, so it holds whatever AppConfig.userId was when
	 * the activity was constructed.
	 */
	private String uploadUrl = AppConfig.baseUrl
			+ "User_infoAction_uploadUser_icon.action?user_id="
			+ AppConfig.userId;
	/* 注册来源 */
	private String registerOrigin = "1";
	/** 接收短信验证码的广播 **/
	private SmsReceiver smsReceiver = new SmsReceiver(RegisterActivity.this);
	/**
	 * The broadcast receiver is registered in onStart and unregistered in onStop, so it only
	 * listens while the screen is started.
	 */
	private IntentFilter smsFilter = new IntentFilter(
			"android.provider.Telephony.SMS_RECEIVED");
	Intent pendingIntent = null;

	/**
	 * Like the other Handlers in this class, it is created during field initialisation on the
	 * thread that builds the activity, and its messages are handled there.
	 */
	Handler captureHandler = new CodeStatusHandler(this);
	HashMap<String, String> registerParams = new HashMap<String, String>();

	/** 倒计时启用 **/
	private CountDownTimer createCountdownTimer(final long currentTime) {
		// 注册倒计时
		return new CodeCountDownTimer(this, currentTime, 1000);
	}

	/**
	 * 从字符串中取出所有数字
	 */
	String extractDigits(String message) {
		// Returns the digits in order and "" for null or empty input; for example "abc12x34"
		// yields "1234".
		String content = "";
		if (message != null && !"".equals(message)) {
			for (int i = 0; i < message.length(); i++) {
				if (message.charAt(i) >= '0' && message.charAt(i) <= '9') {
					content += message.charAt(i);
				}
			}
		}

		return content;
	}

	/**
	 * 初始化标题
	 */
	private void initTitleBar() {
		titleBar = (TitleBarView) findViewById(R.id.title_bar);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("注册");
		titleBar.setOnTitleBarClickListener(new OnLeftActionListener(this));
	}

	String avatarPath;
	private DateTimeSelectorDialogBuilder dateDialogBuilder;
	private String birthday;

	/**
	 * Opens the system crop activity on uri with a 1:1 aspect ratio and a 100x100 output. The
	 * result comes back as request 3 in onActivityResult.
	 */
	private void cropImage(Uri uri) {
		// 裁剪图片意图
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 100);
		intent.putExtra("outputY", 100);
		// Replaces avatarPath with a fresh file before the crop starts. From this point, request 3
		// and uploadAvatar read the cropped output rather than the source image.
		avatarPath = createPhotoPath();
		Log.d("newCapturePath", avatarPath);
		FileUtils.putCropOutput(this, intent, new File(avatarPath));

		startActivityForResult(intent, 3);
	}

	/** 注册前检查手机号是否已经注册过 **/
	private void checkPhoneRegistered(String url, String phone) {
		RequestManager request = new RequestManager();
		// The callback receives the phone number so the server reply can be tied to the number
		// that was checked.
		request.setCallback(new RegisterCodeCallback(this, phone));
		request.request(this, url);
	}

	private ImageView avatarTipIcon;
	private TextView avatarTipText;
	TextView genderText;
	private TextView ageText;
	private TextView loginLink;
	private LinearLayout genderLayout;

	private RoundImageView avatarImage;
	private ImageView addAvatarIcon;

	private void initViews() {
		phoneEdit = (EditText) findViewById(R.id.register_phone_edit);
		nextButton = (Button) findViewById(R.id.second_next_button);
		codeEdit = (EditText) findViewById(R.id.register_code_edit);
		passwordEdit = (EditText) findViewById(R.id.register_password_edit);
		addAvatarIcon=(ImageView)findViewById(R.id.avatar_add_icon);
		nicknameEdit = (EditText) findViewById(R.id.register_nickname_edit);
		genderText = (TextView) findViewById(R.id.register_gender);
		ageText = (TextView) findViewById(R.id.register_birthday);
		registerButton = (TextView) findViewById(R.id.register_submit_button);
		loginLink = (TextView) findViewById(R.id.login_link);
		avatarImage = (RoundImageView) findViewById(R.id.avatar_image);
		avatarTipIcon=(ImageView) findViewById(R.id.avatar_tip_icon);
		avatarTipText=(TextView) findViewById(R.id.avatar_tip_text);
		genderLayout=(LinearLayout) findViewById(R.id.gender_layout);
		
		nextButton.setOnClickListener(this);
		addAvatarIcon.setOnClickListener(this);
		genderText.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		loginLink.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
		genderLayout.setOnClickListener(this);
		ageText.setOnClickListener(this);
		// This replaces the earlier setOnClickListener(this) on loginLink, so onClick never
		// receives clicks from loginLink.
		loginLink.setOnClickListener(new OnBackClickListener(this));
		// If LoginActivity recorded a code request (a nonzero value), the countdown resumes from
		// that value instead of letting the user request a new code at once.
		long lastClickTime = LoginActivity.lastClickTime;
		if (lastClickTime != 0) {
			createCountdownTimer(lastClickTime).start();
		}
	}

	private void showGenderPicker() {
		String[] list = { "女", "男" };
		final WindowManager.LayoutParams lp = getWindow()
				.getAttributes();
		// Dims the whole window to half opacity while the popup is open. Nothing here restores it;
		// only the dismiss listener attached below is hooked to the popup's close.
		lp.alpha = 0.5f;
		getWindow().setAttributes(lp);
		OptionsPopup item = new OptionsPopup(context, list, true, null);

		// The list order puts female first and male second, and the listener receives the same
		// array to map a picked index back to its label.
		item.setListener(new RegisterLabelListener(this, list));

		item.showAtLocation(getWindow().getDecorView().getRootView(),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		item.setOnDismissListener(new RegisterPopupDismissListener(this));
	}

	private void showAvatarPicker() {
		 // Hides the soft keyboard first so that it does not cover the popup anchored at the
		 // bottom of the window.
		 inputMethodManager4 = (InputMethodManager)
				 this.getSystemService(INPUT_METHOD_SERVICE);
		 inputMethodManager4.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
			      InputMethodManager.HIDE_NOT_ALWAYS);
		String[] list = { "拍照", "从相册中选取" };
		final WindowManager.LayoutParams lp = getWindow()
				.getAttributes();
		lp.alpha = 0.5f;
		getWindow().setAttributes(lp);
		OptionsPopup item = new OptionsPopup(context, list, true, null);

		 item.setListener(new AvatarPickListener(this));

		item.showAtLocation(getWindow().getDecorView().getRootView(),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		item.setOnDismissListener(new RegisterPopupDimResetListener(this));
	}

	 private InputMethodManager inputMethodManager4;
	/**
	 * 创建图片路径
	 * 
	 */
	final String createPhotoPath() {

		// A random UUID name keeps each capture or crop in its own file, so earlier images are
		// never overwritten.
		String fileName = UUID.randomUUID().toString();

		File sdRootFile = Environment.getExternalStorageDirectory();
		String folderPath = sdRootFile.getAbsolutePath() + File.separator
				+ Environment.DIRECTORY_DCIM;
		File folder = new File(folderPath);
		// Creates the DCIM folder on external storage if it is missing, so the camera or crop
		// output has a directory to write into.
		if (!folder.exists()) {
			folder.mkdirs();
		}
		String filePath = folderPath + File.separator + fileName + ".jpg";
		return filePath;
	}

	/** 资料上传 **/
	final void uploadAvatar() {
		loadingDialog.show();

		// Reads the saved session cookie from the "SP" preferences and falls back to "" when none
		// exists. The cookie is wrapped in a StringBuffer for the uploader.
		SharedPreferences preferences = getSharedPreferences("SP",
				Context.MODE_PRIVATE);
		String cookie = preferences.getString("cookie", "");
		StringBuffer buffer = new StringBuffer(cookie);

		FileUploader uploader = FileUploader.getInstance();
		uploader.setUploadListener(this);
		File file = new File(avatarPath);
		// Sends the avatar file under the form field "iconPhoto" together with registerParams.
		// Because those are only filled by a successful submit in onClick, calling this earlier
		// would send an empty map.
		uploader.upload(file, "iconPhoto", uploadUser, registerParams, buffer);
	}

	Handler uploadHandler = new SmsRegisterHandler(this);
	String uploadUser = "";

	/** 本地头像路径 **/
	private String avatarFileName = "icon.jpg";
	private Map<String, String> extraParams = new HashMap<String, String>();
	Button nextButton;

	@Override
	public void onUploadProgress(int progress) {

		// Each upload callback wraps its data in a Message and a distinct what code (5 for
		// progress, 2 for success, 4 for error), so the UI work happens in uploadHandler.
		Message message = Message.obtain();
		message.what = 5;
		message.arg1 = progress;
		uploadHandler.sendMessage(message);
	}

	@Override
	public void onUploadSuccess(int responseCode, String responseContent) {
		// The loading dialog is dismissed directly here, before the message is posted. Progress
		// and error callbacks leave it showing.
		loadingDialog.dismiss();

		Message message = Message.obtain();
		message.what = 2;
		message.arg1 = responseCode;
		message.obj = responseContent;
		uploadHandler.sendMessage(message);
	}

	@Override
	public void onUploadError(int reason) {

		Message message = Message.obtain();

		message.what = 4;
		message.arg1 = reason;
		uploadHandler.sendMessage(message);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				// The argument is evaluated before cropImage runs, so the URI points at the
				// current avatarPath (the image already sitting there), and only then does
				// cropImage assign a new path for the cropped output.
				cropImage(FileUtils.getContentUri(this, new File(avatarPath)));
			} else if (requestCode == 2) {
				// For request 2, the source image comes from the Intent's data URI rather than
				// from a file path.
				cropImage(data.getData());
			} else if (requestCode == 3) {

				// Swaps the add-avatar hint for the round preview, which is decoded from the
				// crop's output file.
				addAvatarIcon.setVisibility(View.INVISIBLE);
				avatarTipIcon.setVisibility(View.GONE);
				avatarTipText.setVisibility(View.GONE);
				avatarImage.setVisibility(View.VISIBLE);
				
				avatarImage.setImageBitmap(BitmapFactory.decodeFile(avatarPath));
			}
		}

	}

	// 作为事件监听
	@Override
	public void onClick(View v) {

		if (v == nextButton) {
				InputMethodManager imm = (InputMethodManager) this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getWindow().getDecorView()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				// 检查手机号
				String phone = phoneEdit.getText().toString().trim();

				if (!TextUtils.isEmpty(phone)) {

					// Only the length is checked: any 11 characters pass, for example
					// "13800000000", and the server then judges the number.
					if (phone.length() == 11) {
						selectedPhone = phone;
						
						checkPhoneRegistered(AppConfig.baseUrl
								+ "UserAction_isRegisted.action?phone="
								+ selectedPhone, selectedPhone);
					} else {
						ToastUtil.showToast(context, "请正确输入手机号");
					}

				} else {
					ToastUtil.showToast(context, "手机号不能为空");
				}

			
		} else if(v.getId()==R.id.avatar_add_icon){
			showAvatarPicker();
		} else if (v.getId() == R.id.avatar_image){
			showAvatarPicker();
		}else if (v.getId() == R.id.register_gender) {
			showGenderPicker();
		}else if(v.getId()==R.id.gender_layout){
			showGenderPicker();
		} else if (v.getId() == R.id.register_birthday) {
			if (dateDialogBuilder == null) {
				dateDialogBuilder = DateTimeSelectorDialogBuilder
						.getInstance(this);

				dateDialogBuilder.setOnSaveListener(this);
			}
			dateDialogBuilder.show();
		} else if (v.getId() == R.id.register_submit_button) {
			String phone = phoneEdit.getText().toString().trim();
			String code = codeEdit.getText().toString().trim();
			String password = passwordEdit.getText().toString().trim();
			String nickname = nicknameEdit.getText().toString().trim();
			String gender = genderText.getText().toString().trim();
			String birthday = ageText.getText().toString().trim();

			// Checks run in order and stop at the first failure. On a wrong length the field is
			// also cleared, and the code must be exactly 4 characters while the password needs at
			// least 6.
			if (StringUtils.isEmpty(phone)) {
				ToastUtil.showToast(context, "请输入手机号");
				phoneEdit.requestFocus();
			} else if (phone.length() != 11) {
				ToastUtil.showToast(context, "请输入正确的手机号");
				phoneEdit.requestFocus();
				phoneEdit.setText("");
			} else if (StringUtils.isEmpty(code)) {
				ToastUtil.showToast(context, "请输入验证码");
				codeEdit.requestFocus();
			} else if (code.length() != 4) {
				ToastUtil.showToast(context, "请输入正确的验证码");
				codeEdit.requestFocus();
				codeEdit.setText("");
			} else if (StringUtils.isEmpty(password)) {
				ToastUtil.showToast(context, "请输入密码");
				passwordEdit.requestFocus();
			} else if (password.length() < 6) {
				ToastUtil.showToast(context, "密码最少为六位");
				passwordEdit.requestFocus();
				passwordEdit.setText("");
			} else if (StringUtils.isEmpty(nickname)) {
				ToastUtil.showToast(context, "请输入昵称");
				nicknameEdit.requestFocus();
			} else if (StringUtils.isEmpty(gender)) {
				ToastUtil.showToast(context, "请选择性别");
				genderText.requestFocus();
			} else if (StringUtils.isEmpty(birthday)) {
				ToastUtil.showToast(context, "请输入年龄");
				ageText.requestFocus();
			}else if (StringUtils.isEmpty(avatarPath)){
				ToastUtil.showToast(context, "请选择头像");
			}
			else {
				/* 传参数 */
				String sex;
				// Only the exact label "男" maps to "1"; any other non-empty label maps to "2".
				if (gender.equals("男")) {
					sex = "1";
				} else {
					sex = "2";
				}

				registerParams.put("phone", phone);
				registerParams.put("password", password);
				registerParams.put("nickname", nickname);
				registerParams.put("gender", sex);
				// This uses the birthday field holding the picker's full date string, not the
				// local variable shadowing it, which holds the age shown in ageText.
				registerParams.put("birthday", this.birthday);
				registerParams.put("register_origin_flg", registerOrigin);
				loadingDialog.show();

				// Verification runs asynchronously with country code "86"; its outcome arrives
				// through the SmsEventReceiver registered in onCreate, and the loading dialog
				// stays up until then.
				SMSSDK.submitVerificationCode("86", phone, code);
			}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Restores the path, because the activity can be recreated while the camera or crop
			// activity is in front; without it, onActivityResult would get a null avatarPath.
			avatarPath = savedInstanceState.getString("avatarPath");
		}

		setContentView(R.layout.register_1);

		// 初始化标题
		initTitleBar();
		// 初始化界面控件
		initViews();
		// 初始化SDK
		SMSSDK.initSDK(this, appKey, appSecret);
		// 注册短信验证码事件回调
		SMSSDK.registerEventHandler(new SmsEventReceiver(this));
		// Built last, so any click or upload path that calls loadingDialog.show() depends on
		// onCreate having finished.
		loadingDialog = DialogUtils.createLoadingDialog(context, "加载中...");

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("avatarPath", avatarPath);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Removes every SMSSDK event handler, not only the one this activity registered.
		SMSSDK.unregisterAllEventHandler();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	Handler timerHandler = new SmsVerifyResultHandler(this);

	@Override
	public void onSaveSelectedDate(String date) {
		birthday = date;
		// The age is the difference in calendar years only: a date whose year is 30 before the
		// current year shows 30 whatever the month. The date's first four characters are assumed
		// to be the year.
		SimpleDateFormat df = new SimpleDateFormat("yyyy");// 设置日期格式 
         String now =df.format(new Date(System.currentTimeMillis()));// 获取当前的年份
    
         String birthdayTextsubstring=date.substring(0,4);
       int age= Integer.parseInt(now)-Integer.parseInt(birthdayTextsubstring);
		
       // A birth year equal to or later than the current year gives an age of 0 or less and is
       // rejected. Above 144 is also rejected, and both cases clear ageText, so submit then fails
       // the empty-birthday check. The birthday field keeps the picked date even in these cases.
       if(age<=0){
		ToastUtil.showToast(context, "年龄不能为0");
		ageText.setText("");
       }else if(age>144){
    	   ToastUtil.showToast(context, "年龄最大不可超过144");
   		ageText.setText("");
       }else{
    	   ageText.setText(age+"");
       }
		
		
	}

	/** 注册接收短信验证码的广播 **/
	@Override
	protected void onStart() {
		super.onStart();
		// Pairs with unregisterReceiver in onStop; keeping the two calls in these matching
		// callbacks prevents unregistering a receiver that was never registered.
		registerReceiver(smsReceiver, smsFilter);
	}

	@Override
	protected void onStop() {
		super.onStop();
		unregisterReceiver(smsReceiver);
	}

}
