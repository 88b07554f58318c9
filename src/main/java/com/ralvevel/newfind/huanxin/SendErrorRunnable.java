/*
 * Shows a failed image send on its row. It hides the progress bar and percentage, makes the status
 * view visible, and shows a short toast. The toast text is the send_fail and connect_failuer_toast
 * strings joined with no separator.
 */
package com.ralvevel.newfind.huanxin;

import android.view.View;
import android.widget.Toast;
import com.ralvevel.newfind.R;

class SendErrorRunnable
  implements Runnable
{
  final ImageSendCallback parent;
  private final MessageViewHolder holder;

  SendErrorRunnable(ImageSendCallback callback, MessageViewHolder holder)
  {
    this.parent = callback;
    this.holder = holder;
  }

  @Override
  public void run()
  {
    this.holder.progressBar.setVisibility(View.GONE);
    this.holder.percentageView.setVisibility(View.GONE);
    this.holder.statusView.setVisibility(View.VISIBLE);
    Toast.makeText(this.parent.owner.activity, this.parent.owner.activity.getString(R.string.send_fail) + this.parent.owner.activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT).show();
  }
}
