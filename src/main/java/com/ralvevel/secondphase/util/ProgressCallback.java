/*
 * Declares progress callbacks: a position update and a completion signal.
 */
package com.ralvevel.secondphase.util;

public interface ProgressCallback {
	void onComplete();

	void onPositionChanged(int progress);
}
