/*
 * Stand-in for a class of the maker's library, written from its callers in this project: only the members that they
 * call, handed on to Guava's escapers.
 */
package org.conqat.lib.commons.net;

import com.google.common.net.UrlEscapers;

/**
 * URL encoding helpers.
 */
public class UrlUtils {

	/** Encodes the given text as a single path segment of a URL, e.g. "a b/c" gives "a%20b%2Fc". */
	public static String encodePathSegment(String text) {
		return UrlEscapers.urlPathSegmentEscaper().escape(text);
	}

	/** Encodes the given text as a query parameter of a URL, e.g. "a b&c" gives "a+b%26c". */
	public static String encodeQueryParameter(String text) {
		return UrlEscapers.urlFormParameterEscaper().escape(text);
	}
}
