/*
 * Pins the badge and logo URLs of MelnevoLinkProvider, whose base here has no trailing slash, so
 * the expected links show that a "/" is inserted before each path.
 */
package com.melnevo.commons.links;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Tests the badge and logo links of {@link MelnevoLinkProvider}. */
class MelnevoLinkProviderTest {

	/** The provider under test. */
	private final MelnevoLinkProvider provider = new MelnevoLinkProvider("https://m.example.com");

	/** Tests the badge URLs. */
	@Test
	void badgeUrls() {
		// The three counts fill, in order, added, changed and removed.
		assertEquals("https://m.example.com/api/badges/findings/static?added=3&changed=1&removed=2",
				provider.createStaticFindingsBadgeUrl(3, 1, 2));
		assertEquals("https://m.example.com/api/badges/spec-items/static?affectedItems=4",
				provider.createStaticSpecItemsBadgeUrl(4));
		// Every expected test gap badge has format=assessment after the four counts; the ratio
		// 0.75 is written as it is.
		String tga = "https://m.example.com/api/badges/test-gap/static?ratio=0.75&testedChurn=6&untestedChange=1"
				+ "&untestedAddition=1&format=assessment";
		// A null incomplete-build text leaves that parameter out, and a text appends it last.
		assertEquals(tga, provider.createStaticTgaBadgeUrl(0.75, 6, 1, 1, null));
		assertEquals(tga + "&incompleteBuildText=partial", provider.createStaticTgaBadgeUrl(0.75, 6, 1, 1, "partial"));
		assertEquals("https://m.example.com/api/badges/commit-alerts/static?commitAlerts=5",
				provider.createStaticCommitAlertsBadgeUrl(5));
	}

	/** Tests that an empty base URL gives the placeholder host and that a trailing slash is not doubled. */
	@Test
	void baseUrl() {
		// An empty base gives a fixed placeholder host instead of a relative link.
		assertEquals("https://no-melnevo-base-url-configured-in-melnevo-server-options.com/images/notification-logo.png",
				new MelnevoLinkProvider("").createMelnevoNotificationLogoLink());
		// A base that already ends in "/" gets no second one.
		assertEquals("https://m.example.com/images/notification-logo.png",
				new MelnevoLinkProvider("https://m.example.com/").createMelnevoNotificationLogoLink());
	}

	/** Tests the logo links. */
	@Test
	void logoLinks() {
		assertEquals("https://m.example.com/images/melnevo-logo-gray-text-with-margin.svg",
				provider.createMelnevoLogoLink());
		assertEquals("https://m.example.com/images/melnevo-logo-gray-text-bitbucket.png",
				provider.createMelnevoLogoLinkForBitbucketServer());
		assertEquals("https://m.example.com/images/notification-logo.png", provider.createMelnevoNotificationLogoLink());
	}
}
