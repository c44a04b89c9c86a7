/*
 * Carries the data of a prepaid overview as mutable fields reached through getters and setters,
 * with no logic linking them. The auto top-up list starts empty rather than null, while the dates,
 * bundles and tile arrays stay null until set. Setters store the caller's list and arrays by
 * reference, and getters hand the same references back, so a change made through either side shows
 * up in this object.
 */
package nl.melbelia.mijnsimyo.model.prepaid.overview;

import java.util.ArrayList;
import java.util.Date;

import nl.melbelia.mijnsimyo.model.fixmetiles.FixMeTileDataModel;
import nl.melbelia.mijnsimyo.model.tiles.TileDataModel;

@Deprecated
public class OverviewPrepaidDataModel {
	
	/**
	 * These two separate timestamps share one declaration, and both are null until their setters
	 * run.
	 */
	private Date mainUpdatedAt,
	dataUpdatedAt;
	
	private float balance;
	/**
	 * This starts as an empty list so getAutoTopUps returns a list before any setter call.
	 * setAutoTopUps can still replace it with null.
	 */
	private ArrayList<AutoTopUps> autoTopUps = new ArrayList<AutoTopUps>();
	private boolean isPrepaid;
	
	private BundlePrepaid mutualBundle,
	dataBundle;
	
	/**
	 * Both tile arrays are null until set, so callers must check before reading their length or
	 * elements.
	 */
	private TileDataModel[] tiles;
	private FixMeTileDataModel[] fixMeTiles;
	
	private int unReadActivitiesTotal;
	private boolean discountTogetherDisabled;
	
	public Date getMainUpdatedAt() {
		return mainUpdatedAt;
	}

	public void setMainUpdatedAt(Date mainUpdatedAt) {
		this.mainUpdatedAt = mainUpdatedAt;
	}
	
	public Date getDataUpdatedAt() {
		return dataUpdatedAt;
	}

	public void setDataUpdatedAt(Date dataUpdatedAt) {
		this.dataUpdatedAt = dataUpdatedAt;
	}

	public float getBalance() {
		return balance;
	}

	public void setBalance(float balance) {
		this.balance = balance;
	}

	public ArrayList<AutoTopUps> getAutoTopUps() {
		return autoTopUps;
	}

	public void setAutoTopUps(ArrayList<AutoTopUps> autoTopUps) {
		this.autoTopUps = autoTopUps;
	}

	public void setPrepaid(boolean isPrepaid) {
		this.isPrepaid = isPrepaid;
	}
	
	public BundlePrepaid getMutualBundle() {
		return mutualBundle;
	}

	public void setMutualBundle(BundlePrepaid mutualBundle) {
		this.mutualBundle = mutualBundle;
	}

	public BundlePrepaid getDataBundle() {
		return dataBundle;
	}

	public void setDataBundle(BundlePrepaid dataBundle) {
		this.dataBundle = dataBundle;
	}

	public TileDataModel[] getTiles() {
		return tiles;
	}

	public void setTiles(TileDataModel[] tiles) {
		this.tiles = tiles;
	}
	
	public FixMeTileDataModel[] getFixMeTiles() {
		return fixMeTiles;
	}

	public void setFixMeTiles(FixMeTileDataModel[] fixMeTiles) {
		this.fixMeTiles = fixMeTiles;
	}
	
	public int getUnReadActivitiesTotal() {
		return unReadActivitiesTotal;
	}
	
	public void setUnReadActivitiesTotal(int unReadActiviesTotal) {
		this.unReadActivitiesTotal = unReadActiviesTotal;
	}

	public void setDiscountTogetherDisabled(boolean disabled){
		this.discountTogetherDisabled = disabled;
	}
	
	public boolean getDiscountTogetherDisabled(){
		return discountTogetherDisabled;
	}
}
