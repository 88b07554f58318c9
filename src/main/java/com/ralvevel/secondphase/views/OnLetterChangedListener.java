/*
 * Callback for letter touches on a SideBar, one letter string for each change.
 */
package com.ralvevel.secondphase.views;

/**
 * Told which letter of a SideBar the finger is on (an upper-case letter or "#").
 */
public interface OnLetterChangedListener {
    void onLetterChanged(String letter);
}
