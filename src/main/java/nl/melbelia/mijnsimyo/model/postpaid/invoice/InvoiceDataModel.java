package nl.melbelia.mijnsimyo.model.postpaid.invoice;

import java.util.ArrayList;

/**
 * State of the invoice list screen: invoices grouped by year, the PDF bytes being shown, and the
 * empty and error flags.
 */
public class InvoiceDataModel {

    /**
     * JSON key of the result field.
     */
    public static final String TAG_RESULT = "result";

    /**
     * Contains all invoice items, grouped by year.
     */
    private ArrayList<InvoiceListGroup> listInvoices;

    /**
     * Currently displayed invoice as base64 binary data.
     */
    private byte[] currentBase64PDF;

    /**
     * Whether invoices list is empty or not.
     */
    private boolean isEmptyState;

    /**
     * Whether new data is failed to retrieve or not.
     */
    private boolean isDataError;

    /**
     * Gets all invoice items as list.
     * @return List containing grouped invoices.
     */
    public ArrayList<InvoiceListGroup> getListInvoices() {
        return listInvoices;
    }

    /**
     * Sets all invoice items to list.
     * @param list Actual invoice items to set.
     */
    public void setListInvoices(ArrayList<InvoiceListGroup> list) {
        // Stored by reference, so the adapter built on this list sees later changes to it.
        listInvoices = list;
    }

    /**
     * Gets currently displayed invoice as binary data.
     * @return Binary data.
     */
    public byte[] getCurrentBase64PDF() {
        // Returns the stored array itself, so changes made by the caller alter the model.
        return currentBase64PDF;
    }

    /**
     * Sets currently displayed invoice as binary data to show.
     * @param base64Data Binary data.
     */
    public void setCurrentBase64PDF(byte[] base64Data) {
        currentBase64PDF = base64Data;
    }

    /**
     * Whether there are invoice list is empty or not.
     * @return Whether there are invoice list is empty or not.
     */
    public boolean isEmptyState() {
        return isEmptyState;
    }

    /**
     * Set whether there are invoice list is empty or not.
     */
    public void setEmptyState(boolean isEmptyState) {
        this.isEmptyState = isEmptyState;
    }

    /**
     * Whether new data is failed to retrieve or not.
     */
    public boolean isDataError() {
        return isDataError;
    }

    /**
     * Sets whether new data is failed to retrieve or not.
     * @param isDataError Whether new data is failed to retrieve or not.
     */
    public void setDataError(boolean isDataError) {
        this.isDataError = isDataError;
    }
}
