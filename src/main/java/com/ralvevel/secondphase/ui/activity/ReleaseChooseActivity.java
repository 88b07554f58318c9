/*
 * Lets the user pick between album and camera as the photo source, marking the choice with one of
 * two check icons. onCreate binds views and attaches ReleaseChooseClickListener to both rows and
 * the confirm button, then restoreChoice applies the incoming "ischoosed" extra.
 */
package com.ralvevel.secondphase.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

/**
 * 发布图片类型选择Activity
 *
 */
public class ReleaseChooseActivity extends Activity{
	private LinearLayout chooseAlbumRow;
	private LinearLayout chooseCameraRow;
	ImageView albumCheck;
	ImageView cameraCheck;
	private Button confirmButton;
	private TitleBarView titleBar;
	boolean chosen;
	
	private void bindViews(){
		// chosen defaults to true here, but restoreChoice overwrites it right after.
		chosen = true;
		chooseAlbumRow = (LinearLayout) findViewById(R.id.release_choose_album_ll);
		chooseCameraRow = (LinearLayout) findViewById(R.id.release_choose_camera_ll);
		albumCheck = (ImageView) findViewById(R.id.release_choose_album_iv);
		cameraCheck = (ImageView) findViewById(R.id.release_choose_camera_iv);
		confirmButton = (Button) findViewById(R.id.release_choose_confirm_btn);
		
		titleBar = (TitleBarView) findViewById(R.id.release_titlebar);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		
		chooseAlbumRow.setOnClickListener(new ReleaseChooseClickListener(this));
		chooseCameraRow.setOnClickListener(new ReleaseChooseClickListener(this));
		confirmButton.setOnClickListener(new ReleaseChooseClickListener(this));
		titleBar.setOnTitleBarClickListener(new ReleaseChooseSideListener(this));
	}
	
	private void restoreChoice(){
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// A missing key reads as false, which selects the camera row. True shows the album check
		// and hides the camera check with INVISIBLE, so its space is kept.
		chosen = bundle.getBoolean("ischoosed");
		if(chosen){
			albumCheck.setVisibility(View.VISIBLE);
			cameraCheck.setVisibility(View.INVISIBLE);
		}else{
			albumCheck.setVisibility(View.INVISIBLE);
			cameraCheck.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_release_choose);
		bindViews();
		restoreChoice();
	}

}
