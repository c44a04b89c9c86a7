/*
 * Fetches the postpaid invoice list, optionally bypassing the cache, and turns it into year groups
 * stored in the shared InvoiceDataModel. requestData sends the request with the session ID and the
 * disableCache flag. processResponse reads the client's stored response and walks the result array
 * from last to first. It opens a new InvoiceListGroup whenever an entry's year differs from the
 * previous entry's. The finished list replaces the model's list before the listener hears NO_ERROR
 * or EMPTY_STATE, and any parse failure reports DATA_ERROR instead.
 */
package nl.melbelia.mijnsimyo.model.tasks.postpaid.invoices;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;

import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.postpaid.invoice.ApiPaymentStatus;
import nl.melbelia.mijnsimyo.model.postpaid.invoice.InvoiceDataModel;
import nl.melbelia.mijnsimyo.model.postpaid.invoice.InvoiceListChild;
import nl.melbelia.mijnsimyo.model.postpaid.invoice.InvoiceListGroup;
import nl.melbelia.mijnsimyo.model.tasks.common.LoadDataTask;
import nl.melbelia.mijnsimyo.utils.JSONClient;
import nl.melbelia.mijnsimyo.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadDataInvoiceTask extends LoadDataTask {

    public static final String TAG = "LoadDataInvoiceTask";

    // to force a full reload
    private boolean disableCache;

    public LoadDataInvoiceTask(Context context, OnDataLoadedListener listener, boolean disableCache) {
        super(context, listener, true);
        this.disableCache = disableCache;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        loadData();
        return null;
    }

    @Override
    protected void onCancelled() {
        // Cancellation is reported as DATA_ERROR under this task's TAG, so the listener still gets
        // a callback when no response is processed.
        super.onCancelled();
        // notify the controller that data fetching is cancelled
        this.listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
    }

    @Override
    protected int requestData(JSONClient client, String sessionID) throws IOException, JSONException {
        // disableCache is forwarded to the client unchanged, and the client's int result is
        // returned as is.
        return client.requestInvoice(sessionID, this.disableCache);
    }

    @Override
    protected void processResponse(JSONClient client) throws JSONException {

        AppFacade facade = AppFacade.getInstance(this.listener.getActivity());

        InvoiceDataModel model = facade.getInvoiceDataModel();
        // listInvoices gets one group per run of same-year invoices. invoicesWithinSameYear is
        // replaced whenever a new group starts, so each group keeps its own child list.
        ArrayList<InvoiceListGroup> listInvoices = new ArrayList<>();
        ArrayList<InvoiceListChild> invoicesWithinSameYear = new ArrayList<>();

        try {
            // fetch the JSON object, resolve it for errors and show toasts if necessary
            JSONObject resultObj = this.resolveResponseAndNotify(this.context, client.getResponseInvoice());
            JSONArray invoiceArray = resultObj.getJSONArray("result");
            // do only if length > 0
            if (invoiceArray.length() > 0) {
                // Starting at 0 makes the first invoice open a group for any nonzero year.
                int lastSeenYear = 0;
                // Walks backwards, so groups and children come out in the reverse of the server's
                // order. For example, entries dated Mar 2022, Jan 2023 and Feb 2023 become group
                // 2023 [Feb, Jan], then group 2022 [Mar].
                for (int i = invoiceArray.length() - 1; i >= 0; i--) {
                    JSONObject oneObj = invoiceArray.getJSONObject(i);
                    Calendar resultCalendar = Utils.convertStringtoCalendar(oneObj.getString("date"));
                    int year = resultCalendar.get(Calendar.YEAR);
                    // Calendar.MONTH is zero-based, so a January invoice stores month 0 in its
                    // child.
                    int month = resultCalendar.get(Calendar.MONTH);
                    float total = (float) oneObj.getDouble("total");
                    String invoiceNumber = oneObj.getString("invoiceNumber");
                    String invoiceID = oneObj.optString("invoiceID", "");
                    String processDate = oneObj.getString("processDate");
                    String availableDate = oneObj.getString("availableDate");
                    String nextStepDate = oneObj.getString("nextStepDate");
                    boolean concept = oneObj.getBoolean("concept");
                    boolean isOutdated = oneObj.optBoolean("isOutdated", false);
                    // optString without a default yields an empty string when the key is missing,
                    // and that value goes to ParseFromString.
                    ApiPaymentStatus paymentStatus = ApiPaymentStatus.ParseFromString(oneObj.optString("apiPaymentStatus"));

                    // The year is compared only with the previous entry, so grouping relies on
                    // invoices of one year being adjacent in the array.
                    if (year != lastSeenYear) {
                        invoicesWithinSameYear = new ArrayList<>();
                        // The group holds the same list object that later children are added to,
                        // so children added after the group is created still land in it.
                        InvoiceListGroup listGroup = new InvoiceListGroup(year, invoicesWithinSameYear);
                        listInvoices.add(listGroup);
                        lastSeenYear = year;
                    }

                    InvoiceListChild listChild = new InvoiceListChild(total, month, paymentStatus, invoiceNumber, invoiceID, processDate, availableDate, nextStepDate, "", concept, isOutdated);
                    invoicesWithinSameYear.add(listChild);
                }
            }

            // Reached only after the whole array parsed, so a JSON or date failure leaves the
            // previously stored list in place.
            model.setListInvoices(listInvoices);

            // An empty result array stores an empty list and reports EMPTY_STATE rather than an
            // error.
            if (listInvoices.size() == 0) {
                this.listener.onDataLoaded(TAG, BaseFragment.ErrorType.EMPTY_STATE);
            } else {
                this.listener.onDataLoaded(TAG, BaseFragment.ErrorType.NO_ERROR);
            }

        } catch (JSONException e) {
            this.listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
            Log.e(TAG, "JSON ERROR when parsing invoices: " + e.getMessage());
        } catch (ParseException e) {
            this.listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
            Log.e(TAG, "DATE PARSING ERROR when parsing invoices: " + e.getMessage());
        }
    }

}
