/*
 * Routes console and android.util.Log output through one switch, GlobalState.debugMode.
 */
package com.ralvevel.secondphase.util;

import android.util.Log;

import com.ralvevel.secondphase.common.GlobalState;

public class DebugLog {
	public static void log(String content){
		// Output happens only while debugMode is false; setting it true silences all three
		// methods.
		if(!GlobalState.debugMode){
			System.out.println(content);
		}
	}
	public static void log(String tag,String content){
		if(!GlobalState.debugMode){
			Log.d(tag, content);
		}
	}
	public static void error(String tag,String content){
		if(!GlobalState.debugMode){
			Log.e(tag, content);
		}
	}
}
