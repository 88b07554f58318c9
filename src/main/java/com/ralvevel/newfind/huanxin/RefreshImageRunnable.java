/*
 * Runs on the UI thread after an attachment transfer succeeds. For image messages it hides the
 * row's progress views, then it asks the owning adapter to redraw the list.
 */
package com.ralvevel.newfind.huanxin;

import android.view.View;

import com.easemob.chat.EMMessage;

class RefreshImageRunnable
  implements Runnable
{
  final MediaUploadCallback parent;
  private final EMMessage message;
  private final MessageViewHolder holder;

  RefreshImageRunnable(MediaUploadCallback callback, EMMessage message, MessageViewHolder holder)
  {
    this.parent = callback;
    this.message = message;
    this.holder = holder;
  }

  @Override
  public void run()
  {
    if (this.message.getType() == EMMessage.Type.IMAGE)
    {
      this.holder.progressBar.setVisibility(View.GONE);
      this.holder.percentageView.setVisibility(View.GONE);
    }
    // Runs for every message type, not only images, so each finished transfer refreshes the whole
    // list.
    this.parent.owner.notifyDataSetChanged();
  }
}
