/*
 * Shows a pull-to-refresh list seeded with five generated strings. The list's refresh and
 * load-more gestures call back into the activity, which posts a runnable on its handler to run two
 * seconds later.
 */
package com.ralvevel.newfind.task;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.XListView;

import java.util.ArrayList;

public class XListViewActivity extends Activity implements XListViewListener {
  XListView listView;
  ArrayList<String> items = new ArrayList<String>();
  ArrayAdapter<String> adapter;
  private Handler handler;
  static int globalRefreshCount = 0;
  int refreshCount = 0;

  /**
   * Appends five labels numbered from refreshCount, which keeps counting across calls, so the
   * second call adds 6 to 10.
   */
  final void addRefreshItems() {
    for (int t = 0; t != 5; ++t) {
      items.add("refresh cnt " + (++refreshCount));
    }
  }

  /**
   * Ends both the refresh and load-more states and sets a fixed refresh-time label.
   */
  final void stopRefreshing() {
    listView.stopRefresh();
    listView.stopLoadMore();
    listView.setRefreshTime("刚刚");
  }

  @Override
  public void onRefresh() {
    // Posts after 2000 ms.
    handler.postDelayed(new RefreshRunnable(this), 2000);
  }

  @Override
  public void onLoadMore() {
    handler.postDelayed(new LoadMoreRunnable(this), 2000);
  }

  @Override

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_xlistview);

    addRefreshItems();
    adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items);

    listView = (XListView)findViewById(R.id.xListView);
    listView.setPullLoadEnable(true);
    listView.setAdapter(adapter);
    listView.setXListViewListener(this);

    // Created on the thread running onCreate, so posted runnables run on that thread.
    handler = new Handler();
  }
}
