/*
 * Stand-in for a class of the maker's library, written from its callers in this project: only the members that they
 * call.
 */
package org.conqat.engine.index.shared;

/**
 * The public ID of a Melnevo project.
 */
public class PublicProjectId {

	/** The ID. */
	private final String id;

	/** Constructor. */
	public PublicProjectId(String id) {
		this.id = id;
	}

	/** Returns the ID. */
	@Override
	public String toString() {
		return id;
	}
}
