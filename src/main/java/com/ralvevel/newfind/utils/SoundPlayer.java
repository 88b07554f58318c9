package com.ralvevel.newfind.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

import com.ralvevel.newfind.R;

public class SoundPlayer {
    /**
     * 声音
     */
    SoundPool soundPool;
    int soundId;

    public void playSound(Context context) {
        // A new pool is made on every call and the previous one is released; only one stream plays at a time.
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundId = soundPool.load(context, R.raw.iphone, 1);
        Handler handler = new Handler();
        // The delay gives load() time to finish, as play() on a sound still loading does not play
        // it.
        handler.postDelayed(new PlaySoundRunnable(this), 500);
    }

}
