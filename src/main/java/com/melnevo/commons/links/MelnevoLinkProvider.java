package com.melnevo.commons.links;

import org.checkerframework.checker.nullness.qual.Nullable;
import org.conqat.lib.commons.net.UrlUtils;
import org.conqat.lib.commons.string.StringUtils;

/**
 * Base class for a provider of links into the associated Melnevo instance.
 * Extend this class as necessary to add additional link methods.
 */
public class MelnevoLinkProvider {

	/**
	 * Always ends with "/", so callers append relative paths such as "api/..." without adding a
	 * separator.
	 */
	protected final String baseUrl;

	public MelnevoLinkProvider(String baseUrl) {
		// An empty base URL is replaced by a placeholder host whose name states the missing
		// setting. Links stay absolute and reveal the missing setting when opened.
		if (StringUtils.isEmpty(baseUrl)) {
			baseUrl = "https://no-melnevo-base-url-configured-in-melnevo-server-options.com";
		}
		// Ensure base URL ends with a trailing slash
		this.baseUrl = StringUtils.ensureEndsWith(baseUrl, "/");
	}

	/**
	 * Create static URL to a Melnevo static findings badge.
	 *
	 * @param addedFindings         Number of added findings.
	 * @param inChangedCodeFindings Number of findings in changed code.
	 * @param removedFindings       Number of removed findings.
	 */
	public String createStaticFindingsBadgeUrl(int addedFindings, int inChangedCodeFindings,
			int removedFindings) {
		String badgeServiceUrl = "api/badges/findings/static";
		// Counts are appended as they are, e.g. 3, 1 and 2 give "?added=3&changed=1&removed=2".
		return baseUrl + badgeServiceUrl + "?added=" + addedFindings +
				"&changed=" + inChangedCodeFindings + "&removed=" + removedFindings;
	}

	/**
	 * Create static URL to a Melnevo static specification items badge.
	 *
	 * @param affectedSpecItems Number of specification items which are "affected" by the change.
	 */
	public String createStaticSpecItemsBadgeUrl(int affectedSpecItems) {
		String badgeServiceUrl = "api/badges/spec-items/static";
		return baseUrl + badgeServiceUrl + "?affectedItems=" + affectedSpecItems;
	}

	/**
	 * Create static URL to a Melnevo static TGA (Test Gap Analysis) badge.
	 *
	 * @param ratio                      Ratio of tested churn.
	 * @param testedChurn                Amount of tested new and modified methods.
	 * @param untestedChange             Amount of untested modified methods.
	 * @param untestedAddition           Amount of untested new methods.
	 * @param incompleteBuildWarningText Optional warning text shown in the badge for an incomplete build.
	 */
	public String createStaticTgaBadgeUrl(double ratio, int testedChurn, int untestedChange,
			int untestedAddition, @Nullable String incompleteBuildWarningText) {
		String badgeServiceUrl = "api/badges/test-gap/static";
		// ratio uses Java's double-to-string form, e.g. 0.75 gives "ratio=0.75"; format=assessment
		// is always sent.
		String staticTgaBadgeUrl = baseUrl + badgeServiceUrl + "?ratio=" + ratio +
				"&testedChurn=" + testedChurn + "&untestedChange=" + untestedChange +
				"&untestedAddition=" + untestedAddition + "&format=assessment";
		// The warning parameter is added only when the text is non-empty.
		if (!StringUtils.isEmpty(incompleteBuildWarningText)) {
			staticTgaBadgeUrl += "&incompleteBuildText=" + UrlUtils.encodeQueryParameter(incompleteBuildWarningText);
		}
		return staticTgaBadgeUrl;
	}

	/**
	 * Creates a static URL for the number of commit alerts badge. Melnevo can display such a badge containing the
	 * current number of commit alerts of a project.
	 *
	 * @param commitAlerts number of commitAlerts.
	 */
	public String createStaticCommitAlertsBadgeUrl(int commitAlerts) {
		String badgeServiceUrl = "api/badges/commit-alerts/static";
		return baseUrl + badgeServiceUrl + "?commitAlerts=" + commitAlerts;
	}

	/**
	 * Create link to Melnevo's logo.
	 */
	public String createMelnevoLogoLink() {
		return baseUrl + "images/melnevo-logo-gray-text-with-margin.svg";
	}

	/**
	 * Create link to Melnevo's logo for use on Bitbucket Server.
	 */
	public String createMelnevoLogoLinkForBitbucketServer() {
		return baseUrl + "images/melnevo-logo-gray-text-bitbucket.png";
	}

	/**
	 * Create link to Melnevo's notification icon.
	 */
	public String createMelnevoNotificationLogoLink() {
		return baseUrl + "images/notification-logo.png";
	}

}
