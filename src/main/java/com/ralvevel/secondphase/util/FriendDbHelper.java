/*
 * Keeps one lazily created FriendDbHelper, shared through getInstance.
 */
package com.ralvevel.secondphase.util;

/**
 * The one helper for the friend store of the friend list screen.
 */
public class FriendDbHelper {
	private static FriendDbHelper instance;

	private FriendDbHelper() {
	}

	public static FriendDbHelper getInstance() {
		// The object is created on the first call; every later call returns that same object.
		if (instance == null) {
			instance = new FriendDbHelper();
		}
		return instance;
	}
}
