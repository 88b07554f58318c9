/*
 * A ViewPager whose swiping can be switched off: while scrollable is false, both touch
 * interception and touch handling return false, so swipes never change the page. The flag starts
 * true, so it behaves like a plain ViewPager until setScrollable(false) is called.
 */
package com.ralvevel.newfind.plugin;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
   * 控制滑动效果
   */
public class ControlScrollViewPager extends ViewPager {
  private boolean scrollable = true;
  public ControlScrollViewPager(Context context) {
   super(context);
  }
  public ControlScrollViewPager(Context context,AttributeSet attrs) {
   super(context,attrs);
  }
  @Override
  public boolean onInterceptTouchEvent(MotionEvent arg0) {
   return scrollable?super.onInterceptTouchEvent(arg0):false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent e) {
   return scrollable?super.onTouchEvent(e):false;

  }

  public void setScrollable(boolean scroll) {
   scrollable = scroll;
  }
}
