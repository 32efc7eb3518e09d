/*
 * Pins the exact URLs of MelnevoCommitLinkProvider for project "p" through two providers: one is
 * bound to commit dev at timestamp 42 and the other has a null commit. Each test checks both, so
 * what varies is whether a "t" parameter appears and which commit it names.
 */
package com.melnevo.commons.links;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.conqat.engine.index.shared.CommitDescriptor;
import org.conqat.engine.index.shared.PublicProjectId;
import org.conqat.lib.commons.region.LineBasedRegion;
import org.conqat.lib.commons.region.OffsetBasedRegion;
import org.junit.jupiter.api.Test;

/** Tests the commit-specific links of {@link MelnevoCommitLinkProvider}. */
class MelnevoCommitLinkProviderTest {

	/** The project's base link. */
	private static final String BASE = "https://m.example.com/";

	/** A provider for a fixed commit. */
	private final MelnevoCommitLinkProvider withCommit = new MelnevoCommitLinkProvider(BASE, new PublicProjectId("p"),
			new CommitDescriptor("dev", 42));

	/** A provider without a commit. */
	private final MelnevoCommitLinkProvider withoutCommit = new MelnevoCommitLinkProvider(BASE,
			new PublicProjectId("p"), null);

	/** Tests that a finding link shows the head of the commit's branch, and no "t" without a commit. */
	@Test
	void findingsDetailLink() {
		// The finding link names dev:HEAD, not dev:42, so it ignores the commit's timestamp; the
		// ID "F 1" is form-escaped to "F+1".
		assertEquals(BASE + "findings/details/p?id=F+1&t=dev%3AHEAD", withCommit.createFindingsDetailLink("F 1"));
		assertEquals(BASE + "findings/details/p?id=F+1", withoutCommit.createFindingsDetailLink("F 1"));
	}

	/** Tests the commit details and commit alert links; a null commit gives no option string. */
	@Test
	void commitLinks() {
		// Commit details keep the timestamp 42, and without a commit the link has no "?" at all.
		assertEquals(BASE + "activity/details/p?t=dev%3A42", withCommit.createCommitDetailsLink());
		assertEquals(BASE + "activity/details/p", withoutCommit.createCommitDetailsLink());
		// The alert link uses only its argument: main:7 appears on the provider without a commit,
		// and a null argument drops "t" even where the provider holds dev:42.
		assertEquals(BASE + "activity/details/p?t=main%3A7",
				withoutCommit.createCommitAlertDetailsLink(new CommitDescriptor("main", 7)));
		assertEquals(BASE + "activity/details/p", withCommit.createCommitAlertDetailsLink(null));
	}

	/** Tests the test gap link, which shows the head of the commit's branch, and no "t" without a commit. */
	@Test
	void testGapDetailsLink() {
		// "src/A.java" becomes one escaped path segment, and "t" comes before
		// "selection=char-120-340".
		assertEquals(BASE + "metrics/code/p/src%2FA.java?t=dev%3AHEAD&selection=char-120-340",
				withCommit.createTestGapDetailsLink("src/A.java", 120, 340));
		assertEquals(BASE + "metrics/code/p/A.java?selection=char-120-340",
				withoutCommit.createTestGapDetailsLink("A.java", 120, 340));
	}

	/** Tests file links to offset and line regions, with and without a commit. */
	@Test
	void linksToFile() {
		// An offset region is marked with "char-", while the line regions below give just "10-20".
		assertEquals(BASE + "metrics/code/p/src%2FA.java?t=dev%3A42&selection=char-5-9",
				withCommit.createLinkToFile("src/A.java", new OffsetBasedRegion(5, 9)));
		assertEquals(BASE + "metrics/code/p/src%2FA.java?t=dev%3A42&selection=10-20",
				withCommit.createLinkToFile("src/A.java", new LineBasedRegion(10, 20)));
		assertEquals(BASE + "metrics/code/p/A.java?selection=10-20",
				withoutCommit.createLinkToFile("A.java", new LineBasedRegion(10, 20)));
	}
}
