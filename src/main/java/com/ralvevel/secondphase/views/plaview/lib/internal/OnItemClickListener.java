/*
 * Receives the taps that PLA_AdapterView forwards from the platform listener, with the list passed
 * as its own PLA_AdapterView type.
 */
package com.ralvevel.secondphase.views.plaview.lib.internal;

import android.view.View;

/**
 * Told of a tap on a row of a PLA_AdapterView; position counts the header rows.
 */
public interface OnItemClickListener {
    void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
}
