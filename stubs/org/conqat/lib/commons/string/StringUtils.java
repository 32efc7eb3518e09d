/*
 * Stand-in for a class of the maker's library, written from its callers in this project: only the members that they
 * call.
 */
package org.conqat.lib.commons.string;

/**
 * String helpers.
 */
public class StringUtils {

	/** Returns whether the given text is null or empty. */
	public static boolean isEmpty(String text) {
		return text == null || text.isEmpty();
	}

	/** Returns the text with the suffix appended, unless the text already ends with it. */
	public static String ensureEndsWith(String text, String suffix) {
		if (text.endsWith(suffix)) {
			return text;
		}
		return text + suffix;
	}
}
