/*
 * Publishes a picked photo with a text caption. onCreate registers the activity in
 * AppConfig.activityStack, binds views, reads the image path, self-photo flag and gender from the
 * extras, shows a preview, then builds the loading dialog. onResume copies the shared
 * AppConfig.visibleToAll flag into visibleToAll and its label. uploadPicture turns the visibility
 * and retention flags into query parameters and hands the file to the shared FileUploader with
 * this activity as listener. A success reply is parsed on the UI thread and, when accepted, opens
 * ReleaseOkActivity.
 */
package com.ralvevel.secondphase.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.newfind.utils.FileUploader;
import com.ralvevel.newfind.utils.UploadListener;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;
import com.ralvevel.secondphase.util.DebugLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布图片Activity
 *
 */
public class ReleaseActivity extends Activity implements UploadListener{
	private TextView titleText;
	EditText contentEdit;
	private TextView visibilityText;
	private Button submitButton;
	ImageButton pickButton;
	private LinearLayout selfOnlyRow;
	private ImageView previewImage;
	private TitleBarView titleBar;
	private Dialog progressDialog;
	
	private String imagePath;
	private String toUserId;
	private String gender;
	/**
	 * keepLonger is sent as retention_time and forwarded to the success screen as chooseflg;
	 * visibleToAll is sent as flg.
	 */
	boolean keepLonger=false;
	boolean visibleToAll=true;
	
	private void bindViews(){
		titleText = (TextView) findViewById(R.id.topbar_text);
		contentEdit = (EditText) findViewById(R.id.release_edittext);
		visibilityText = (TextView) findViewById(R.id.release_visibility);
		submitButton = (Button) findViewById(R.id.release_submit_btn);
		pickButton = (ImageButton) findViewById(R.id.release_location_ib);
		previewImage = (ImageView) findViewById(R.id.release_picture);
		selfOnlyRow = (LinearLayout) findViewById(R.id.release_visibility_linearlayout);
		pickButton.setOnClickListener(new ReleaseClickListener(this));
		submitButton.setOnClickListener(new ReleaseClickListener(this));
		visibilityText.setOnClickListener(new ReleaseClickListener(this));
		titleBar = (TitleBarView) findViewById(R.id.release_titlebar);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setOnTitleBarClickListener(new ReleaseTitleBarListener(this));
	}
	/**
	 * 上传照片
	 * @param content 文字内容
	 */
	void  uploadPicture(String content){
		// progressDialog is created at the end of onCreate, so this must not run before onCreate
		// has finished.
		progressDialog.show();
		String flg,retentionTime;
		// The flags map to query strings: visible to all gives flg=0, otherwise 1; keepLonger
		// gives retention_time=1, otherwise 0. E.g. self-only with keep longer produces
		// flg=1&retention_time=1.
		if(visibleToAll){
			flg="0";
		}else{
			flg="1";
		}
		if(keepLonger){
			retentionTime="1";
		}else{
			retentionTime="0";
		}
		SharedPreferences preferences = getSharedPreferences("SP",Context.MODE_PRIVATE);
		StringBuffer cookie = new StringBuffer(preferences.getString("cookie", ""));
		// Every value, including the caption, is concatenated into the query string as given, and
		// a toUserId of "" yields an empty to_user_id parameter.
		String url = AppConfig.baseUrl+"NearAction_uploadPicture.action?"
				                         + "from_user_id=" + AppConfig.userId
				                         + "&to_user_id=" + toUserId
				                         + "&longitude=" + AppConfig.longitude
										 + "&latitude=" + AppConfig.latitude
										 + "&gender=" + gender + "&flg="+flg + "&content="+content
										 + "&retention_time="+retentionTime;
		// setUploadListener is called on the shared instance before upload so that the callbacks
		// come back to this activity.
		FileUploader fileUploader = FileUploader.getInstance();
		fileUploader.setUploadListener(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("orderId", "11111");
		// The progress dialog was already shown and is dismissed when a response arrives or the
		// upload fails.
		fileUploader.upload(new File(imagePath), "picture", url, map, cookie);
	}
	
	private void loadExtras(){
		Bundle bundle = getIntent().getExtras();
		imagePath = bundle.getString("imgPath");
		// For a photo of oneself the target user is the current user and the visibility row is
		// shown; otherwise to_user_id is empty and the row is hidden.
		boolean isPhotoMyself = bundle.getBoolean("isPhotoMyself");
		if(isPhotoMyself){
			toUserId = AppConfig.userId;
		}else{
			toUserId = "";
		}
		gender = bundle.getString("gender");
		// This runs after bindViews because previewImage must already be looked up.
		Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
		previewImage.setImageBitmap(bitmap);
		if(isPhotoMyself){
			selfOnlyRow.setVisibility(View.VISIBLE);
		}else{
			selfOnlyRow.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_release);
		AppConfig.activityStack.add(this);
		bindViews();
		loadExtras();
		progressDialog = DialogUtils.createLoadingDialog(ReleaseActivity.this,
				"图片上传中...");
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The flag is re-read on every resume, so uploadPicture sends the value that is current
		// when the screen comes back to the front.
		if(AppConfig.visibleToAll){
			visibleToAll = true;
			visibilityText.setText("所有人可见  >");
		}else{
			visibleToAll = false;
			visibilityText.setText("仅自己可见  >");
		}
	}
	@Override
	public void onUploadProgress(int progress) {
		
	}
	@Override
	public void onUploadSuccess(int status, final String response) {
		// The uploader calls back on its worker thread; the reply is shown on the main thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showUploadResult(response);
			}
		});
	}

	private void showUploadResult(String response) {
		int fragments;
		try {
			JSONObject json = new JSONObject(response);
			// Only return_code "1" counts as success; on other codes or parse errors the progress
			// dialog is dismissed and a message is shown.
			if (json.getString("return_code").equals("1")) {
				DebugLog.log("upimg", "onSuccess");
				progressDialog.dismiss();
				Intent intent = new Intent(ReleaseActivity.this, ReleaseOkActivity.class);
				intent.putExtra("chooseflg", keepLonger);
				intent.putExtra("imgPath", imagePath);
				// A missing fragments_for_picture key throws here after the dialog was dismissed.
				// The catch then dismisses it again and shows the failure toast instead of opening
				// the next screen.
				fragments=json.getInt("fragments_for_picture");
				intent.putExtra("fragmentPicture",fragments);
				startActivity(intent);
			} else {
				progressDialog.dismiss();
				Toast.makeText(ReleaseActivity.this,"上传失败，请检查网络，稍后重试！", Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			progressDialog.dismiss();
			Toast.makeText(ReleaseActivity.this,"上传失败，请检查网络，稍后重试！", Toast.LENGTH_LONG).show();
		}
	}
	@Override
	public void onUploadError(int status) {
		// Only the dialog is dismissed; this path shows no message.
		progressDialog.dismiss();
	}

}
