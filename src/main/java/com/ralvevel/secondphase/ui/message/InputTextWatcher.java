/*
 * Keeps the chat input's side buttons in step with the text. Any text shows only the send button,
 * and clearing the field hides send and more and brings back the voice button. The before-change
 * callback only logs.
 */
package com.ralvevel.secondphase.ui.message;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ralvevel.secondphase.util.DebugLog;

// 输入框文字变化时切换语音/发送按钮
class InputTextWatcher implements TextWatcher{
	final ChatActivityNew chatActivity;

	InputTextWatcher(final ChatActivityNew chatActivity) {
		this.chatActivity = chatActivity;
	}
	/**
	 * This runs after onTextChanged for each edit, so an edit that leaves zero characters ends
	 * with the voice button showing.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// Empty text shows the voice button again.
		DebugLog.log("zzj", "光标之后");
		if(s.length() == 0){
			chatActivity.moreButton.setVisibility(View.GONE);
			chatActivity.sendButton.setVisibility(View.GONE);
			chatActivity.voiceButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		DebugLog.log("zzj", "光标之前");
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		DebugLog.log("zzj", "光标之中");
		// Any text swaps to the send button.
		if(s.length() > 0){
			chatActivity.voiceButton.setVisibility(View.GONE);
			chatActivity.moreButton.setVisibility(View.GONE);
			chatActivity.sendButton.setVisibility(View.VISIBLE);
		}
	}
	
}
