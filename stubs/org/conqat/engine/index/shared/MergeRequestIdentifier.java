/*
 * Stand-in for a class of the maker's library, written from its callers in this project: only the members that they
 * call.
 */
package org.conqat.engine.index.shared;

/**
 * Identifies a merge request.
 */
public class MergeRequestIdentifier {

	/** The ID. */
	private final String id;

	/** Constructor. */
	public MergeRequestIdentifier(String id) {
		this.id = id;
	}

	/** Returns the ID. */
	@Override
	public String toString() {
		return id;
	}
}
