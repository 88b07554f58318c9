/*
 * Callback that receives a single response string when onComplete is invoked.
 */
package com.ralvevel.secondphase.listener;

public interface StringCallback
{
	void onComplete(String responseStr);
}
