/*
 * Shows the app's version name and offers two actions: opening the function introduction guide and
 * asking the server about updates. onCreate inflates the layout, then wires the buttons and the
 * title bar, whose left button closes the screen through AboutTitleBarListener. An update check
 * requests VersionAction_getVersion.action and hands the reply to VersionCheckCallback.
 */
package com.ralvevel.secondphase.ui.setting;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.ralvevel.newfind.utils.AppConfig;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

public class AboutActivity extends BaseActivity implements View.OnClickListener{
	private TextView versionText;
	private TextView updateButton;
	private TextView introButton;
	Dialog dialog3 = null;
	
    private void initViews() {
    	versionText = (TextView) findViewById(R.id.txt_version);
    	updateButton=(TextView)findViewById(R.id.btn_update);
    	introButton=(TextView)findViewById(R.id.btn_function_introduction);
    	updateButton.setOnClickListener(this);
    	introButton.setOnClickListener(this);
    	// The visible text is a fixed prefix followed by the name from getVersionName, so a failed
    	// lookup shows the prefix plus "1".
    	versionText.setText("嗨哟"+ getVersionName());
    }
    
    private void initTitleBar(){
		TitleBarView about_tb = (TitleBarView) findViewById(R.id.titlebar);
		about_tb.setLeftBarType(1);
		about_tb.setRightBarType(0);
		about_tb.setTitle("关于嗨哟");
		about_tb.setOnTitleBarClickListener(new AboutTitleBarListener(this));
	}
    
    private void checkUpdate(){
        // A new RequestManager and callback are made on every tap, so repeated taps send separate
        // requests.
        RequestManager requestManager = new RequestManager();
        String url = AppConfig.baseUrl + "VersionAction_getVersion.action";
        requestManager.setCallback(new VersionCheckCallback(this));
        requestManager.request(context, url);
    }

	/**
	 * @return 当前版本code
	 */
	public String getVersionCode() {
		PackageInfo pi;
		// "1" is what the method returns when the package info lookup throws.
		String versionCode = "1";
		try {
			pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// versionCode is an int; appending "" turns, for example, 12 into "12".
			versionCode = pi.versionCode + "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;

	}

	/**
	 * @return 当前版本名
	 */
	public String getVersionName() {
		PackageInfo pi;
		String versionName = "1";
		try {
			pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// Appending "" turns a null versionName into the text "null" rather than returning
			// null.
			versionName = pi.versionName + "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	@Override
	public void onClick(View v) {
		// Only the update and introduction buttons are registered with this listener; any other id
		// falls to default and does nothing.
		switch (v.getId()) {
		case R.id.btn_function_introduction:
			ActivityNavigator.startActivity(context, FunctionIntroductionActivity.class);
			break;
		case R.id.btn_update:
			checkUpdate();

			break;
		default:
			break;
		}

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews and initTitleBar, since both look up views with
		// findViewById.
		setContentView(R.layout.activity_about);
		initViews();
		initTitleBar();
	}

}
