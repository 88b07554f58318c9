/*
 * Screen listing eight action entries. Each entry gets its own ActionClickListener and
 * TabTouchListener, both built with this activity. The activity also offers package-visible
 * helpers: one opens registration for another account, one shares the app through ShareSDK's
 * one-key share, and one reads the installed version code. A loading dialog is created up front
 * but is not shown in this class.
 */
package com.ralvevel.newfind.main;

import com.ralvevel.newfind.R;
import android.content.Intent;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ralvevel.newfind.utils.DialogUtils;

public class ActionActivity extends Activity
{
  TextView actionItem1;
  TextView actionItem2;
  TextView actionItem3;
  TextView actionItem4;
  TextView actionItem5;
  TextView actionItem6;
  TextView actionItem7;
  TextView actionItem8;
  Dialog loadingDialog;

  /**
   * Must run after setContentView, because every findViewById here searches that layout. A missing
   * id would leave a field null, and the listener calls below would then throw.
   */
  private void bindViews()
  {
    this.actionItem5 = ((TextView)findViewById(R.id.action_item5));
    this.actionItem2 = ((TextView)findViewById(R.id.action_item2));
    this.actionItem7 = ((TextView)findViewById(R.id.action_item7));
    this.actionItem3 = ((TextView)findViewById(R.id.action_item3));
    this.actionItem1 = ((TextView)findViewById(R.id.action_item1));
    this.actionItem4 = ((TextView)findViewById(R.id.action_item4));
    this.actionItem6 = ((TextView)findViewById(R.id.action_item6));
    this.actionItem8 = ((TextView)findViewById(R.id.action_item8));
    // Only created here; showing and dismissing it is left to other code.
    this.loadingDialog = DialogUtils.createLoadingDialog(this, "加载中");
    // Each view gets a separate listener instance, and every instance holds this activity.
    this.actionItem2.setOnClickListener(new ActionClickListener(this));
    this.actionItem5.setOnClickListener(new ActionClickListener(this));
    this.actionItem7.setOnClickListener(new ActionClickListener(this));
    this.actionItem3.setOnClickListener(new ActionClickListener(this));
    this.actionItem1.setOnClickListener(new ActionClickListener(this));
    this.actionItem4.setOnClickListener(new ActionClickListener(this));
    this.actionItem6.setOnClickListener(new ActionClickListener(this));
    this.actionItem8.setOnClickListener(new ActionClickListener(this));
    this.actionItem2.setOnTouchListener(new TabTouchListener(this));
    this.actionItem5.setOnTouchListener(new TabTouchListener(this));
    this.actionItem7.setOnTouchListener(new TabTouchListener(this));
    this.actionItem3.setOnTouchListener(new TabTouchListener(this));
    this.actionItem1.setOnTouchListener(new TabTouchListener(this));
    this.actionItem4.setOnTouchListener(new TabTouchListener(this));
    this.actionItem6.setOnTouchListener(new TabTouchListener(this));
    this.actionItem8.setOnTouchListener(new TabTouchListener(this));
  }

  /**
   * Adds another account: opens phone registration.
   */
  final void addUserAccount()
  {
    startActivity(new Intent(this, RegistrationActivity.class));
  }

  /**
   * ShareSDK is initialized again on every call before the share is built. The share uses fixed
   * text, image, title and title link, and is shown with the application context.
   */
  final void shareApp()
  {
    ShareSDK.initSDK(getApplicationContext());
    OnekeyShare share = new OnekeyShare();
    share.setText("在路上遇到帅哥美女，用嗨哟拍一下就能认识。传送门→http://www.share.example/");
    share.setImageUrl("http://www.share.example/img/logo.jpg");
    share.setTitle("嗨哟");
    share.setTitleUrl("http://www.share.example/");
    share.show(getApplicationContext());
  }

  /**
   * Reads this package's versionCode from PackageManager and returns it as a string. Any failure
   * prints the stack trace and returns "1".
   */
  public String getVersionCode()
  {
    String versionCode;
    try
    {
      PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      versionCode = String.valueOf(packageInfo.versionCode);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      versionCode = "1";
    }
    return versionCode;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_action);
    bindViews();
  }

  @Override
  public void onPause()
  {
    super.onPause();
    // Page tracking records this activity under the name ActionFragment.
    com.umeng.analytics.MobclickAgent.onPageStart("ActionFragment");
  }

  @Override
  public void onResume()
  {
    super.onResume();
    com.umeng.analytics.MobclickAgent.onPageEnd("ActionFragment");
  }
}
