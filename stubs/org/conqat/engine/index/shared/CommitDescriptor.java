/*
 * Stand-in for a class of the maker's library, written from its callers in this project: only the members that they
 * call.
 */
package org.conqat.engine.index.shared;

/**
 * Describes a commit by its branch and timestamp.
 */
public class CommitDescriptor {

	/** Timestamp that stands for the latest commit on a branch. */
	private static final long HEAD_TIMESTAMP = Long.MAX_VALUE;

	/** The name of the branch. */
	private final String branchName;

	/** The timestamp of the commit. */
	private final long timestamp;

	/** Constructor. */
	public CommitDescriptor(String branchName, long timestamp) {
		this.branchName = branchName;
		this.timestamp = timestamp;
	}

	/** Returns a descriptor of the latest commit on the given branch. */
	public static CommitDescriptor latestOnBranch(String branchName) {
		return new CommitDescriptor(branchName, HEAD_TIMESTAMP);
	}

	/** Returns the name of the branch. */
	public String getBranchName() {
		return branchName;
	}

	/** Returns the commit as a service call expects it, e.g. "main:1700000000000" or "main:HEAD". */
	public String toServiceCallFormat() {
		if (timestamp == HEAD_TIMESTAMP) {
			return branchName + ":HEAD";
		}
		return branchName + ":" + timestamp;
	}
}
