/*
 * Stand-in for a class of the maker's library, written from its callers in this project: only the members that they
 * call.
 */
package org.conqat.lib.commons.region;

/**
 * A region of a file given by its first and last lines.
 */
public class LineBasedRegion {

	/** The start of the region. */
	private final int start;

	/** The end of the region. */
	private final int end;

	/** Constructor. */
	public LineBasedRegion(int start, int end) {
		this.start = start;
		this.end = end;
	}

	/** Returns the start of the region. */
	public int getStart() {
		return start;
	}

	/** Returns the end of the region. */
	public int getEnd() {
		return end;
	}
}
