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
	@Override
	public void afterTextChanged(Editable s) {
		// Visibility follows the caret position, not the text length; a caret at 0 with text after
		// it still shows the voice button.
		int location = chatActivity.inputEdit.getSelectionStart();
		DebugLog.log("zzj", "光标之后");
		if(location == 0){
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
		int location = chatActivity.inputEdit.getSelectionStart();
		DebugLog.log("zzj", "光标之中");
		// Any caret past 0 swaps to the send button; a caret of 0 leaves the buttons as they were.
		if(location > 0){
			chatActivity.voiceButton.setVisibility(View.GONE);
			chatActivity.moreButton.setVisibility(View.GONE);
			chatActivity.sendButton.setVisibility(View.VISIBLE);
		}
	}
	
}
