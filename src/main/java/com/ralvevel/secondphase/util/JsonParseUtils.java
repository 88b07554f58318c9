/*
 * Wraps a Gson parse so that malformed JSON gives null instead of an exception.
 */
package com.ralvevel.secondphase.util;

import com.google.gson.Gson;

/**
 * JSON text to a bean; null when the text is missing or does not parse.
 */
public class JsonParseUtils {

	public static <T> T parse(String json, Class<T> type) {
		try {
			// A new Gson is made on every call; for a null input, Gson itself returns null without
			// throwing.
			return new Gson().fromJson(json, type);
		} catch (RuntimeException e) {
			e.printStackTrace();
			return null;
		}
	}
}
