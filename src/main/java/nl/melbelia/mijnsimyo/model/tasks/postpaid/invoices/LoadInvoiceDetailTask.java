/*
 * Loads the detail of one postpaid invoice by its number and writes it into the shared
 * InvoiceDetailDataModel held by AppFacade. requestData sends the invoice number with the session
 * ID. processResponse copies the header fields one by one, then builds a category tree.
 * parseCategories recurses into nested category arrays, and parseItems turns each item into a
 * UsageEntry through LoadDayUsageTask.parseUsageEntry. A malformed part makes the helpers return
 * null, which processResponse turns into a JSONException so a single catch reports DATA_ERROR.
 * Otherwise the listener gets NO_ERROR, or EMPTY_STATE when there are no categories.
 */
package nl.melbelia.mijnsimyo.model.tasks.postpaid.invoices;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.common.usage.UsageEntry;
import nl.melbelia.mijnsimyo.model.postpaid.invoice.ApiPaymentStatus;
import nl.melbelia.mijnsimyo.model.postpaid.invoice.InvoiceDetailDataModel;
import nl.melbelia.mijnsimyo.model.tasks.common.LoadDataTask;
import nl.melbelia.mijnsimyo.model.tasks.common.usage.LoadDayUsageTask;
import nl.melbelia.mijnsimyo.utils.JSONClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadInvoiceDetailTask extends LoadDataTask {

    public static final String TAG = "LoadInvoiceDetailTask";

    /**
     * Set once by the constructor and sent unchanged to requestPostpaidInvoiceDetail.
     */
    private String invoiceNumber;

    /**
     * control constructor
     * @param context
     * @param listener
     * @param invoiceNumber invoice number for which invoice details are obtained
     */
    public LoadInvoiceDetailTask(Context context, OnDataLoadedListener listener, String invoiceNumber) {
        super(context, listener, true);
        this.invoiceNumber = invoiceNumber;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        loadData();
        return null;
    }

    @Override
    protected void onCancelled() {
        // Cancellation is reported as DATA_ERROR under this task's TAG, so the listener is still
        // called back.
        super.onCancelled();
        // notify the controller that data fetching is cancelled
        this.listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
    }

    @Override
    protected int requestData(JSONClient client, String sessionID) throws IOException, JSONException {
        return client.requestPostpaidInvoiceDetail(sessionID, this.invoiceNumber);
    }

    @Override
    protected void processResponse(JSONClient client) throws JSONException {
        // process data

        AppFacade facade = AppFacade.getInstance(this.listener.getActivity());

        // The model is updated in place as each field is read. If a later field or the categories
        // fail, the model holds the new header fields mixed with older values such as the previous
        // categories.
        InvoiceDetailDataModel model = facade.getInvoiceDetailDataModel();

        try {
            // fetch the JSON object, resolve it for errors and show toasts if necessary
            JSONObject responseObject = this.resolveResponseAndNotify(this.context, client.getPostpaidResponseInvoiceDetail());
            // isNull is true for a missing key or a JSON null. Testing it first stores a real null
            // instead of letting getString fail on a missing key or return the text "null".
            if (responseObject.isNull("invoiceNumber"))
                model.setInvoiceNumber(null);
            else
                model.setInvoiceNumber(responseObject.getString("invoiceNumber"));
            // A missing invoiceID becomes an empty string. The date and amount fields below use
            // get methods, so any one of them missing makes the whole load fail.
            model.setInvoiceID(responseObject.optString("invoiceID", ""));
            model.setDate(responseObject.getString("date"));
            model.setAvailableDate(responseObject.getString("availableDate"));
            model.setProcessDate(responseObject.getString("processDate"));
            model.setDueDate(responseObject.getString("dueDate"));
            model.setNextStepDate(responseObject.getString("nextStepDate"));
            model.setTotal((float) responseObject.getDouble("total"));
            model.setAdditionalCosts((float) responseObject.getDouble("additionalCosts"));
            model.setTotalInclAllCosts((float) responseObject.getDouble("totalInclAllCosts"));
            model.setAmountAlreadyPaid((float) responseObject.getDouble("amountAlreadyPaid"));
            // optString without a default gives an empty string when the status is absent.
            model.setApiPaymentStatus(ApiPaymentStatus.ParseFromString(responseObject.optString("apiPaymentStatus")));
            // A missing or JSON-null infoMessage is stored as null rather than as text.
            model.setInfoMessage(responseObject.isNull("infoMessage") ? null : responseObject.optString("infoMessage"));
            // optBoolean without a default gives false when the flag is absent.
            model.setShowPaymentButton(responseObject.optBoolean("showPaymentButton"));

            JSONArray categoryArray = responseObject.getJSONArray("categories");
            ArrayList<InvoiceDetailDataModel.Category> categories = parseCategories(categoryArray);
            // A null means some category or item anywhere in the tree failed to parse. Throwing
            // sends it to the catch below, so the listener sees DATA_ERROR and the stored
            // categories are not replaced.
            if (categories == null) {
                throw new JSONException("malformed categories");
            }

            model.setCategories(categories);

            // Only top-level categories are counted. An empty array gives EMPTY_STATE even though
            // the header fields were already stored.
            if (categories.size() == 0) {
                this.listener.onDataLoaded(TAG, BaseFragment.ErrorType.EMPTY_STATE);
            } else {
                this.listener.onDataLoaded(TAG, BaseFragment.ErrorType.NO_ERROR);
            }

        } catch (JSONException e) {
            this.listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
            Log.e(TAG, "ERROR parsing invoices: " + e.getMessage());
        }
    }

    /**
     * Recurses into nested "categories". A JSONException stops parsing and returns null,
     * without reporting an error to the listener.
     */
    private static ArrayList<InvoiceDetailDataModel.Category> parseCategories(JSONArray categoryArray) {
        ArrayList<InvoiceDetailDataModel.Category> listOfCategories = new ArrayList<>();
        try {
            for (int i = 0; i < categoryArray.length(); i++) { // for every category
                JSONObject categoryObject = categoryArray.getJSONObject(i);
                InvoiceDetailDataModel.Category categoryModel = new InvoiceDetailDataModel.Category();
                categoryModel.setName(categoryObject.getString("name"));
                categoryModel.setTotal((float) categoryObject.getDouble("total"));

                // optJSONArray returns null when the key is missing or is not an array, so leaf
                // categories are accepted. For example,
                // [{name:A,total:5,categories:[{name:B,total:5}]}] yields A holding one child B.
                JSONArray subCategoryArray = categoryObject.optJSONArray("categories");
                if (subCategoryArray != null) {
                    ArrayList<InvoiceDetailDataModel.Category> subCategories = parseCategories(subCategoryArray);
                    // A null from any depth is passed straight up, discarding every category
                    // parsed so far.
                    if (subCategories == null) {
                        return null;
                    }
                    categoryModel.setCategories(subCategories);
                }

                // Items are optional, and a category can carry both sub-categories and items.
                JSONArray itemsArray = categoryObject.optJSONArray("items");
                if (itemsArray != null) {
                    ArrayList<UsageEntry> items = parseItems(itemsArray);
                    if (items == null) {
                        return null;
                    }
                    categoryModel.setItems(items);
                }

                listOfCategories.add(categoryModel);
            }
        } catch (JSONException e) {
            Log.e(TAG, "ERROR parsing invoices: " + e.getMessage());
            return null;
        }
        // Categories keep the order of the JSON array.
        return listOfCategories;
    }

    private static ArrayList<UsageEntry> parseItems(JSONArray itemsArray) {
        ArrayList<UsageEntry> listOfItems = new ArrayList<>();

        try {
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject itemObject = itemsArray.getJSONObject(i);

                // hasTime false makes parseUsageEntry read the "date" key instead of "dateTime".
                // units and price are required, while descriptionLong and usageType fall back to
                // defaults, so a missing usageType maps to 6.
                UsageEntry currentEntry = LoadDayUsageTask.parseUsageEntry(itemObject, false);

                listOfItems.add(currentEntry);
            }
        } catch (JSONException e) {
            // A malformed item makes the whole item list invalid.
            Log.e(TAG, "ERROR parsing invoices: " + e.getMessage());
            return null;
        }
        return listOfItems;
    }

}
