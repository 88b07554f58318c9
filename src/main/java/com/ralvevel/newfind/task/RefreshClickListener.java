/*
 * Click handler that starts loading more in the given list, whichever view was clicked.
 */
package com.ralvevel.newfind.task;

import android.view.View;

import com.ralvevel.newfind.plugin.XListView;

class RefreshClickListener implements View.OnClickListener {
  final XListView listView;

  RefreshClickListener(XListView v) {
    listView = v;
  }

  @Override 
  public void onClick(View v) {
    listView.startLoadMore();
  }
}
