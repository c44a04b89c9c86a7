/*
 * Pairs the summary of the current bundle with the summary of an offered one so the two can be
 * compared side by side. Both start null and are set independently, and nothing here checks that
 * both are present.
 */
package nl.melbelia.mijnsimyo.model.postpaid.subscription.extension;

public class ExtensionComparisonDataModel {
	
	private ExtensionComparisonBundleSummary currentBundle;
	
	private ExtensionComparisonBundleSummary offeredBundle;

	public ExtensionComparisonBundleSummary getCurrentBundle() {
		return currentBundle;
	}

	public void setCurrentBundle(ExtensionComparisonBundleSummary currentBundle) {
		this.currentBundle = currentBundle;
	}

	public ExtensionComparisonBundleSummary getOfferedBundle() {
		return offeredBundle;
	}

	public void setOfferedBundle(ExtensionComparisonBundleSummary offeredBundle) {
		this.offeredBundle = offeredBundle;
	}
}
