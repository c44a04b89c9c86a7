/*
 * Holds one automatic top-up setting as plain mutable fields with getters and setters. The type
 * picks one of two enum values, and nothing in the class checks the other fields against it or
 * links them to each other.
 */
package nl.melbelia.mijnsimyo.model.prepaid.overview;

import java.util.Date;

/**
 * Auto top up model object
 */
@Deprecated
public class AutoTopUps {

	private TypeAutoTop type;
	private int dayOfMonth;
	private float rechargeLimit;
	private float amount;
	private Date lastTopUpDate;
	
	/**
	 * There are only two kinds. Setting one clears or ignores no other field, so callers decide
	 * which values apply to each kind.
	 */
	public static enum TypeAutoTop{
		BALANCE,
		TIME
	}

	public TypeAutoTop getType() {
		return type;
	}

	public void setType(TypeAutoTop type) {
		this.type = type;
	}

	public int getDayOfMonth() {
		return dayOfMonth;
	}

	public void setDayOfMonth(int dayOfMonth) {
		this.dayOfMonth = dayOfMonth;
	}

	public float getRechargeLimit() {
		return rechargeLimit;
	}

	public void setRechargeLimit(float rechargeLimit) {
		this.rechargeLimit = rechargeLimit;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public Date getLastTopUpDate() {
		return lastTopUpDate;
	}

	public void setLastTopUpDate(Date lastTopUpDate) {
		this.lastTopUpDate = lastTopUpDate;
	}
	
}
