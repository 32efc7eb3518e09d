package com.melnevo.commons.links;

import com.melnevo.commons.service.client.ServiceClientUris;

import org.checkerframework.checker.nullness.qual.Nullable;
import org.conqat.engine.index.shared.CommitDescriptor;
import org.conqat.engine.index.shared.PublicProjectId;
import org.conqat.lib.commons.net.UrlUtils;
import org.conqat.lib.commons.region.LineBasedRegion;
import org.conqat.lib.commons.region.OffsetBasedRegion;

/** Create links into commit-specific locations of Melnevo. */
public class MelnevoCommitLinkProvider extends MelnevoProjectLinkProvider {

	/** Current commit */
	private final @Nullable CommitDescriptor commit;

	/**
	 * commit may be null; file and test gap links then carry no "t" parameter and commit details links get no
	 * option string at all.
	 */
	public MelnevoCommitLinkProvider(String baseUrl, PublicProjectId projectId, @Nullable CommitDescriptor commit) {
		super(baseUrl, projectId);
		this.commit = commit;
	}

	/** Creates a link to the given finding. */
	public String createFindingsDetailLink(String findingId) {
		return baseUrl + "findings/details/" + UrlUtils.encodePathSegment(projectId.toString()) + createFindingIdOptionString(findingId);
	}

	/** Creates a link to Melnevo's activity view. */
	public String createCommitDetailsLink() {
		return baseUrl + "activity/details/" + UrlUtils.encodePathSegment(projectId.toString()) + createCommitOptionString();
	}

	/**
	 * Uses the given commit, not the stored one; a null commit gives a link without a "t"
	 * parameter.
	 */
	public String createCommitAlertDetailsLink(CommitDescriptor commit) {
		return baseUrl + "activity/details/" + UrlUtils.encodePathSegment(projectId.toString()) + createCommitOptionString(commit);
	}

	/** Creates a link to Melnevo's test gap view. */
	public String createTestGapDetailsLink(String uniformPath, int methodStartOffset, int methodEndOffset) {
		return baseUrl + "metrics/code/" + UrlUtils.encodePathSegment(projectId.toString()) + "/" + UrlUtils.encodePathSegment(uniformPath) +
				createCodeViewOptionString(methodStartOffset, methodEndOffset);
	}

	/**
	 * Shows the latest state of the stored commit's branch, not the commit itself; without a commit
	 * there is no "t" parameter. Offsets 120 and 340 give selection "char-120-340".
	 */
	private String createCodeViewOptionString(int methodStartOffset, int methodEndOffset) {
		if (commit == null) {
			return ServiceClientUris.createOptionString("selection", "char-" + methodStartOffset + "-" + methodEndOffset);
		}
		return ServiceClientUris.createOptionString("t", CommitDescriptor.latestOnBranch(commit.getBranchName()).toServiceCallFormat(), "selection",
				"char-" + methodStartOffset  + "-" + methodEndOffset);
	}

	/**
	 * Returns a link to the given uniform path.
	 */
	public String createLinkToFile(String uniformPath, OffsetBasedRegion region) {
		// Character offsets get the "char-" prefix; line regions below use the bare range, e.g.
		// lines 10 to 20 give "10-20".
		return createLinkToFile(uniformPath, "char-" + region.getStart() + "-" + region.getEnd());
	}

	/**
	 * Returns a link to the given uniform path.
	 */
	public String createLinkToFile(String uniformPath, LineBasedRegion lineBasedRegion) {
		return createLinkToFile(uniformPath, lineBasedRegion.getStart() + "-" + lineBasedRegion.getEnd());
	}

	private String createLinkToFile(String uniformPath, String selection) {
		String optionString;
		if (commit == null) {
			optionString = ServiceClientUris.createOptionString("selection", selection);
		} else {
			// Pins the view to exactly the stored commit, unlike finding and test gap links, which
			// follow the branch head.
			optionString = ServiceClientUris.createOptionString("t", commit.toServiceCallFormat(), "selection", selection);
		}
		return baseUrl + "metrics/code/" + UrlUtils.encodePathSegment(projectId.toString()) + "/" + UrlUtils.encodePathSegment(uniformPath)
				+ optionString;
	}

	private String createCommitOptionString() {
		return createCommitOptionString(commit);
	}

	private static String createCommitOptionString(CommitDescriptor commit) {
		if (commit == null) {
			return "";
		}
		return ServiceClientUris.createOptionString("t", commit.toServiceCallFormat());
	}

	private String createFindingIdOptionString(String findingId) {
		if (commit == null) {
			return ServiceClientUris.createOptionString("id", findingId);
		}
		// The finding is shown at the head of the stored commit's branch, not at the stored
		// commit.
		return ServiceClientUris.createOptionString("id", findingId, "t",
				CommitDescriptor.latestOnBranch(commit.getBranchName()).toServiceCallFormat());
	}
}
