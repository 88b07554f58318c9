/*
 * Drives press-to-talk recording from one button's touch stream. Pressing checks for mounted
 * external storage, takes the activity's wake lock, stops any playing voice message, shows the
 * recording overlay and starts the recorder for toUser. Sliding above the button's top edge
 * switches the hint to release-to-cancel. Releasing up there discards the recording; releasing
 * lower stops it and sends the file if its length is positive. Release and cancel both hide the
 * overlay and release the wake lock if it is held.
 */
package com.ralvevel.secondphase.ui.message;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.ralvevel.newfind.huanxin.MessageTextFormatter;
import com.ralvevel.newfind.huanxin.VoicePlayerManager;
import com.ralvevel.secondphase.R;

// 按住说话listener
class VoiceRecordTouchListener implements View.OnTouchListener {

	final ChatActivityNew chatActivity;

	VoiceRecordTouchListener(final ChatActivityNew chatActivity) {
		this.chatActivity = chatActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!MessageTextFormatter.isSdcardMounted()) {
				Toast.makeText(chatActivity.context, "发送语音需要sdcard支持！", Toast.LENGTH_SHORT)
						.show();
				// Nothing has been acquired or shown yet, so this early return needs no cleanup.
				return false;
			}
			try {
				v.setPressed(true);
				chatActivity.wakeLock.acquire();
				if (VoicePlayerManager.isPlaying)
					VoicePlayerManager.player.stop();
				chatActivity.recordingLayout.setVisibility(View.VISIBLE);
				chatActivity.recordHintText.setText(chatActivity.getString(R.string.move_up_to_cancel));
				chatActivity.recordHintText.setBackgroundColor(Color.TRANSPARENT);
				chatActivity.voiceRecorder.startRecording(null, chatActivity.toUser, chatActivity
						.getApplicationContext());
			} catch (Exception e) {
				// A failure at any step undoes the earlier ones: the button is unpressed, the lock
				// is released only if it was taken, any partial recording is discarded and the
				// overlay is hidden.
				e.printStackTrace();
				v.setPressed(false);
				if (chatActivity.wakeLock.isHeld())
					chatActivity.wakeLock.release();
				if (chatActivity.voiceRecorder != null)
					chatActivity.voiceRecorder.discardRecording();
				chatActivity.recordingLayout.setVisibility(View.INVISIBLE);
				Toast.makeText(chatActivity.context, R.string.recoding_fail, Toast.LENGTH_SHORT)
						.show();
				return false;
			}

			// Returning true claims the gesture, so the move and up events for this press reach
			// this listener.
			return true;
		case MotionEvent.ACTION_MOVE: {
			// getY is relative to the button, so a negative value means the finger has slid above
			// its top edge.
			if (event.getY() < 0) {
				chatActivity.recordHintText.setText(chatActivity.getString(R.string.release_to_cancel));
				chatActivity.recordHintText.setBackgroundResource(R.drawable.voice_to_short_bg);

			} else {
				chatActivity.recordHintText.setText(chatActivity.getString(R.string.move_up_to_cancel));
				chatActivity.recordHintText.setBackgroundColor(Color.TRANSPARENT);
			}
			return true;
		}
		case MotionEvent.ACTION_UP:
			v.setPressed(false);
			chatActivity.recordingLayout.setVisibility(View.INVISIBLE);
			// isHeld keeps this from releasing a wake lock that is not held.
			if (chatActivity.wakeLock.isHeld())
				chatActivity.wakeLock.release();
			if (event.getY() < 0) {
				// discard the recorded audio.
				chatActivity.voiceRecorder.discardRecording();

			} else {
				// stop recording and send voice file
				try {
					// A positive length is passed as a string to sendVoiceMessage, together with
					// the file path and file name. -1011 gets its own toast, and zero or any other
					// negative value is reported as too short.
					int length = chatActivity.voiceRecorder.stopRecoding();
					if (length > 0) {
						chatActivity.sendVoiceMessage(
								chatActivity.voiceRecorder.getVoiceFilePath(),
								chatActivity.voiceRecorder
										.getVoiceFileName(chatActivity.toUser), Integer
										.toString(length), false);
					} else if (length == -1011) {
						Toast.makeText(chatActivity.getApplicationContext(), "无录音权限",
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(chatActivity.getApplicationContext(),
								"录音时间太短", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					// Failures while stopping or sending are caught, so the event still returns
					// true after the overlay has been hidden.
					e.printStackTrace();
					Toast.makeText(chatActivity.context, "发送失败，请检测服务器是否连接",
							Toast.LENGTH_SHORT).show();
				}

			}
			return true;
		// Any other action, such as cancel, hides the overlay, releases the wake lock and
		// discards the recording.
		default:
			chatActivity.recordingLayout.setVisibility(View.INVISIBLE);
			if (chatActivity.wakeLock.isHeld())
				chatActivity.wakeLock.release();
			if (chatActivity.voiceRecorder != null)
				chatActivity.voiceRecorder.discardRecording();
			return false;
		}
	}
}
