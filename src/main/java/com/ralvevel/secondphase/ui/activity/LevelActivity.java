/*
 * Shows a user's level screen. onCreate takes the "level" string extra, puts it into the id
 * parameter of the level URL and sends one request through RequestManager, whose LevelCallback
 * receives this activity. The back button is the only view with a click handler, and it finishes
 * the screen.
 */
package com.ralvevel.secondphase.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.LevelPesponse;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.util.DebugLog;

/**
 * 等级界面
 */
public class LevelActivity extends BaseActivity implements View.OnClickListener{
	TextView levelText;
	TextView scoreText;
	TextView rankText;
	
	private String levelUrl;
	private Button backButton;
	LevelPesponse levelResponse;
	private void bindViews(){
		backButton = (Button) findViewById(R.id.btn_back);
		levelText = (TextView) findViewById(R.id.level);
		scoreText = (TextView) findViewById(R.id.score);
		rankText = (TextView) findViewById(R.id.rank);
		
		backButton.setOnClickListener(this);
	}
	
	/**
	 * A new RequestManager is used for each call, and the reply goes to LevelCallback rather than
	 * to this class.
	 */
	private void requestLevel(String url){
		RequestManager requestManager = new RequestManager();
		requestManager.setCallback(new LevelCallback(this));
		requestManager.request(context, url);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level);
		bindViews();
		Intent intent=getIntent();
		// A missing extra gives null, which string concatenation appends to the URL as the text
		// "null".
		String level=intent.getStringExtra("level");
		DebugLog.log("abc", level);
		levelUrl=AppConfig.baseUrl+"LevelAction_getLevel.action?id="+level;
		requestLevel(levelUrl);
	}
}
