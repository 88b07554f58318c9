/*
 * Writes an upload percentage into a row's percentage text on the UI thread. The parent is typed
 * as any EMCallBack, so both ImageSendCallback and MediaUploadCallback can create it.
 */
package com.ralvevel.newfind.huanxin;

import com.easemob.EMCallBack;

class UpdateProgressRunnable
  implements Runnable
{
  final EMCallBack parent;
  private final MessageViewHolder holder;
  private final int percent;

  UpdateProgressRunnable(EMCallBack callback, MessageViewHolder holder, int percent)
  {
    this.parent = callback;
    this.holder = holder;
    this.percent = percent;
  }

  @Override
  public void run()
  {
    // A progress of 42 shows "42%"; the progress bar itself is left as it is.
    this.holder.percentageView.setText(this.percent + "%");
  }
}
