/*
 * Asks the user to confirm deleting one chat message. A click opens the app's AlertDialog activity
 * for a result, carrying the confirm text, the title, a cancel flag and the message's list
 * position. The request code depends on the message type, so the activity receiving the result can
 * tell which kind of message was chosen.
 */
package com.ralvevel.newfind.huanxin;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.ralvevel.newfind.R;

class MessageClickListener implements View.OnClickListener
{
  final ChatAdapter owner;
  private final int position;
  private final EMMessage message;

  MessageClickListener(ChatAdapter adapter, int position, EMMessage message)
  {
    this.owner = adapter;
    this.position = position;
    this.message = message;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.owner.activity, AlertDialog.class);
    intent.putExtra("msg", this.owner.activity.getString(R.string.delete_confirm));
    intent.putExtra("title", this.owner.activity.getString(R.string.delete_message));
    intent.putExtra("cancel", true);
    // Passed along so the result handler can identify the row; it is the index captured when this
    // listener was made.
    intent.putExtra("position", this.position);
    // Each handled type has its own request code: a VOICE message starts the dialog with 6, an
    // IMAGE with 7. A type not listed here opens nothing.
    if (this.message.getType() == EMMessage.Type.TXT)
      this.owner.activity.startActivityForResult(intent, 5);
    else if (this.message.getType() == EMMessage.Type.VOICE)
      this.owner.activity.startActivityForResult(intent, 6);
    else if (this.message.getType() == EMMessage.Type.IMAGE)
      this.owner.activity.startActivityForResult(intent, 7);
    else if (this.message.getType() == EMMessage.Type.LOCATION)
      this.owner.activity.startActivityForResult(intent, 8);
    else if (this.message.getType() == EMMessage.Type.FILE)
      this.owner.activity.startActivityForResult(intent, 10);
    else if (this.message.getType() == EMMessage.Type.VIDEO)
      this.owner.activity.startActivityForResult(intent, 14);
  }
}
