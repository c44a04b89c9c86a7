package nl.melbelia.mijnsimyo.model.prepaid.overview;

import java.util.Date;

/**
 * Prepaid bundle model object (the mutual or the data bundle of the prepaid overview). initial is
 * the total of the bundle and used what is spent of it, both in unit.
 */
@Deprecated
public class BundlePrepaid {

	private boolean subscribed;
	private String title;
	private float initial;
	private float used;
	private String unit;
	private boolean autoExtend;
	private Date startDate;
	private Date endDate;
	private Date updateAt;
	private boolean unlimited;

	public void setSubscribed(boolean subscribed) {
		this.subscribed = subscribed;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public float getInitial() {
		return initial;
	}

	public void setInitial(float initial) {
		this.initial = initial;
	}

	public float getUsed() {
		return used;
	}

	public void setUsed(float used) {
		this.used = used;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setAutoExtend(boolean autoExtend) {
		this.autoExtend = autoExtend;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * Null when the bundle was never used.
	 */
	public Date getUpdateAt() {
		return updateAt;
	}

	public void setUpdateAt(Date updateAt) {
		this.updateAt = updateAt;
	}

	public void setUnlimited(boolean unlimited) {
		this.unlimited = unlimited;
	}
}
