/*
 * Holds what one side of an extension comparison shows: a title, up to three bundles (voice, data
 * and unlimited SMS), and a combined recurring price. It is a plain mutable bean, and each field
 * stays null or 0 until its setter is called.
 */
package nl.melbelia.mijnsimyo.model.postpaid.subscription.extension;

import nl.melbelia.mijnsimyo.model.postpaid.subscription.Bundle;

public class ExtensionComparisonBundleSummary {

	private String title;

	private Bundle voiceBundle;

	private Bundle dataBundle;
	
	private Bundle smsUnlimitedBundle;

	/**
	 * A single float holds the sum for all bundles, so a price such as 12.50 is stored only
	 * approximately.
	 */
	private float totalRecurrentPrice;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Bundle getVoiceBundle() {
		return voiceBundle;
	}

	public void setVoiceBundle(Bundle voiceBundle) {
		this.voiceBundle = voiceBundle;
	}

	public Bundle getDataBundle() {
		return dataBundle;
	}

	public void setDataBundle(Bundle dataBundle) {
		this.dataBundle = dataBundle;
	}

	public Bundle getSmsUnlimitedBundle() {
		return smsUnlimitedBundle;
	}

	public void setSmsUnlimitedBundle(Bundle smsUnlimitedBundle) {
		this.smsUnlimitedBundle = smsUnlimitedBundle;
	}

	public float getTotalRecurrentPrice() {
		return totalRecurrentPrice;
	}

	public void setTotalRecurrentPrice(float totalRecurrentPrice) {
		this.totalRecurrentPrice = totalRecurrentPrice;
	}
}
