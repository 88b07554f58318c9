/*
 * getSmiledText finds key-shaped text with one pattern and checks each match with containsKey
 * before placing an ImageSpan, so the key text stays in the string underneath the picture.
 */
package com.ralvevel.newfind.huanxin;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The emoji: each drawable ee_N has a text key "[eN]", held in the field named after the drawable
 * (the emoji panels read the fields by reflection). Text is sent with the keys; shown text gets
 * each known key replaced by its picture.
 */
public class SmileUtils {
	/**
	 * Adding an emoji needs a field ee_N, a drawable with the same name, and the upper bound in
	 * containsKey raised to N.
	 */
	public static final String ee_1 = "[e1]";
	public static final String ee_2 = "[e2]";
	public static final String ee_3 = "[e3]";
	public static final String ee_4 = "[e4]";
	public static final String ee_5 = "[e5]";
	public static final String ee_6 = "[e6]";
	public static final String ee_7 = "[e7]";
	public static final String ee_8 = "[e8]";
	public static final String ee_9 = "[e9]";
	public static final String ee_10 = "[e10]";
	public static final String ee_11 = "[e11]";
	public static final String ee_12 = "[e12]";
	public static final String ee_13 = "[e13]";
	public static final String ee_14 = "[e14]";
	public static final String ee_15 = "[e15]";
	public static final String ee_16 = "[e16]";
	public static final String ee_17 = "[e17]";
	public static final String ee_18 = "[e18]";
	public static final String ee_19 = "[e19]";
	public static final String ee_20 = "[e20]";
	public static final String ee_21 = "[e21]";
	public static final String ee_22 = "[e22]";
	public static final String ee_23 = "[e23]";
	public static final String ee_24 = "[e24]";
	public static final String ee_25 = "[e25]";
	public static final String ee_26 = "[e26]";
	public static final String ee_27 = "[e27]";
	public static final String ee_28 = "[e28]";
	public static final String ee_29 = "[e29]";
	public static final String ee_30 = "[e30]";
	public static final String ee_31 = "[e31]";
	public static final String ee_32 = "[e32]";
	public static final String ee_33 = "[e33]";
	public static final String ee_34 = "[e34]";
	public static final String ee_35 = "[e35]";

	/**
	 * Matches [e, then one or two digits with no leading zero, then ], e.g. [e7] and [e35], but
	 * not [e0] or [e07].
	 */
	private static final Pattern KEY = Pattern.compile("\\[e([1-9]\\d?)\\]");

	/** The text with every emoji key drawn as its picture. */
	public static Spannable getSmiledText(Context context, CharSequence text) {
		Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
		Matcher matcher = KEY.matcher(text);
		while (matcher.find()) {
			// The pattern allows up to 99, so [e40] is found here but fails this check and stays
			// plain text.
			if (containsKey(matcher.group())) {
				// The digits give the drawable name, e.g. [e12] looks up ee_12 in this package.
				int id = context.getResources().getIdentifier("ee_" + matcher.group(1), "drawable",
						context.getPackageName());
				spannable.setSpan(new ImageSpan(context, id), matcher.start(), matcher.end(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannable;
	}

	public static boolean containsKey(String key) {
		Matcher matcher = KEY.matcher(key);
		// matches requires the whole string to be one key, so a key with any text around it
		// returns false.
		if (!matcher.matches()) {
			return false;
		}
		int number = Integer.parseInt(matcher.group(1));
		// The lower bound always holds once the pattern has matched; the upper bound is what
		// limits keys to 35.
		return number >= 1 && number <= 35;
	}
}
