/*
 * Holds one invoice's detail as plain fields that are filled one by one through setters and read
 * back through getters. Its categories form a tree of Category objects whose entries are
 * UsageEntry lists. The TAG_ constants are string keys, and TAG_API_PAYMENT_STATUS equals the
 * "apiPaymentStatus" field name that ApiPaymentStatus parses. Apart from categories, which the
 * constructor makes empty, every field keeps its Java default (null, 0 or false) until its setter
 * runs, so reading before setting returns those defaults.
 */
package nl.melbelia.mijnsimyo.model.postpaid.invoice;

import java.util.ArrayList;

import nl.melbelia.mijnsimyo.model.common.usage.UsageEntry;

public class InvoiceDetailDataModel {

	public static final String TAG_INVOICE_NUMBER = "invoiceNumber";
	public static final String TAG_INVOICE_ID = "invoiceID";
	/**
	 * TAG_TOTAL and TAG_CAT_TOTAL hold the same string "total"; they are told apart only by
	 * whether they apply to the invoice or to one category.
	 */
	public static final String TAG_TOTAL = "total";
    public static final String TAG_PAID = "amountAlreadyPaid";
	public static final String TAG_ADD_COSTS = "additionalCosts";
	public static final String TAG_TOTAL_INCL_COSTS = "totalInclAllCosts";
	public static final String TAG_DATE = "date";
	public static final String TAG_AVAILABLE_DATE = "availableDate";
	public static final String TAG_PROCESS_DATE = "processDate";
	public static final String TAG_DUE_DATE = "dueDate";
	public static final String TAG_CATEGORIES = "categories";
    public static final String TAG_NEXT_STEP_DATE = "nextStepDate";
    public static final String TAG_IS_OUTDATED = "isOutdated";
	public static final String TAG_IS_CONCEPT = "concept";
	public static final String TAG_API_PAYMENT_STATUS = "apiPaymentStatus";
	public static final String TAG_INFO_MESSAGE = "infoMessage";
	public static final String TAG_SHOW_PAYMENT_BUTTON = "showPaymentButton";

    // categories
    public static final String TAG_CAT_NAME = "name";
    public static final String TAG_CAT_TOTAL = "total";
    public static final String TAG_CAT_ITEMS = "items";

    private String invoiceNumber;
    private String invoiceID;
    private float total;
    private float amountAlreadyPaid;
    private float additionalCosts;
    private float totalInclAllCosts;
    private String date;
    private String infoMessage;
	private String availableDate;
    private String processDate;
	private String dueDate;
	private String nextStepDate;
	private boolean isConcept;
	private boolean showPaymentButton;
	/**
	 * Stays null until setApiPaymentStatus runs. A value from ApiPaymentStatus.ParseFromString is
	 * never null, since that method gives Undefined for a null or empty string.
	 */
	private ApiPaymentStatus apiPaymentStatus;
	private ArrayList<Category> categories;
    /**
     * Empty-list and failed-fetch flags, both false by default, matching the pair kept in
     * InvoiceDataModel.
     */
    private boolean isEmptyState;
    private boolean isDataError;

    /**
     * One node of the category tree: a name and total, nested subcategories, and the usage entries
     * directly under it.
     */
    public static class Category {
        private String name;
        private float total;
        private ArrayList<Category> categories;
        private ArrayList<UsageEntry> items;

        /**
         * Both lists start empty, so a leaf category has an empty categories list rather than null
         * until a setter replaces it.
         */
        public Category() {
            categories = new ArrayList<Category>();
            items = new ArrayList<UsageEntry>();
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getTotal() {
            return total;
        }

        public void setTotal(float total) {
            this.total = total;
        }

        public ArrayList<Category> getCategories() {
            return categories;
        }

        /**
         * Setters keep the given list reference, so later changes made through that list show up
         * here, and passing null replaces the empty default with null.
         */
        public void setCategories(ArrayList<Category> list) {
            categories = list;
        }

        public ArrayList<UsageEntry> getItems() {
            return items;
        }

        public void setItems(ArrayList<UsageEntry> items) {
            this.items = items;
        }
    }

    /**
     * Only categories is preset, so a fresh model reports an empty category list while its
     * strings, totals and status are still unset.
     */
    public InvoiceDetailDataModel() {
        categories = new ArrayList<Category>();
    }

	public ArrayList<Category> getCategories() {
        return categories;
    }

	public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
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

    public void setInvoiceID(String invoiceID) {
        this.invoiceID = invoiceID;
    }

    public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

    public String getAvailableDate() {
        return availableDate;
    }

    public void setAvailableDate(String availableDate) {
        this.availableDate = availableDate;
    }

    public String getProcessDate() {
        return processDate;
    }

    public void setProcessDate(String processDate) {
        this.processDate = processDate;
    }

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public float getTotal() {
		return total;
	}

	public void setTotal(float total) {
		this.total = total;
	}

    public float getAdditionalCosts() {
        return additionalCosts;
    }

    public void setAdditionalCosts(float additionalCosts) {
        this.additionalCosts = additionalCosts;
    }

    public float getTotalInclAllCosts() {
        return totalInclAllCosts;
    }

    public void setTotalInclAllCosts(float totalInclAllCosts) {
        this.totalInclAllCosts = totalInclAllCosts;
    }

    public float getAmountAlreadyPaid() {
        return amountAlreadyPaid;
    }

    public void setAmountAlreadyPaid(float amountAlreadyPaid) {
        this.amountAlreadyPaid = amountAlreadyPaid;
    }

    public boolean isEmptyState() {
        return isEmptyState;
    }

    /**
     * Named setIsEmptyState and setIsDataError here, while InvoiceDataModel uses setEmptyState and
     * setDataError for the same pair of flags.
     */
    public void setIsEmptyState(boolean isEmptyState) {
        this.isEmptyState = isEmptyState;
    }

    public boolean isDataError() {
        return isDataError;
    }

    public void setIsDataError(boolean isDataError) {
        this.isDataError = isDataError;
    }

	public boolean isConcept() {
		return isConcept;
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

	public boolean isShowPaymentButton() {
		return showPaymentButton;
	}

	public void setShowPaymentButton(boolean flag) {
		this.showPaymentButton = flag;
	}

	public String getInfoMessage() {
		return infoMessage;
	}

	public void setInfoMessage(String infoMessage) {
		this.infoMessage = infoMessage;
	}
}
