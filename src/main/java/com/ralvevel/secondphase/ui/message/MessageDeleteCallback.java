/*
 * Removes a deleted notice from MessageActivity once the server answers with return_code "1", then
 * redraws the list; unparsable JSON is only logged.
 */
package com.ralvevel.secondphase.ui.message;

import org.json.JSONException;
import org.json.JSONObject;

import com.ralvevel.secondphase.callback.Callback;

class MessageDeleteCallback implements Callback {
	final MessageActivity owner;
	private final int position;
	
	MessageDeleteCallback(MessageActivity owner_, int position_) {
		owner = owner_;
		position = position_;
	}
	
	@Override
	public void onResult(String result) {
		try {
			if (result != null) {
				JSONObject jsonObect = new JSONObject(result);
				String status = jsonObect.getString("return_code");
				
				if (status.equals("1")) {
					// position is the index into owner.messages that was given when the delete was
					// requested.
					owner.messages.remove(position);
					owner.messageAdapter.notifyDataSetChanged();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
