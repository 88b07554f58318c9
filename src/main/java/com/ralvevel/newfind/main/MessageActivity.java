/*
 * Handles the profile step of registration. The user picks a camera shot (request 1) or an album
 * image (request 2). startCrop crops it to a 200x200 square saved under a UUID name, and the crop
 * result (request 3) is shown in the avatar and signalled to the handler. uploadFile sends
 * picturePath through FileUploader, and its three listener callbacks become handler messages.
 * submitRegistration runs MessageRequestTask on a thread and waits for it; a return code of "1"
 * saves the nickname and icon to "SP" and opens LoginActivity. onCreate copies the "user_id" extra
 * into AppConfig.userId.
 */
package com.ralvevel.newfind.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.RoundImageView;
import com.ralvevel.newfind.plugin.SelectPicPopupWindow;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.FileUploader;
import com.ralvevel.newfind.utils.UploadListener;
import com.ralvevel.secondphase.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.NameValuePair;

public class MessageActivity extends Activity implements UploadListener {
	private Button submitButton, cancelButton;
	private RoundImageView avatarView;
	Button cameraButton, albumButton;
	private ProgressDialog uploadDialog;
	
	/**
	 * picturePath always names the current image: the camera file, then the cropped file once
	 * startCrop has run. Later upload and display steps read it from here.
	 */
	String userId, responseBody, returnCode, picturePath;
	String uploadType;
	SelectPicPopupWindow picPopupWindow;

	EditText nicknameEdit;
	String statusCode = "1";
	private List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
	
	private ProgressDialog loadingDialog;
	private String userPhone, userPassword;
	String registerResponse = "message";
	
	/**
	 * Bound to this activity when the instance is constructed, before onCreate has found any view.
	 */
	View.OnClickListener clickListener = new PhotoSourceClickListener(this);
	
	// 生成uuid, 防止文件名重复
	final String createImageFilePath() {

		UUID uuid = UUID.randomUUID();
		String uniqueId = uuid.toString();

		// 照片的命名，目录
		File _imgFolder = Environment.getExternalStorageDirectory();
		String pathDir = _imgFolder.getAbsolutePath() + File.separator + this.getPackageName() + File.separator + "image";
		String _pictureFilePath;
		File filePath = new File(pathDir);
		if (!filePath.exists()) {
			filePath.mkdirs();
		}

		_pictureFilePath = pathDir + File.separator + uniqueId + ".jpg";

		return _pictureFilePath;
	}
	
	/**
	 * Asks the system crop activity for a 1:1 frame and 200x200 output. The result returns to
	 * onActivityResult with request code 3.
	 */
	private void startCrop(Uri uri) {
		
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);// 输出图片大小
        intent.putExtra("outputY", 200);
        
        // picturePath is replaced with a new target before cropping, so later steps read the
        // cropped file rather than the source image.
        picturePath = this.createImageFilePath();
		
        Log.d("newCapturePhotoPath", picturePath);

