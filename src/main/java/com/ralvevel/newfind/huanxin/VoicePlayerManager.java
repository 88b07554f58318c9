/*
 * A new instance is made for each bound voice row, so the static fields link taps across rows by
 * naming the one instance whose MediaPlayer is active.
 */
package com.ralvevel.newfind.huanxin;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

/**
 * Plays voice messages one at a time: a tap on a voice row plays its recording, a second tap on
 * the same row stops it. The one playing is kept in player, so that recording can stop it.
 */
public class VoicePlayerManager implements View.OnClickListener, MediaPlayer.OnCompletionListener {
	public static boolean isPlaying;
	public static VoicePlayerManager player;

	private final String path;
	private MediaPlayer mediaPlayer;

	VoicePlayerManager(String path) {
		this.path = path;
	}

	@Override
	public void onClick(View view) {
		if (isPlaying) {
			// Paths are compared rather than instances, so a tap on a rebound row of the same
			// recording still stops it.
			boolean same = player.path.equals(path);
			player.stop();
			if (same) {
				return;
			}
		}
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(this);
		try {
			mediaPlayer.setDataSource(path);
			// prepare runs synchronously on the calling thread; on IOException the player is
			// released and nothing is recorded as playing.
			mediaPlayer.prepare();
		} catch (IOException e) {
			mediaPlayer.release();
			mediaPlayer = null;
			Toast.makeText(view.getContext(), "语音无法播放", Toast.LENGTH_SHORT).show();
			return;
		}
		mediaPlayer.start();
		// The static state is set only after start, so a failed prepare leaves no instance marked
		// as playing.
		player = this;
		isPlaying = true;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// When playback ends on its own, stop clears the static state.
		stop();
	}

	public void stop() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		isPlaying = false;
		player = null;
	}
}
