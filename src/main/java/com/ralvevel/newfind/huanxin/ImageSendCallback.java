/*
 * Receives the SDK callbacks for one image send and hands each one to the chat activity's UI
 * thread with runOnUiThread. A small Runnable then changes that message's row: it writes the
 * percentage on progress, hides the progress views on success, and shows the error state with a
 * toast on failure. The holder captured at construction is the row that every one of these
 * Runnables changes.
 */
package com.ralvevel.newfind.huanxin;

import android.util.Log;

import com.easemob.EMCallBack;

class ImageSendCallback
  implements EMCallBack
{
  final ChatAdapter owner;
  private final MessageViewHolder holder;

  ImageSendCallback(ChatAdapter adapter, MessageViewHolder holder)
  {
    this.owner = adapter;
    this.holder = holder;
  }

  @Override
  public void onError(int code, String error)
  {
    // The error code and text are dropped; the row only shows a generic failure.
    this.owner.activity.runOnUiThread(new SendErrorRunnable(this, this.holder));
  }

  @Override
  public void onProgress(int progress, String status)
  {
    this.owner.activity.runOnUiThread(new UpdateProgressRunnable(this, this.holder, progress));
  }

  @Override
  public void onSuccess()
  {
    Log.d("msg", "send image message successfully");
    this.owner.activity.runOnUiThread(new HideProgressRunnable(this, this.holder));
  }
}
