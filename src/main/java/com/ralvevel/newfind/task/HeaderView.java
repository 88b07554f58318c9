/*
 * Pull-to-refresh header. The container's height is set directly and starts at 0, and setState
 * moves between normal (0), ready (1) and refreshing (2). Refreshing swaps the arrow for a
 * progress bar, and the other states rotate the arrow with animations that keep their end angle.
 */
package com.ralvevel.newfind.task;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvevel.newfind.R;

public class HeaderView extends LinearLayout {

  private LinearLayout container;
  private ImageView arrowImage;
  private ProgressBar progressBar;
  private TextView statusText;
  /**
   * Starts at 0, so a first setState(0) returns early and leaves the status text as the layout
   * defines it.
   */
  private int state;
  private Animation rotateUp;
  private Animation rotateDown;

  public int getVisiableHeight() {
    return container.getHeight();
  }

  public void setState(int state) {
    if (state == this.state)
      return;

    // show the progress bar while refreshing, the arrow otherwise
    if (state == 2) {
      arrowImage.clearAnimation();
      arrowImage.setVisibility(View.INVISIBLE);
      progressBar.setVisibility(View.VISIBLE);
    } else {
      arrowImage.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.INVISIBLE);
    }

    switch (state) {
      // Leaving ready rotates the arrow back down, and leaving refreshing clears any animation on
      // it.
      case 0: // normal status 
        if (this.state == 1) {
          arrowImage.startAnimation(rotateDown);
        }
        if (this.state == 2) {
          arrowImage.clearAnimation();
        }
        statusText.setText(R.string.x_list_view_header_hint_normal);
        break;
      case 1: // ready for refresh status 
        if (this.state != 1) {
          arrowImage.clearAnimation();
          // Turns the arrow 180 degrees, and fill-after holds it there until rotateDown or
          // clearAnimation.
          arrowImage.startAnimation(rotateUp);
          statusText.setText(R.string.x_list_view_header_hint_ready);
        }
        break;
      case 2: // refreshing status
        statusText.setText(R.string.x_list_view_header_hint_loading);
      default:
        break;
    }

    // Recorded last because the cases above compare against the previous state.
    this.state = state;

  }

  public void setVisiableHeight(int height) {
    // Clamps to 0, so -15 hides the header just as 0 does.
    if (height < 0)
      height = 0;
    LayoutParams lp = (LayoutParams) container.getLayoutParams();
    lp.height = height;
    container.setLayoutParams(lp);
  }

  protected HeaderView() {
    super(null);
  }

  /** Inflates xlistview_header into a container that starts at height 0 (hidden). */
  public HeaderView(Context context) {
    super(context);
    container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
    addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    // Places the container against the bottom edge of this view.
    setGravity(Gravity.BOTTOM);
    // Searched from this view, which now contains the inflated layout.
    arrowImage = (ImageView) findViewById(R.id.xlistview_header_arrow);
    progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);
    statusText = (TextView) findViewById(R.id.xlistview_header_hint_textview);
    rotateUp = rotation(0, -180);
    rotateDown = rotation(-180, 0);
  }

  /**
   * Rotates about the view's centre (0.5 of width and height) for 180 ms and keeps the final
   * angle.
   */
  private static Animation rotation(float from, float to) {
    Animation a = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f);
    a.setDuration(180);
    a.setFillAfter(true);
    return a;
  }

}
