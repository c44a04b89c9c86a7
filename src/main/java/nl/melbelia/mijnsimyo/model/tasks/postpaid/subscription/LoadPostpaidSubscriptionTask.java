/*
 * Downloads the postpaid subscription options and turns the JSON into model objects on the shared
 * SubscriptionDataModel. processResponse calls one helper per array, and the helpers nest: periods
 * use getUSPs, and available bundles use getBundleCategoriesOrdered, getBundles and getConstraint.
 * Each helper catches its own JSONException, sets parseFailed, reports DATA_ERROR and returns what
 * it built so far, so parsing carries on and NO_ERROR is sent only when no helper failed.
 * getBundleCategoryTypes must run before getBundleAvailables, because it fills the order map the
 * latter reads.
 */
package nl.melbelia.mijnsimyo.model.tasks.postpaid.subscription;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.SortedSet;
import java.util.TreeSet;

import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.postpaid.subscription.BindingPeriod;
import nl.melbelia.mijnsimyo.model.postpaid.subscription.BindingPeriodUSP;
import nl.melbelia.mijnsimyo.model.postpaid.subscription.Bundle;
import nl.melbelia.mijnsimyo.model.postpaid.subscription.BundleAvailable;
import nl.melbelia.mijnsimyo.model.postpaid.subscription.BundleCategory;
import nl.melbelia.mijnsimyo.model.postpaid.subscription.BundleCategoryType;
import nl.melbelia.mijnsimyo.model.postpaid.subscription.Constraint;
import nl.melbelia.mijnsimyo.model.postpaid.subscription.SubscriptionDataModel;
import nl.melbelia.mijnsimyo.model.tasks.common.LoadDataTask;
import nl.melbelia.mijnsimyo.utils.JSONClient;
import nl.melbelia.mijnsimyo.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Load subscription data (Bundles, initial prices, recurring prices) from server
 */
public class LoadPostpaidSubscriptionTask extends LoadDataTask {

    public static final String TAG = LoadPostpaidSubscriptionTask.class.getSimpleName();

    // Necessary to sort the bundle categories
    private static final String[] CATEGORIES_ORDER = {"MAIN", "ADDON_INET", "INET_SPEED","ADDON_SMS"};
    /**
     * Maps each category id from the response to its index in CATEGORIES_ORDER, or -1 if the id is
     * not listed. getBundleCategoryTypes rebuilds it on every parse, and
     * getBundleCategoriesOrdered reads it.
     */
    private HashMap<String, Integer> idBundleCategoriesOrdered;
    /**
     * Set when a helper's parsing fails, after it has reported DATA_ERROR.
     */
    private boolean parseFailed;

    public LoadPostpaidSubscriptionTask(Context context, OnDataLoadedListener listener, boolean showLoading) {
        super(context, listener, showLoading);
    }

    @Override
    protected Object doInBackground(Object... params) {

        loadData();

        return null;
    }

    @Override
    protected int requestData(JSONClient client, String sessionToken) throws IOException,
            JSONException {
        return client.requestSubscriptionOptions(sessionToken);
    }

