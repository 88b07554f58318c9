package com.ralvevel.secondphase.util;

public class XmlTextFilter {
	private static boolean isValidXmlChar(char ch) {
		return (ch == '\u0000')
				|| (ch == '\t')
				|| (ch == '\n')
				|| (ch == '\r')
				|| (ch >= ' ' && ch <= '\ud7ff')
				|| (ch >= '\ue000' && ch <= 65533)
				|| (ch >= 65536 && ch <= 1114111);
	}

	public static boolean hasValidXmlChar(String content) {
		if (StringUtils.isBlank(content)) {
			return false;
		}
		for (int i = 0, length = content.length(); i < length; i++) {
			if (XmlTextFilter.isValidXmlChar(content.charAt(i))
					|| (i + 1 < length && Character.isSurrogatePair(content.charAt(i), content.charAt(i + 1)))) {
				return true;
			}
		}
		return false;
	}

	public static String removeInvalidXmlChars(String content) {
		if (!hasValidXmlChar(content)) {
			return content;
		}
		int length = content.length();
		StringBuilder sb = null;
		for (int i = 0; i < length; i++) {
			char c = content.charAt(i);
			if (i + 1 < length && Character.isSurrogatePair(c, content.charAt(i + 1))) {
				if (sb == null) {
					sb = new StringBuilder(content.length());
				}
				sb.append(c).append(content.charAt(++i));
			} else if (XmlTextFilter.isValidXmlChar(c)) {
				if (sb == null) {
					sb = new StringBuilder(content.length());
				}
				sb.append(c);
			}
		}

		if (sb != null && sb.length() != length) {
			content = sb.toString();
		}
		return content;
	}
}
