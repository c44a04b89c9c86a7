/*
 * Holds five cost amounts as floats, with plain getters and setters. totalCost is stored as given
 * and is never computed from the other four, so callers must keep it consistent themselves. Both
 * the five-argument constructor and set(CurrentCosts) go through the five-argument set, which
 * assigns each field in turn through its setter.
 */
package nl.melbelia.mijnsimyo.model;

public class CurrentCosts {
	private float bundleCosts;
	private float outsideBundleCosts;
	private float additionalCosts;
	private float discount;
	private float totalCost;
	
	public float getBundleCosts() {
		return bundleCosts;
	}
	public void setBundleCosts(float bundleCosts) {
		this.bundleCosts = bundleCosts;
	}
	public float getOutsideBundleCosts() {
		return outsideBundleCosts;
	}
	public void setOutsideBundleCosts(float outsideBundleCosts) {
		this.outsideBundleCosts = outsideBundleCosts;
	}
	public float getAdditionalCosts() {
		return additionalCosts;
	}
	public void setAdditionalCosts(float additionalCosts) {
		this.additionalCosts = additionalCosts;
	}
	public float getDiscount() {
		return discount;
	}
	public void setDiscount(float discount) {
		this.discount = discount;
	}
	public float getTotalCost() {
		return totalCost;
	}
	public void setTotalCost(float totalCost) {
		this.totalCost = totalCost;
	}
	
	/**
	 * Leaves every amount at 0.0f.
	 */
	public CurrentCosts() { }
	
	public CurrentCosts(float bundleCosts, float outsideBundleCosts, 
			float additionalCosts, float discount, float totalCost) {
		this.set(bundleCosts, outsideBundleCosts, additionalCosts, discount, totalCost);
	}
	
	public void set(float bundleCosts, float outsideBundleCosts, 
			float additionalCosts, float discount, float totalCost) {
		setBundleCosts(bundleCosts);
		setOutsideBundleCosts(outsideBundleCosts);
		setAdditionalCosts(additionalCosts);
		setDiscount(discount);
		setTotalCost(totalCost);
	}
	
	/**
	 * Copies the values field by field from another instance, so later changes to either instance
	 * do not affect the other. A null argument throws NullPointerException.
	 */
	public void set(CurrentCosts currentCosts) {
		this.set(currentCosts.getBundleCosts(), currentCosts.getOutsideBundleCosts(),
				currentCosts.getAdditionalCosts(), currentCosts.getDiscount(),
				currentCosts.getTotalCost());
	}
}