    @Override
    protected void processResponse(JSONClient client) throws JSONException {
        SubscriptionDataModel subscriptionModel = AppFacade.getInstance(listener.getActivity()).getSubscriptionDataModel();
        // Reset for every response, so a failure in an earlier run cannot suppress NO_ERROR now.
        parseFailed = false;

        JSONObject response;
        try {
            response = resolveResponseAndNotify(context, client
                    .getResponseSubscriptionOptions());

            // getJSONObject and getJSONArray throw when a key is missing, which sends control to
            // the outer catch. The optString fields fall back to "" instead, and
            // temporaryOfferDescription is read from the top level rather than from subscription
            // and stays null when absent.
            JSONObject oSubscription = response.getJSONObject("subscription");

            // Subscription name
            subscriptionModel.setTitle(oSubscription.optString("title"));

            // Temporary offer
            subscriptionModel.setTemporaryOfferDescription(response.optString("temporaryOfferDescription", null));

            // Bindingsperiod USP
            JSONArray jPeriodsUSPs = oSubscription.getJSONArray("bindingPeriodUSPs");
            subscriptionModel.setBindingPeriodUSPs(getBindingPeriodUSPs(jPeriodsUSPs));

            // Bindingsperiod data
            JSONArray jPeriods = oSubscription.getJSONArray("bindingPeriods");
            subscriptionModel.setBindingPeriods(getBindingPeriods(jPeriods));

            // Bundle categories data
            JSONArray jCategories = response.getJSONArray("bundleCategories");
            // Must come before getBundleAvailables: it rebuilds idBundleCategoriesOrdered, which
            // getBundleCategoriesOrdered reads to set each category's order.
            subscriptionModel.setBundleCategoryTypes(getBundleCategoryTypes(jCategories));

            // Bundles data
            JSONArray jAvailables = response.getJSONArray("bundles");
            subscriptionModel.setBundleAvailables(getBundleAvailables(jAvailables));

            // A failed helper has already sent DATA_ERROR, so the success callback is skipped
            // rather than sending both.
            if (!parseFailed) {
                listener.onDataLoaded(LoadPostpaidSubscriptionTask.TAG, BaseFragment.ErrorType.NO_ERROR);
            }

        } catch (JSONException e) {
            // Reached only when a required top-level key is missing or resolveResponseAndNotify
            // throws. The helpers' own JSONExceptions never reach here, because each helper
            // catches them itself.
            e.printStackTrace();
            listener.onDataLoaded(LoadPostpaidSubscriptionTask.TAG,
                    BaseFragment.ErrorType.DATA_ERROR);
        }

    }

    // Binding period USPs
    public ArrayList<BindingPeriodUSP> getBindingPeriodUSPs(JSONArray jArray) {

        // A missing id becomes 0 via optInt, and a missing title becomes "" via optString. Entries
        // parsed before a JSONException stay in the returned list.
        ArrayList<BindingPeriodUSP> bindingPeriodUSPs = new ArrayList<>();
        try {
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jPeriod = jArray.getJSONObject(i);

                BindingPeriodUSP bindingPeriodUSP = new BindingPeriodUSP(jPeriod.optInt("id"),
                        jPeriod.optString("title"));
                bindingPeriodUSPs.add(bindingPeriodUSP);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            parseFailed = true;
            listener.onDataLoaded(LoadPostpaidSubscriptionTask.TAG,
                    BaseFragment.ErrorType.DATA_ERROR);
        }
        return bindingPeriodUSPs;
    }

    // Binding period
    public ArrayList<BindingPeriod> getBindingPeriods(JSONArray jArray) {

        ArrayList<BindingPeriod> bindingPeriods = new ArrayList<>();
        try {
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jPeriod = jArray.getJSONObject(i);

                // Missing flags read as false and missing text as "".
                BindingPeriod bindingPeriod = new BindingPeriod(jPeriod.optString("id"),
                        jPeriod.optString("title"), jPeriod.optString("description"),
                        jPeriod.optBoolean("subscribed"),jPeriod.optBoolean("available"),
                        jPeriod.optBoolean("blocked"));

                // Each period must carry a USPs array. Without one, getJSONArray throws and ends
                // this loop, which drops this period and every later one but keeps the earlier
                // ones.
                JSONArray jUSPs = jPeriod.getJSONArray("USPs");
                // getUSPs handles its own errors, so a bad USP entry leaves this period with a
                // partial map instead of stopping the loop.
                bindingPeriod.setBindingPeriodUSPs(getUSPs(jUSPs));

                // dates
                bindingPeriod.setStartDate(Utils.convertStringToDate(jPeriod.optString("startDate")));
                bindingPeriod.setEndDate(Utils.convertStringToDate(jPeriod.optString("endDate")));

                bindingPeriods.add(bindingPeriod);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            parseFailed = true;
            listener.onDataLoaded(LoadPostpaidSubscriptionTask.TAG,
                    BaseFragment.ErrorType.DATA_ERROR);
        }
        return bindingPeriods;
    }

