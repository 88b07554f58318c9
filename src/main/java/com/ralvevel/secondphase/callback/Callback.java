/*
 * Receives the response text of a request, or null when it failed.
 */
package com.ralvevel.secondphase.callback;

public interface Callback {
	public void onResult(String result);
}
