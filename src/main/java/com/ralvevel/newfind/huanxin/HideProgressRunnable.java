/*
 * Hides one message row's progress bar and percentage text once an image send succeeds.
 * ImageSendCallback.onSuccess posts it to the UI thread, so these view changes happen there.
 */
package com.ralvevel.newfind.huanxin;

import android.view.View;

class HideProgressRunnable
  implements Runnable
{
  final ImageSendCallback parent;
  private final MessageViewHolder holder;

  HideProgressRunnable(ImageSendCallback callback, MessageViewHolder holder)
  {
    this.parent = callback;
    this.holder = holder;
  }

  @Override
  public void run()
  {
    this.holder.progressBar.setVisibility(View.GONE);
    this.holder.percentageView.setVisibility(View.GONE);
  }
}
