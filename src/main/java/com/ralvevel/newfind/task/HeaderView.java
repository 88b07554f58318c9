package com.ralvevel.newfind.task;

import android.view.View;
import android.view.animation.Animation;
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
          arrowImage.startAnimation(rotateUp);
          statusText.setText(R.string.x_list_view_header_hint_ready);
        }
        break;
      case 2: // refreshing status
        statusText.setText(R.string.x_list_view_header_hint_loading);
      default:
        break;
    }

    this.state = state;

  }

  public void setVisiableHeight(int height) {
    if (height < 0)
      height = 0;
    LayoutParams lp = (LayoutParams) container.getLayoutParams();
    lp.height = height;
    container.setLayoutParams(lp);
  }

  protected HeaderView() {
    super(null);
  }

}
