/*
 * Stand-in for a class of the maker's library, written from its callers in this project: only the members that they
 * call.
 */
package org.conqat.engine.core.core;

/**
 * A checked exception of the maker's library.
 */
public class ConQATException extends Exception {

	private static final long serialVersionUID = 1L;

	/** Constructor. */
	public ConQATException(String message, Throwable cause) {
		super(message, cause);
	}
}
