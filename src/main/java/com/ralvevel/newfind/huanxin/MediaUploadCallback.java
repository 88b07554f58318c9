/*
 * Tracks the transfer of one message's attachment. Progress is shown only for images, and on
 * success RefreshImageRunnable hides the progress views and redraws the list on the UI thread. A
 * failure changes nothing on screen.
 */
package com.ralvevel.newfind.huanxin;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class MediaUploadCallback
  implements EMCallBack
{
  final ChatAdapter owner;
  private final EMMessage message;
  private final MessageViewHolder holder;

  MediaUploadCallback(ChatAdapter adapter, EMMessage message, MessageViewHolder holder)
  {
    this.owner = adapter;
    this.message = message;
    this.holder = holder;
  }

  @Override
  public void onError(int code, String error)
  {
  }

  @Override
  public void onProgress(int progress, String status)
  {
    // Other types, such as voice or video, get no percentage text during the transfer.
    if (this.message.getType() == EMMessage.Type.IMAGE)
      this.owner.activity.runOnUiThread(new UpdateProgressRunnable(this, this.holder, progress));
  }

  @Override
  public void onSuccess()
  {
    this.owner.activity.runOnUiThread(new RefreshImageRunnable(this, this.message, this.holder));
  }
}