    // Binding period USPs
    public HashMap<Integer, Boolean> getUSPs(JSONArray jUSPs) {
        HashMap<Integer, Boolean> usps = new HashMap<>();
        try {
            for (int i = 0; i < jUSPs.length(); i++) {
                JSONObject jUSP = jUSPs.getJSONObject(i);
                // Keyed by uspId, so a repeated id keeps the last applicable value, and a missing
                // uspId becomes key 0.
                usps.put(jUSP.optInt("uspId"), jUSP.optBoolean("applicable"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            parseFailed = true;
            listener.onDataLoaded(LoadPostpaidSubscriptionTask.TAG,
                    BaseFragment.ErrorType.DATA_ERROR);
        }
        return usps;
    }

    /**
     * Linear search over the fixed order. For example, "MAIN" gives 0, "ADDON_INET" 1,
     * "INET_SPEED" 2 and "ADDON_SMS" 3. Any other id, including "" from a missing id, gives -1.
     */
    private int getOrderIndex(String idCategory) {
        for (int i = 0; i < CATEGORIES_ORDER.length; i++) {
            if (CATEGORIES_ORDER[i].equals(idCategory)) {
                return i;
            }
        }
        // Category not in the known order
        return -1;
    }

    public ArrayList<BundleCategoryType> getBundleCategoryTypes(JSONArray jArray) {

        ArrayList<BundleCategoryType> bundleCategories = new ArrayList<BundleCategoryType>();
        // A new map on each call, so category ids from an earlier response never carry over into
        // this one.
        idBundleCategoriesOrdered = new HashMap<String, Integer>();

        try {
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jCategory = jArray.getJSONObject(i);
                String idCategory = jCategory.optString("id");
                // A repeated category id keeps a single map entry, with the same value either way,
                // because the value depends only on the id.
                idBundleCategoriesOrdered.put(idCategory, getOrderIndex(idCategory));
                BundleCategoryType bundleCategory = new BundleCategoryType(idCategory, jCategory
                        .optString("title"), jCategory
                        .optBoolean("mandatoryBundle"), jCategory
                        .optBoolean("multipleBundlesSelectable"),
                        jCategory.optBoolean("blocked"),
                        Utils.convertStringToDate(jCategory.optString("changeStartDate")));
                bundleCategory.setNoBundleSizeDisplay(jCategory.optString("noBundleSizeDisplay"));
                bundleCategory.setNoBundleUnitDisplay(jCategory.optString("noBundleUnitDisplay"));
                bundleCategories.add(bundleCategory);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            parseFailed = true;
            listener.onDataLoaded(LoadPostpaidSubscriptionTask.TAG,
                    BaseFragment.ErrorType.DATA_ERROR);
        }

        return bundleCategories;
    }

    public ArrayList<BundleAvailable> getBundleAvailables(JSONArray jArray) {

        ArrayList<BundleAvailable> bundleAvailables = new ArrayList<BundleAvailable>();
        try {
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jBundleAvailable = jArray.getJSONObject(i);
                // A missing binding period id is stored as "".
                BundleAvailable bundleAvailable = new BundleAvailable(jBundleAvailable
                        .optString("bindingPeriod"));
                // Each available bundle must carry a categories array. Without one, this and every
                // later entry are dropped.
                JSONArray jCategoriesOrdered = jBundleAvailable.getJSONArray("categories");
                bundleAvailable.setCategories(getBundleCategoriesOrdered(jCategoriesOrdered));
                bundleAvailables.add(bundleAvailable);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            parseFailed = true;
            listener.onDataLoaded(LoadPostpaidSubscriptionTask.TAG,
                    BaseFragment.ErrorType.DATA_ERROR);
        }

        return bundleAvailables;
    }

    public ArrayList<BundleCategory> getBundleCategoriesOrdered(JSONArray jArray) {

        // The TreeSet sorts by BundleCategory's natural ordering and keeps only one of any
        // elements that compare equal.
        SortedSet<BundleCategory> bundleCategoriesOrdered = new TreeSet<BundleCategory>();
        try {
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jBundleCategoryOrdered = jArray.getJSONObject(i);

                String idBundleCategory = jBundleCategoryOrdered.optString("bundleCategoryId");
                BundleCategory bundleCategory = new BundleCategory(idBundleCategory);

                // Reads the index stored by getBundleCategoryTypes. Map.get returns null for an id
                // that method did not see.
                bundleCategory.setOrder(idBundleCategoriesOrdered.get(idBundleCategory));

                JSONArray jBundles = jBundleCategoryOrdered.getJSONArray("bundles");
                // Passes the category id down so each Bundle records which category it belongs to.
                bundleCategory.setBundles(getBundles(jBundles,
                        bundleCategory.getIdBundleCategoryType()));

                bundleCategoriesOrdered.add(bundleCategory);

            }
        } catch (JSONException e) {
            e.printStackTrace();
            parseFailed = true;
            listener.onDataLoaded(LoadPostpaidSubscriptionTask.TAG,
                    BaseFragment.ErrorType.DATA_ERROR);
        }
        // The ArrayList copy keeps the sorted order of the set.
        return new ArrayList<BundleCategory>(bundleCategoriesOrdered);
    }

    private ArrayList<Bundle> getBundles(JSONArray jArray, String idCategory) {
        ArrayList<Bundle> bundles = new ArrayList<Bundle>();
        try {
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jBundle = jArray.getJSONObject(i);
                Bundle bundle = new Bundle();
                bundle.setId(jBundle.optString("id"));
                bundle.setIdCategory(idCategory);
                bundle.setTitle(jBundle.optString("title"));
                // optDouble gives NaN for a missing price, and the float cast keeps NaN.
                bundle.setInitialPrice((float) jBundle.optDouble("initialPrice"));
                bundle.setRecurrentPrice((float) jBundle.optDouble("recurrentPrice"));
                bundle.setPriceUnit(jBundle.optString("priceUnit"));
                bundle.setSubscribed(jBundle.optBoolean("subscribed"));
                bundle.setSize(jBundle.optInt("size"));
                bundle.setUnit(jBundle.optString("unit"));
                bundle.setAvailable(jBundle.optBoolean("available"));
                bundle.setBlocked(jBundle.optBoolean("blocked"));
                bundle.setStartDate(Utils.convertStringToDate(jBundle.optString("startDate")));
                bundle.setEndDate(Utils.convertStringToDate(jBundle.optString("endDate")));
                bundle.setHighlightedTitle(jBundle.optString("highlightedTitle"));
                bundle.setDisplayTitle(jBundle.optString("displayTitle"));
                bundle.setDisplaySubtitle(jBundle.optString("displaySubtitle"));
                bundle.setDiscountInitialPrice(
                        (float) jBundle.optDouble("discountInitialPrice"));
                bundle.setDiscountRecurrentPrice(
                        (float) jBundle.optDouble("discountRecurrentPrice"));
                // isNull is true both for a missing key and for JSON null. Either case stores null
                // rather than optString's "".
                bundle.setRetentionTitle(jBundle.isNull("retentionTitle") ? null : jBundle.optString("retentionTitle"));

                // Runs after title and size are set, because it reads both.
                parseGratisSizeFromTitle(bundle);

                // Constraint arrays are optional. A missing or null array leaves the bundle's
                // constraints unset.
                if (!jBundle.isNull("requiredConstraints")) {
                        bundle.setRequiredConstraints(getConstraint(jBundle.getJSONArray("requiredConstraints")));
                }
                if (!jBundle.isNull("excludeConstraints")) {
                    bundle.setExcludeConstraints(getConstraint(jBundle.getJSONArray("excludeConstraints")));
                }

                bundles.add(bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            parseFailed = true;
            listener.onDataLoaded(LoadPostpaidSubscriptionTask.TAG,
                    BaseFragment.ErrorType.DATA_ERROR);
        }
        return bundles;
    }

    public ArrayList<Constraint> getConstraint(JSONArray jArray) {

        ArrayList<Constraint> contraints = new ArrayList<Constraint>();
        try {
            for (int i = 0; i < jArray.length(); i++) {
                Constraint constraint = new Constraint();
                JSONObject jConstraint = jArray.getJSONObject(i);
                // getString makes message required. A constraint without one throws, which ends
                // the loop, keeps the earlier constraints and drops the rest.
                constraint.setMessage(jConstraint.getString("message"));
                if (!jConstraint.isNull("categories")) {
                    JSONArray jCategories = jConstraint.getJSONArray("categories");
                    String[] categories = new String[jCategories.length()];
                    for (int j = 0; j < jCategories.length(); j++) {
                        // Every category entry must be an object with a categoryId. If one is not,
                        // this constraint is never added and the loop stops.
                        String categoryId = jCategories.getJSONObject(j).getString("categoryId");
                        categories[j] = categoryId;
                    }
                    constraint.setCategories(categories);
                }

                if (!jConstraint.isNull("bundles")) {
                        JSONArray jBundles = jConstraint.getJSONArray("bundles");
                        String[] bundles = new String[jBundles.length()];
                        for (int j = 0; j < jBundles.length(); j++) {
                            String bundleId = jBundles.getJSONObject(j).getString("bundleId");
                            bundles[j] = bundleId;
                        }
                        constraint.setBundles(bundles);
                }
                contraints.add(constraint);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            parseFailed = true;
            listener.onDataLoaded(LoadPostpaidSubscriptionTask.TAG,
                    BaseFragment.ErrorType.DATA_ERROR);
        }
        return contraints;
    }

    @Override
    protected void onCancelled() {
        // A cancelled load is reported to the listener as DATA_ERROR.
        super.onCancelled();
        listener.onDataLoaded(LoadPostpaidSubscriptionTask.TAG,
                BaseFragment.ErrorType.DATA_ERROR);
    }

    /**
     * Reads subscription_server.json from the app assets into a single buffer sized by available()
     * and decodes it as UTF-8. Returns null on IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {

            InputStream is = context.getAssets().open("subscription_server.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;

    }

    private void parseGratisSizeFromTitle(Bundle bundle) {
        if (bundle == null) return;
        // Only titles containing " gratis)" are examined. Example: title "Internet bundel 2000
        // (500 gratis)" with size 2500 gives sizeStart just after "Internet bundel " and sizeEnd
        // at " (". The substring is "2000", so gratisSize = 2500 - 2000 = 500.
        if (bundle.getTitle().contains(" gratis)")) {
            try {
                String INTERNET_BUNDEL_STRING = "Internet bundel ";
                String NOTATION_GRATIS = " (";

                int markerIndex = bundle.getTitle().indexOf(INTERNET_BUNDEL_STRING);
                // Without the marker, sizeStart stays -1, and the check below skips the parse
                // whatever indexOf returns.
                int sizeStart = markerIndex < 0 ? -1 : markerIndex + INTERNET_BUNDEL_STRING.length();
                int sizeEnd = bundle.getTitle().indexOf(NOTATION_GRATIS, sizeStart);

                if (sizeStart >= 0 && sizeEnd > sizeStart) {
                    // A non-numeric substring throws NumberFormatException, which the catch
                    // absorbs, leaving gratisSize unset.
                    int sizeValue = Integer.parseInt(bundle.getTitle().substring(sizeStart, sizeEnd));
                    bundle.setGratisSize(bundle.getSize() - sizeValue);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
