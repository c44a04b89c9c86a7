/*
 * Pairs a year with its invoice rows; InvoiceListAdapter shows the year as a header and the rows
 * under it.
 */
package nl.melbelia.mijnsimyo.model.postpaid.invoice;

import java.util.ArrayList;

public class InvoiceListGroup {
	private int year;
	private ArrayList<InvoiceListChild> children;

	public InvoiceListGroup(int year, ArrayList<InvoiceListChild> children) {
		this.year = year;
		this.children = children;
	}

	public int getYear() {
		return year;
	}
	
	public ArrayList<InvoiceListChild> getChildren() {
		return children;
	}
}
