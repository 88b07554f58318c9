/*
 * Plays the owner's loaded sound once at full volume on both channels when run.
 */
package com.ralvevel.newfind.utils;

class PlaySoundRunnable implements Runnable {

    final SoundPlayer owner;

    PlaySoundRunnable(SoundPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.soundPool.play(owner.soundId, 1, 1, 0, 0, 1);
    }
}
