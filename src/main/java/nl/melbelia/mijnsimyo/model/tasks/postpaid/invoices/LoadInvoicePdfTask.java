package nl.melbelia.mijnsimyo.model.tasks.postpaid.invoices;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.postpaid.invoice.InvoiceDataModel;
import nl.melbelia.mijnsimyo.model.tasks.common.LoadDataTask;
import nl.melbelia.mijnsimyo.utils.JSONClient;
import nl.melbelia.mijnsimyo.utils.Utils;

import org.json.JSONException;

/**
 * Downloads one invoice's PDF as Base64 text and keeps it in the shared invoice list model.
 */
public class LoadInvoicePdfTask extends LoadDataTask {

    public static final String TAG = "LoadInvoicePdfTask";

    private String invoiceNumber;

    /**
     * control constructor
     * @param context
     * @param listener
     * @param invoiceNumber invoice number for which invoice PDF contents are obtained
     */
    public LoadInvoicePdfTask(Context context, OnDataLoadedListener listener, String invoiceNumber) {
        super(context, listener, true);
        this.invoiceNumber = invoiceNumber;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        loadData();
        return null;
    }

    @Override
    protected int requestData(JSONClient client, String sessionID) throws IOException, JSONException {
        return client.requestInvoiceDetailPDF(this.invoiceNumber, sessionID);
    }

    @Override
    protected void processResponse(JSONClient client) throws JSONException {
        // process data

        try {
            // Exception is caught broadly, so any failure here, not only JSON errors, is reported
            // as DATA_ERROR.
            AppFacade facade = AppFacade.getInstance(this.listener.getActivity());

            InvoiceDataModel model = facade.getInvoiceDataModel();

            // The Base64 text is decoded to the PDF bytes, which replace the previously stored PDF.
            String pdfBase64Data = client.getResponseInvoiceDetail();
            // save the data in the invoice model
            model.setCurrentBase64PDF(Utils.Base64ToBytes(pdfBase64Data));
            // notify data visualiser that a pdf detail is downloaded and saved
            this.listener.onDataLoaded(TAG, BaseFragment.ErrorType.NO_ERROR);
        } catch (Exception e) {
            // notify data visualiser that the download pdf was unsuccessful
            this.listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
            Log.e(TAG, "ERROR parsing invoice PDF: " + e.getMessage());
        }
    }

}
