/*
 * Pins the project links of MelnevoProjectLinkProvider for the ID "my project/x", which must stay
 * one path segment, "my%20project%2Fx". Spaces become %20 in paths but "+" in query values.
 */
package com.melnevo.commons.links;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.conqat.engine.index.shared.CommitDescriptor;
import org.conqat.engine.index.shared.MergeRequestIdentifier;
import org.conqat.engine.index.shared.PublicProjectId;
import org.junit.jupiter.api.Test;

/** Tests the project links of {@link MelnevoProjectLinkProvider}. */
class MelnevoProjectLinkProviderTest {

	/** The provider under test, for a project ID that needs encoding. */
	private final MelnevoProjectLinkProvider provider = new MelnevoProjectLinkProvider("https://m.example.com/",
			new PublicProjectId("my project/x"));

	/** Tests the delta perspective link with and without merge request mode. */
	@Test
	void deltaPerspectiveLink() {
		// A fixed timestamp is written as a number, "main%3A1700000000000", while latestOnBranch
		// below gives "HEAD" and the branch's "/" becomes %2F.
		CommitDescriptor first = new CommitDescriptor("main", 1700000000000L);
		CommitDescriptor last = CommitDescriptor.latestOnBranch("feature/a");
		String link = "https://m.example.com/delta/findings/my%20project%2Fx?from=main%3A1700000000000"
				+ "&to=feature%2Fa%3AHEAD";
		assertEquals(link, provider.createDeltaPerspectiveLink(first, last, false));
		// true appends showMergeFindings=true, while false leaves the parameter out rather than
		// writing false.
		assertEquals(link + "&showMergeFindings=true", provider.createDeltaPerspectiveLink(first, last, true));
	}

	/** Tests the merge request and task links. */
	@Test
	void mergeRequestAndTaskLinks() {
		assertEquals("https://m.example.com/activity/merge-requests/my%20project%2Fx/12%2F3",
				provider.createMergeRequestDetailsLink(new MergeRequestIdentifier("12/3")));
		// The task and issue links, unlike the others, keep a "/" between the project and the "?".
		assertEquals("https://m.example.com/qualitycontrol/tasks/my%20project%2Fx/?id=7", provider.createTaskDetailLink(7));
	}

	/** Tests the issue perspective link with a branch and the hide flag, and with a null branch. */
	@Test
	void issuePerspectiveLink() {
		// The "&" inside "ISS 1&2" is escaped to %26 so it cannot end the id value early.
		String link = "https://m.example.com/activity/issues/my%20project%2Fx/?action=view&id=ISS+1%262";
		assertEquals(link + "&hideResolvedFindings=true&issueBranch=feature%2Fa+b",
				provider.createIssuePerspectiveLink("ISS 1&2", "feature/a b", true));
		// A null branch and a false flag both leave their parameters out.
		assertEquals(link, provider.createIssuePerspectiveLink("ISS 1&2", null, false));
	}
}
