/*
 * Receives the push SDK's tag-and-alias result for LoginActivity. It only logs the status code,
 * alias and tag set under the tag "return" and changes no state.
 */
package com.ralvevel.newfind.main;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasResultCallback implements TagAliasCallback {
	final LoginActivity loginActivity;

	TagAliasResultCallback(LoginActivity loginactivity) {
		loginActivity = loginactivity;
	}

	@Override
	public void gotResult(int i, String s, Set<String> set) {
		Log.d("return", new StringBuilder(String.valueOf(i)).toString());
		Log.d("return", new StringBuilder(String.valueOf(s)).toString());
		Log.d("return", new StringBuilder().append(set).toString());
	}
}
