/*
 * Edits the user's profile. onCreate copies the saved profile from the "SP" preferences into
 * AppConfig's static fields, rebuilds both upload URLs with the reloaded user id, fills the text
 * views and starts loaders for the stored avatar and background images. A picture comes back
 * through onActivityResult: a camera result (request 1) or a gallery result (request 2) goes to
 * startImageCrop, and the crop returns as request 3, where the file is shown and message 1 is
 * posted to uiHandler. uploadImage sends capturePath to the URL picked by isAvatarMode, and
 * FileUploader's callbacks are relayed to uiHandler as messages 5, 2 and 4.
 */
package com.ralvevel.newfind.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.RoundImageView;
import com.ralvevel.newfind.plugin.SelectPicPopupWindow;
import com.ralvevel.newfind.utils.BackImageLoader;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.FileUploader;
import com.ralvevel.newfind.utils.ImageLoadTask;
import com.ralvevel.newfind.utils.UploadListener;
import com.ralvevel.newfind.wheelview.DateTimeSelectorDialogBuilder;
import com.ralvevel.newfind.wheelview.DateTimeSelectorDialogBuilder.OnSaveListener;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.util.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SettingXiugaiActivity extends BaseActivity implements UploadListener,OnSaveListener
{
	private Button saveButton;
    private Button backgroundButton;
    private Button avatarButton;
    /** 头像按钮 */
    private RoundImageView avatarImage;
    /** 主图按钮 */
    private RelativeLayout backgroundLayout;
    /** 性别按钮 */
  
    private Button genderButton;
    private Button birthdayButton;
   
    String responseJson;
    
    /**
     * Gender code for this screen, derived in onCreate from the saved gender.
     */
    String genderCode;
    
    TextView birthdayText;
    StringBuffer cookieBuffer;
    private TextView genderLabel;
	EditText nicknameEdit;
	EditText signatureEdit;
	
	
	private boolean unusedFlag = true;
    /**
     * Both upload URLs are first built, when the instance is created, from AppConfig.userId as it
     * stands then; onCreate rebuilds them once user_id has been reloaded from preferences.
     */
    private String backImageUploadUrl = AppConfig.baseUrl+"User_infoAction_uploadBackImage.action?user_id="+AppConfig.userId;
    private String avatarUploadUrl = AppConfig.baseUrl+"User_infoAction_uploadUser_icon.action?user_id="+AppConfig.userId;
    /**
     * Read by onActivityResult to choose which view shows the cropped image, and by uploadImage to
     * choose which URL receives it.
     */
    boolean isAvatarMode;
    /** 选择头像或背景的popup */
    SelectPicPopupWindow avatarPopup;
    DateTimeSelectorDialogBuilder birthdayDialog;
    private ProgressDialog progressDialog;/**进度条*/
    
    View.OnClickListener clickListener=new SettingPhotoSourceClickListener(this);
	/**
	 * Gets the what codes posted by this class: 1 once a picture is ready, 5 with progress in
	 * arg1, 2 with the response code and message, and 4 with an error code.
	 */
	private Handler uiHandler = new UploadResultHandler(this);
	
	
	/**
	 * Must run after initViews, because it dereferences the views that method looks up; each view
	 * gets its own SettingClickListener on this activity.
	 */
	private void bindClickListeners()
	{
		birthdayButton.setOnClickListener(new SettingClickListener(this));
		avatarImage.setOnClickListener(new SettingClickListener(this));
        genderButton.setOnClickListener(new SettingClickListener(this));
        saveButton.setOnClickListener(new SettingClickListener(this));
        backgroundLayout.setOnClickListener(new SettingClickListener(this));
	}
	
	
	/** 拍照后的图片路径 */
    String capturePath;
	/**
	 * Asks the system crop activity for a square 1:1 image whose output size is the screen width
	 * in pixels, for example 1080 x 1080 on a display 1080 pixels wide. The result is written to a
	 * new file and comes back as request code 3.
	 */
	private void startImageCrop(Uri uri) 
	{  
        Intent intent = new Intent("com.android.camera.action.CROP");  
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");   
        
        // aspectX aspectY 是宽高的比例  
        intent.putExtra("aspectX", 1);  
        intent.putExtra("aspectY", 1);  
        DisplayMetrics metrics=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
        // outputX outputY 是裁剪图片宽高  
        intent.putExtra("outputX", metrics.widthPixels);  
        intent.putExtra("outputY", metrics.widthPixels);
        
       
        
        // A new path is made for every crop, so the source photo is not overwritten, and request 3
        // decodes exactly this file.
        capturePath = createCaptureFilePath();
        Log.d("newCapturePath", capturePath);
        FileUtils.putCropOutput(this, intent, new File(capturePath));
        startActivityForResult(intent, 3);   
    }   
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Cancelled or failed results are ignored, so nothing is shown or uploaded.
		if (resultCode == Activity.RESULT_OK) 
		{
			if (requestCode == 1)
			{
				 SharedPreferences sharedPreferences = getSharedPreferences(
					        "newCapturePhotoPath", MODE_PRIVATE);  
				 // The camera path is read under "key" from the "newCapturePhotoPath" preferences;
				 // the empty default means no path was stored.
				 capturePath = sharedPreferences.getString("key", ""); 
				 Log.d("path",capturePath);
				if(!capturePath.equals("")){
					 Uri uri = FileUtils.getContentUri(this, new File(capturePath)); 
					 startImageCrop(uri);
					 return;
				 }
				
				// Both branches do the same thing; this is reached only when crop was not started,
				// since a started crop returns here and uploads from request 3.
				if (isAvatarMode) 
				{
					
	                // capturePath comes from getString with a "" default, so an empty path means
	                // nothing was stored and the error toast is shown.
	                if (!capturePath.equals("")) 
	                {
	                    uiHandler.sendEmptyMessage(1);
	                } 
	                else 
	                {
	                    Toast.makeText(this, "上传路径错误！", Toast.LENGTH_LONG).show();
	                }
				} 
				else 
				{
					if (!capturePath.equals("")) 
	                {
	                    uiHandler.sendEmptyMessage(1);
	                } 
					else 
					{
	                    Toast.makeText(this, "上传路径错误！", Toast.LENGTH_LONG).show();
	                }
				}
			} 
			else if (requestCode == 2)
			{
				// Request 2 carries the picked image as the result's data URI, which is cropped
				// the same way as a camera photo.
				Uri uri = data.getData();
				startImageCrop(uri);
			}else if (requestCode == 3)
			{
				// The decoded crop is displayed before the upload: it fills the round avatar when
				// isAvatarMode is true and becomes the background layout's drawable otherwise.
				if (isAvatarMode) 
				{		
					avatarImage.setImageBitmap(BitmapFactory.decodeFile(capturePath));
					 // Only a null path reaches the toast; an empty or unreadable file still posts
					 // message 1.
					 if (capturePath != null) 
						{
		                    uiHandler.sendEmptyMessage(1);
		                } 
		                else 
		                {
		                    Toast.makeText(this, "上传路径错误！", Toast.LENGTH_LONG).show();
		                }
				}
				 else 
				 {
					 backgroundLayout.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(capturePath)));
					 if (capturePath != null) 
					 {
		                    uiHandler.sendEmptyMessage(1);
		                } 
		                else 
		                {
		                    Toast.makeText(this, "上传路径错误！", Toast.LENGTH_LONG).show();
		                }
				}
			}
		}
	}
	/** 初始化主页面UI */
	private void initViews()
	{
		genderLabel = (TextView) findViewById(R.id.setting_gender);//性别
        nicknameEdit = (EditText) findViewById(R.id.setting_edit_nick);//昵称
        avatarImage = (RoundImageView) findViewById(R.id.setting_image_avatar);//头像图片
        backgroundLayout = (RelativeLayout) findViewById(R.id.detail_layout);//背景
        // saveButton is looked up with the setting_mima_back id, so the save listener sits on that
        // view.
        saveButton = (Button) findViewById(R.id.setting_mima_back);//返回
        signatureEdit=(EditText) this.findViewById(R.id.setting_edit_signature);//个人签名
        genderButton = (Button) findViewById(R.id.setting_xingbie_button);//性别按钮
        birthdayText = (TextView) findViewById(R.id.setting_birthday);//生日
        birthdayButton = (Button) findViewById(R.id.setting_birthday_button);//生日按钮
        progressDialog= new ProgressDialog(SettingXiugaiActivity.this);
	}
	/**
	 * Builds <external storage>/DCIM/<random UUID>.jpg and creates DCIM first if it is missing;
	 * the UUID gives each crop output a distinct name.
	 */
	final String createCaptureFilePath() 
    {
        String dirPath;
        File fileDir;
       String cameraFilePath = UUID.randomUUID().toString();
          
            File sdDir = Environment.getExternalStorageDirectory();
            String path = sdDir.getAbsolutePath();
            dirPath = path+File.separator + "DCIM";
            fileDir = new File(dirPath);
            
        if (!fileDir.exists()) 
        {
            fileDir.mkdirs();
        }
         dirPath += File.separator + cameraFilePath + ".jpg";
        
        return dirPath;
    }
	/**
	 * capturePath must already be set, because new File rejects null with a NullPointerException.
	 * The file is sent as form field "logoPhoto" with a fixed orderId parameter, and this activity
	 * is registered to receive the uploader's callbacks.
	 */
	final void uploadImage()
	{
		progressDialog.setMessage("正在上传文件...");
        progressDialog.show();
        
        
		FileUploader uploader = FileUploader.getInstance();
		uploader.setUploadListener(this);
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", "11111");
		if (isAvatarMode) 
		{
			uploader.upload(new File(capturePath),"logoPhoto", avatarUploadUrl, params, null);
		} 
		else 
		{
			uploader.upload(new File(capturePath), "logoPhoto", backImageUploadUrl, params, null);
		}
	}

	@Override
	public void onUploadProgress(int p)
	{
		// Progress is forwarded as what 5 with the value in arg1, so the UI is updated on the
		// looper thread the handler was created on.
		Message m4 = Message.obtain();
		m4.what = 5;
		m4.arg1 = p;
		uiHandler.sendMessage(m4);
	}
	/** 上传完成 */
	@Override
	public void onUploadSuccess(int responseCode, String responseMessage) 
	{
		// The dialog is closed before the result is posted: what 2 carries responseCode in arg1
		// and the body in obj.
		progressDialog.dismiss();
		Message m3 = Message.obtain();
		m3.what = 2;
		m3.arg1 = responseCode;
		m3.obj = responseMessage;
		uiHandler.sendMessage(m3);
	}
	@Override
	public void onUploadError(int errorCode) 
	{
		// Errors also close the dialog and are posted as what 4 with the error code in arg1.
		progressDialog.dismiss();
		Message m4 = Message.obtain();
		m4.what = 4;
		m4.arg1 = errorCode;
		uiHandler.sendMessage(m4);
	}
	
	/** activity créer */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_setting_xiugai);
		
		initViews();
		
        bindClickListeners();
         
        // Keeps the keyboard hidden when the screen opens, even though the screen has text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        
        SharedPreferences sp = getSharedPreferences("SP", Context.MODE_PRIVATE);
        AppConfig.gender = sp.getString("gender", "");
        AppConfig.nickname = sp.getString("nickname", "");
        AppConfig.signature = sp.getString("signature", "");
        // The two URL lines below must follow this assignment; placed earlier, they would carry
        // the previous user id into the uploads.
        AppConfig.userId = sp.getString("user_id", "");
        backImageUploadUrl = AppConfig.baseUrl+"User_infoAction_uploadBackImage.action?user_id="+AppConfig.userId;
        avatarUploadUrl = AppConfig.baseUrl+"User_infoAction_uploadUser_icon.action?user_id="+AppConfig.userId;
		AppConfig.userIcon = sp.getString("user_icon","");
		AppConfig.userBackImage = sp.getString("user_backimage", "");
		AppConfig.birthday = sp.getString("birthday", "");
		signatureEdit.setText(AppConfig.signature);
        nicknameEdit.setText(AppConfig.nickname);
		// The saved cookie is passed to both image loaders; an empty string is used when none is
		// stored.
		cookieBuffer = new StringBuffer(sp.getString("cookie", ""));
		// Only the exact string "1" counts as male; "2", an empty value or anything else is shown
		// as female.
		if (AppConfig.gender.equals("1")) 
		{
			genderCode = "1";
			genderLabel.setText("性别：男");
		} 
		else 
		{
			genderCode = "2";
			genderLabel.setText("性别：女");
		}
		// An empty user_icon falls back to the default icon, while an empty background has no
		// fallback and keeps what the layout gives it.
		if (!AppConfig.userIcon.equals("")) 
		{
			new ImageLoadTask(this, AppConfig.userIcon, cookieBuffer, avatarImage,"user_icon/").execute();
			Log.i("123", "AppConfig.userIcon-------"+AppConfig.userIcon);
		} 
		else 
		{
			avatarImage.setImageResource(R.drawable.nav_icon_defult);
		}
		
		if (!AppConfig.userBackImage.equals("")) 
		{
			 new BackImageLoader(this, AppConfig.userBackImage, cookieBuffer, (RelativeLayout)backgroundLayout).execute();
			Log.i("123", "AppConfig.userBackImage-------"+AppConfig.userBackImage);
		} 
		// With no saved birthday, the label shows the placeholder 1990-01-01.
		if(!AppConfig.birthday.equals(""))
		{
			birthdayText.setText(AppConfig.birthday);
		}else {
			birthdayText.setText("1990-01-01");
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	
	@Override
	public void onSaveSelectedDate(String selectedDate)
	{
		   // Callback from DateTimeSelectorDialogBuilder's OnSaveListener. Only the label changes;
		   // AppConfig.birthday and the preferences are left as they were.
		   birthdayText.setText(selectedDate);
	}
}
