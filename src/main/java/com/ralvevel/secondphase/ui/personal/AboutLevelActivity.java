/*
 * Shows the current user's level page in a WebView. onCreate sets up the title bar, then builds
 * the page URL from AppConfig.baseUrl and AppConfig.userId. It copies AppConfig.cookie into the
 * WebView cookie store for that URL before loading, so the first request already carries it.
 */
package com.ralvevel.secondphase.ui.personal;

import android.content.Context;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.util.DebugLog;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

public class AboutLevelActivity extends BaseActivity {
	
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_level);
		initTitleBar();
		loadLevelPage();
	}
	
	private void loadLevelPage() {
		webView = (WebView) findViewById(R.id.level_webview);
		String url = AppConfig.baseUrl + "LevelAction_levelPage.action?id="
				+ AppConfig.userId;
		// Must run before loadUrl; a cookie set afterwards would miss the initial page request.
		syncCookie(context, url);
    	webView.loadUrl(url);
	}
	
	// Passes the session cookie to the WebView so the page loads as the logged-in user
	private void syncCookie(Context context,String url){ 
        // createInstance has to come first, or the CookieSyncManager.getInstance().sync() call
        // below has no instance to use.
        CookieSyncManager.createInstance(context); 
        CookieManager cookieManager = CookieManager.getInstance(); 
        cookieManager.setAcceptCookie(true); 
        cookieManager.setCookie(url, AppConfig.cookie);
        CookieSyncManager.getInstance().sync(); 
        // Logs only whether a cookie is now stored for the URL, never the cookie value.
        DebugLog.log("cookie set=======" + (cookieManager.getCookie(url) != null));
    }

	private void initTitleBar() {
		TitleBarView titleBar = (TitleBarView) findViewById(R.id.level_title_bar_view);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("等级");
		titleBar.setOnTitleBarClickListener(new BackTitleListener(this));
	}

}
