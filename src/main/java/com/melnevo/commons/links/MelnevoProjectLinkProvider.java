package com.melnevo.commons.links;

import com.melnevo.commons.service.client.ServiceClientUris;

import org.checkerframework.checker.nullness.qual.Nullable;
import org.conqat.engine.index.shared.CommitDescriptor;
import org.conqat.engine.index.shared.MergeRequestIdentifier;
import org.conqat.engine.index.shared.PublicProjectId;
import org.conqat.lib.commons.net.UrlUtils;

/**
 * Creates links within the given Melnevo instance for a specific project.
 */
public class MelnevoProjectLinkProvider extends MelnevoLinkProvider {

	/** ID of the Melnevo project to create links for */
	protected final PublicProjectId projectId;

	public MelnevoProjectLinkProvider(String baseUrl, PublicProjectId projectId) {
		super(baseUrl);
		this.projectId = projectId;
	}

	/**
	 * Creates a link to the delta perspective in Melnevo for the given commit range. If the boolean flag
	 * mergeRequestMode is on, a parameter is added to the link that shows merge findings.
	 */
	public String createDeltaPerspectiveLink(CommitDescriptor firstCommit, CommitDescriptor lastCommit, boolean mergeRequestMode) {
		// Each commit is rendered in its service call format as the from and to options.
		String result = baseUrl + "delta/findings/" + UrlUtils.encodePathSegment(projectId.toString()) +
				ServiceClientUris.createOptionString("from", firstCommit.toServiceCallFormat(), "to", lastCommit.toServiceCallFormat());
		if (mergeRequestMode) {
			// Joined with "&" as a further query parameter after from and to.
			result += "&showMergeFindings=true";
		}
		return result;
	}

	/**
	 * Project and merge request IDs are each encoded as a single path segment.
	 */
	public String createMergeRequestDetailsLink(MergeRequestIdentifier mergeRequestId) {
		return baseUrl + "activity/merge-requests/" + UrlUtils.encodePathSegment(projectId.toString()) + "/" +
				UrlUtils.encodePathSegment(mergeRequestId.toString());
	}

	public String createTaskDetailLink(int taskId) {
		return baseUrl + "qualitycontrol/tasks/" + UrlUtils.encodePathSegment(projectId.toString()) + "/?id=" + taskId;
	}


	/** The {@code branch} value is URL-encoded when appended. {@code hideResolvedFindingsInLink} will add a parameter
	 * to the link that hides resolved findings. */
	public String createIssuePerspectiveLink(String issueId, @Nullable String branch, boolean hideResolvedFindingsInLink) {
		// The issue ID is query-encoded; the hide flag comes before the branch, and a null branch
		// leaves out issueBranch entirely.
		String link = baseUrl + "activity/issues/" + UrlUtils.encodePathSegment(projectId.toString()) + "/?action=view&id=" + UrlUtils.encodeQueryParameter(issueId);
		if(hideResolvedFindingsInLink) {
			link += "&hideResolvedFindings=true";
		}
		if (branch != null) {
			link += "&issueBranch=" + UrlUtils.encodeQueryParameter(branch);
		}
		return link;
	}
}
