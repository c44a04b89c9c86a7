/*
 * Holds one invoice row as the year-grouped list shows it: the amount, month, payment status,
 * identifiers, date strings and flags. InvoiceListAdapter reads the total, month, concept and
 * outdated flags, status, process and available dates, and the invoice number to build each row.
 * Every field is set through the constructor, and all of them except isOutdated can also be
 * changed with a setter.
 */
package nl.melbelia.mijnsimyo.model.postpaid.invoice;

public class InvoiceListChild {
	private float total;
	/**
	 * The adapter passes this value to Utils.GetMonthName to get the month's name.
	 */
	private int month;
	private String invoiceNumber;
	private String invoiceID;
	/**
	 * Dates are kept as strings, and the adapter parses them with Utils.convertStringtoCalendar
	 * only when it displays them.
	 */
	private String processDate;
    private String availableDate;
    private String nextStepDate;
	private String pdf;
	private boolean isConcept;
    private boolean isOutdated;
	private ApiPaymentStatus apiPaymentStatus;

	/**
	 * The status comes third, before the identifiers, so the order differs from the field order.
	 * The seven String parameters must be passed in exactly this order, because the compiler
	 * cannot tell them apart.
	 */
	public InvoiceListChild(float total, int month, ApiPaymentStatus apiPaymentStatus,
                            String invoiceNumber, String invoiceId,
                            String processDate, String availableDate, String nextStepDate,
                            String pdf, boolean isConcept, boolean isOutdated) {
		this.total = total;
		this.month = month;
		this.invoiceNumber = invoiceNumber;
		this.invoiceID = invoiceId;
		this.processDate = processDate;
        this.availableDate = availableDate;
        this.nextStepDate = nextStepDate;
		this.pdf = pdf;
		this.isConcept = isConcept;
        this.isOutdated = isOutdated;
		this.apiPaymentStatus = apiPaymentStatus;
	}

	public float getTotal() {
		return total;
	}
	
	public void setTotal(float total) {
		this.total = total;
	}
	
	public int getMonth() {
		return month;
	}
	
	public void setMonth(int month) {
		this.month = month;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

    public String getInvoiceID() {
        return invoiceID;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceID = invoiceId;
    }

	public String getPdf() {
		return pdf;
	}

	public void setPdf(String pdf) {
		this.pdf = pdf;
	}

    public String getProcessDate() {
        return processDate;
    }

    public void setProcessDate(String processDate) {
        this.processDate = processDate;
    }

    public String getAvailableDate() {
        return availableDate;
    }

    public void setAvailableDate(String availableDate) {
        this.availableDate = availableDate;
    }

	public boolean isConcept() {
		return isConcept;
	}

    public boolean isOutdated() {
        return isOutdated;
    }

	public void setIsConcept(boolean concept) {
		isConcept = concept;
	}

    public String getNextStepDate() {
        return nextStepDate;
    }

    public void setNextStepDate(String nextStepDate) {
        this.nextStepDate = nextStepDate;
    }

	public ApiPaymentStatus getApiPaymentStatus() {
		return apiPaymentStatus;
	}

	public void setApiPaymentStatus(ApiPaymentStatus apiPaymentStatus) {
		this.apiPaymentStatus = apiPaymentStatus;
	}
}