		FileUtils.putCropOutput(this, intent, new File(picturePath));
        startActivityForResult(intent, 3);
    }
	
	/**
	 * join blocks the calling thread until MessageRequestTask finishes, so returnCode is read only
	 * after the request has ended. If it is still null, the equals call throws
	 * NullPointerException, which is not caught here.
	 */
	void submitRegistration(String url) {

		Thread checkUpdateThread = new Thread(new MessageRequestTask(this, url));
		try {
			checkUpdateThread.start();
			checkUpdateThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (returnCode.equals("1")) {
			Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_SHORT).show();
			
			// 保存用户信息
			SharedPreferences sp;
			sp = getSharedPreferences("SP", MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			// The nickname is taken from the edit box at success time, and the icon from
			// AppConfig.userIcon rather than from picturePath.
			editor.putString("nickname", nicknameEdit.getText().toString());
			editor.putString("user_icon", AppConfig.userIcon);
			editor.commit();
			
			Intent intent = new Intent(MessageActivity.this, LoginActivity.class);
			startActivity(intent);
		} else {
			Toast.makeText(getApplicationContext(), "数据提交失败，请重试", Toast.LENGTH_SHORT).show();
		}
	}
	
	// 上传照片
	void uploadFile(String url) {

		Log.i("123", "uploadingUlr--------" + url);

		uploadDialog.setMessage("正在上传文件...");
		uploadDialog.show();

		FileUploader fup = FileUploader.getInstance();
		fup.setUploadListener(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", "11111");

		fup.upload(new File(picturePath), "logoPhoto", url, params, null);
	}

	static void access$2300(MessageActivity activity, String s) {
		activity.uploadFile(s);
	}

	static void access$2700(MessageActivity activity, String s) {
		activity.submitRegistration(s);
	}
	
	/**
	 * Each callback wraps its data in a handler message rather than touching views directly.
	 * Progress uses what 5 with the percent in arg1. Success uses what 2 with the file count and
	 * file names, and error uses what 4 with the remaining file count. Success and error dismiss
	 * the dialog first.
	 */
	@Override
	public void onUploadProgress(int percent) {
		Message msg = Message.obtain();
		msg.what = 5;
		msg.arg1 = percent;
		handler.sendMessage(msg);
	}

	@Override
	public void onUploadSuccess(int fileCount, String files) {
		uploadDialog.dismiss();
		Message msg = Message.obtain();
		msg.what = 2;
		msg.arg1 = fileCount;
		msg.obj = files;
		handler.sendMessage(msg);
	}

	@Override
	public void onUploadError(int restFiles) {
		uploadDialog.dismiss();
		Message msg = Message.obtain();
		msg.what = 4;
		msg.arg1 = restFiles;
		handler.sendMessage(msg);
	}
	
	private Handler handler = new UploadIconHandler(this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// 可以根据多个请求代码来作相应的操作
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) {
				
				// 相机拍照
				picturePath = getSharedPreferences("newCapturePhotoPath",
						MODE_PRIVATE).getString("key", "");
				Log.d("path", picturePath);
				
				if (!picturePath.equals(""))
					startCrop(FileUtils.getContentUri(this, new File(picturePath)));
			}
			else if (requestCode == 2) {
				
				// 本地相册
				Log.d("data", data.getData().toString());
				// The album returns a content Uri in data, which goes straight to the crop step.
				startCrop(data.getData());
			} else if (requestCode == 3) {

				// The cropped file is decoded into the avatar first, and then message 1 is sent to
				// the handler only when picturePath is non-null.
				avatarView.setImageBitmap(BitmapFactory.decodeFile(picturePath));
				if (picturePath != null) {
					handler.sendEmptyMessage(1);
				} else {
					Toast.makeText(MessageActivity.this, "上传的文件路径出错",
							Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 隐藏标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.message_page);
		
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage("加载中...");
		loadingDialog.setIndeterminate(false);
		loadingDialog.setCancelable(true);
		
		submitButton = (Button) findViewById(R.id.next);

		// 监听submitButton点击事件
		this.submitButton.setOnClickListener(new RegisterClickListener(this));
		
		// 获取组件
		cameraButton = (Button) findViewById(R.id.takePhoto);
		albumButton = (Button) findViewById(R.id.pickPhoto);
		nicknameEdit = (EditText) findViewById(R.id.message_nickname_edit);
		avatarView = (RoundImageView) findViewById(R.id.user_picture);
		cancelButton = (Button) findViewById(R.id.cancel);
		
		// 初始化Dialog
		uploadDialog = new ProgressDialog(this);
		
		// 监听事件
		cameraButton.setOnClickListener(new RegisterClickListener(this));
		albumButton.setOnClickListener(new RegisterClickListener(this));
		avatarView.setOnClickListener(new RegisterClickListener(this));
		cancelButton.setOnClickListener(new RegisterClickListener(this));

		//获取继承的值
		Bundle extras = this.getIntent().getExtras();
		// AppConfig.userId is overwritten only when extras exist. The phone and password are kept
		// in private fields.
		if (extras != null) {
			userId = extras.getString("user_id");
			Log.i("123", "Message_____user_id----------" + userId);
			
			AppConfig.userId = userId;
			userPhone = extras.getString("phone");
			userPassword = extras.getString("pwd");
			
			Log.i("123", "Message_____Constant.user_id----------" + AppConfig.userId);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	// 点击任意一处
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focusView = this.getCurrentFocus();
		if (focusView != null) {
		    inputManager.hideSoftInputFromWindow(focusView.getApplicationWindowToken(),
		    		InputMethodManager.HIDE_NOT_ALWAYS);
		}
	    
		return super.onTouchEvent(event);
	}
}
