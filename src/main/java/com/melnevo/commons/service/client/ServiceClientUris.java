/*
 * Builds a query string from alternating keys and values, escaping only the values.
 */
package com.melnevo.commons.service.client;

import java.util.ArrayList;
import java.util.List;

import org.conqat.lib.commons.net.UrlUtils;

/**
 * Builds parts of the URIs that point into a Melnevo instance.
 */
public class ServiceClientUris {

	/**
	 * Creates a query string from alternating keys and values, e.g. ("t", "main:HEAD") gives "?t=main%3AHEAD". Each
	 * value is encoded as a query parameter; keys are used as they are.
	 */
	public static String createOptionString(String... keysAndValues) {
		List<String> options = new ArrayList<>();
		// The i + 1 bound drops an unpaired last key: ("a", "1", "b") gives "?a=1".
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
			options.add(keysAndValues[i] + "=" + UrlUtils.encodeQueryParameter(keysAndValues[i + 1]));
		}
		// No complete pair, as with no arguments, gives "?" alone.
		return "?" + String.join("&", options);
	}
}
