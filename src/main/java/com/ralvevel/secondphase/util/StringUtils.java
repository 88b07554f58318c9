/*
 * Left-pads strings with a char or a repeated string, and tests strings for emptiness or
 * blankness. The char form builds the pad directly for up to 8192 pad chars and hands longer pads
 * to the string form, which in turn sends single-char pads of up to 8192 back, so the two never
 * call each other in a loop.
 */
package com.ralvevel.secondphase.util;

public class StringUtils {
	/**
	 * Count 0 gives an empty string; a negative count throws.
	 */
	private static String repeatChar(int count, char padChar) {
		if (count < 0) {
			throw new IndexOutOfBoundsException("Cannot pad a negative amount: " + count);
		}
		final char[] buf = new char[count];
		for (int i = 0; i < buf.length; i++) {
			buf[i] = padChar;
		}
		return new String(buf);
	}

	/**
	 * Null stays null, and a string already at least size long comes back unchanged; padLeft("7",
	 * 3, '0') gives "007".
	 */
	public static String padLeft(final String str, final int size, final char padChar) {
		if (str == null) {
			return null;
		}
		int len = str.length();
		int pads = size - len;
		if (pads <= 0) {
			return str; // returns original String when possible
		}
		if (pads > 8192) {
			return padLeft(str, size, String.valueOf(padChar));
		}
		return repeatChar(pads, padChar).concat(str);
	}

	public static String padLeft(final String str, final int size, String padStr) {
		if (str == null) {
			return null;
		}
		// A null or empty pad string falls back to a single space.
		if (isEmpty(padStr)) {
			padStr = " ";
		}
		final int padLen = padStr.length();
		final int strLen = str.length();
		int pads = size - strLen;
		if (pads <= 0) {
			return str; // returns original String when possible
		}
		if (padLen == 1 && pads <= 8192) {
			return padLeft(str, size, padStr.charAt(0));
		}

		// Three cases: the pad fits exactly, is cut short, or repeats; "xy" to size 3 with "abc"
		// gives "axy", and "x" to size 5 with "ab" gives "ababx".
		if (pads == padLen) {
			return padStr.concat(str);
		} else if (pads < padLen) {
			return padStr.substring(0, pads).concat(str);
		} else {
			// i % padLen cycles through the pad string, stopping mid-string when pads is not a
			// multiple of its length.
			final char[] padding = new char[pads];
			final char[] padChars = padStr.toCharArray();
			for (int i = 0; i < pads; i++) {
				padding[i] = padChars[i % padLen];
			}
			return new String(padding).concat(str);
		}
	}
	/**
	 * Blank means null, empty, the text "null" in any letter case, or only characters
	 * Character.isWhitespace accepts.
	 */
	public static boolean isBlank(String str) {
    	if ("null".equalsIgnoreCase(str) || str == null) {
			return true;
		}
		int strLen;
		if (str == null || (strLen = str.length()) == 0) {
			return true;
		}
		for (int i = 0; i < strLen; i++) {
			if (Character.isWhitespace(str.charAt(i)) == false) {
				return false;
			}
		}
		return true;
    }

    /**
     * Unlike isBlank, whitespace-only text and "null" count as non-empty here.
     */
    public static boolean isEmpty(String str) {
        return (str == null || str.length() == 0);
    }

}
