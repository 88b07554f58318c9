/*
 * Blacklist screen. onCreate binds the add button, the empty-state text and the list, and prepares
 * a cancelable progress dialog. It then copies the saved cookie into a StringBuffer and starts
 * BlacklistLoadTask. The package-visible fields (list view, cookie, pendingText, blacklist) can be
 * reached by the task and the click listener, which both receive this activity.
 */
package com.ralvevel.newfind.main;

import com.ralvevel.newfind.R;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvevel.newfind.model.BlacklistItem;
import com.ralvevel.secondphase.common.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BlacklistActivity extends BaseActivity
{
  private Button button;
  ListView listView;
  StringBuffer cookie;
  private ProgressDialog progressDialog;
  private TextView emptyView;
  String pendingText;
  private HashMap<Integer, View> viewCache = new HashMap<>();
  List<BlacklistItem> blacklist = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_blacklist);
    this.button = ((Button)findViewById(R.id.blacklist_add_button));
    this.emptyView = ((TextView)findViewById(R.id.show_no_blacklist));
    this.listView = ((ListView)findViewById(R.id.blacklist_listView));
    this.button.setOnClickListener(new BlacklistClickListener(this));
    this.progressDialog = new ProgressDialog(this);
    this.progressDialog.setProgressStyle(0);
    this.progressDialog.setMessage("加载中...");
    this.progressDialog.setIndeterminate(false);
    this.progressDialog.setCancelable(true);
    // The cookie comes from the SP preferences file under the key cookie; with none saved it
    // starts empty.
    this.cookie = new StringBuffer(getSharedPreferences("SP", 0).getString("cookie", ""));
    // Started last, after every field above has been set.
    new BlacklistLoadTask(this, this).execute(new Void[0]);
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
}
