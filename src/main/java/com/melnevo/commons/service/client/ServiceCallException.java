package com.melnevo.commons.service.client;

import java.net.URI;

import org.conqat.lib.commons.string.StringUtils;

/**
 * Indicates an error during a service call
 */
public class ServiceCallException extends Exception {

	private static final long serialVersionUID = 1L;

	/** Error message of the unsuccessful status. */
	private String statusMessage = null;

	/** HTTP Status code of the unsuccessful status. */
	private int statusCode = 0;

	/** The body of the request that produced the unsuccessful status. */
	private String requestBody = null;

	/**
	 * Creates a new ServiceCallException with a message describing the unsuccessful status
	 */
	public ServiceCallException(URI url, String statusMessage, int statusCode, String requestBody) {
		// The fields are set after this() because the constructor call must come first; the
		// message is built from the raw arguments.
		this(formatMessage(url, statusMessage, statusCode, requestBody));
		this.statusMessage = statusMessage;
		this.statusCode = statusCode;
		this.requestBody = requestBody;
	}

	/**
	 * @see Exception#Exception(String)
	 */
	public ServiceCallException(String message) {
		// Exceptions built without a status keep statusCode 0 and null status message and request
		// body.
		super(message);
	}

	/**
	 * @see Exception#Exception(String, Throwable)
	 */
	public ServiceCallException(String message, Throwable cause) {
		super(message, cause);
	}

	public ServiceCallException(Throwable cause) {
		// A null cause throws NullPointerException here; a cause without a message gives a null
		// message.
		this(cause.getMessage(), cause);
	}

	/** Formats an error message describing an unsuccessful status. */
	private static String formatMessage(URI url, String statusMessage, int statusCode, String requestBody) {
		// Replacing the parameter changes only the message; the statusMessage field keeps the
		// value passed in.
		if (StringUtils.isEmpty(statusMessage)) {
			statusMessage = "(the server did not provide a detailed message)";
		}
		// E.g. status 404 with message "Not Found" gives "... was not successful: 404 Not Found.";
		// a non-empty request body follows on a new line.
		String message = "Request to '" + url + "' was not successful: " + statusCode + " " + statusMessage + ".";
		if (!StringUtils.isEmpty(requestBody)) {
			message += "\n" + requestBody;
		}
		return message;
	}

	/** Error message of the unsuccessful status. */
	public String getStatusMessage() {
		return statusMessage;
	}

	/** HTTP Status code of the unsuccessful status. */
	public int getStatusCode() {
		return statusCode;
	}

	/** The body of the request that produced the unsuccessful status. */
	public String getRequestBody() {
		return requestBody;
	}
}
