package com.melnevo.commons.service;

/**
 * Payload formats declared by the serialization interfaces; getType returns the plain MIME string.
 */
public enum EMimeType {

	/** Plain text */
	PLAIN("text/plain"),

	/** XML data in text format */
	XML("text/xml"),

	/** JSON data */
	JSON("application/json"),

	/** Data in URL encoded format */
	URL_ENCODED_FORM_DATA("application/x-www-form-urlencoded");

	/** The associated MIME type-string. */
	private final String type;

	/** Constructor. */
	private EMimeType(String type) {
		this.type = type;
	}

	/** Getter for the MIME type string. */
	public String getType() {
		return type;
	}

}
