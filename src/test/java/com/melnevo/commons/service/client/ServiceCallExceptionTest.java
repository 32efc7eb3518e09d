/*
 * Checks the message that ServiceCallException builds from a URL, status message, status code and
 * request body. The form is "Request to '<url>' was not successful: <code> <status>." with the
 * body on the next line.
 */
package com.melnevo.commons.service.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.net.URI;

import org.junit.jupiter.api.Test;

/** Tests the message of {@link ServiceCallException}. */
class ServiceCallExceptionTest {

	/** The URL of the failed request. */
	private static final URI URL = URI.create("https://m.example.com/api/x");

	/** Tests the message with a status message and a request body. */
	@Test
	void messageWithStatusAndBody() {
		ServiceCallException e = new ServiceCallException(URL, "Not Found", 404, "{\"a\":1}");
		assertEquals("Request to 'https://m.example.com/api/x' was not successful: 404 Not Found.\n{\"a\":1}",
				e.getMessage());
	}

	/** Tests the message without a status message and request body; the status message stays null. */
	@Test
	void messageWithoutStatusAndBody() {
		// A null status message is replaced by a fixed note in the message only, and the empty
		// body adds no newline; getStatusMessage still returns null.
		ServiceCallException e = new ServiceCallException(URL, null, 500, "");
		assertEquals("Request to 'https://m.example.com/api/x' was not successful: 500 "
				+ "(the server did not provide a detailed message).", e.getMessage());
		assertNull(e.getStatusMessage());
	}
}
