/*
 * Fetches widget usage data with the parent session token on a background thread. On the main
 * thread it parses the "result" object into either the prepaid or the postpaid overview model held
 * by AppFacade. Which model is filled depends on the response's own "prepaid" flag; the
 * constructor flag is only sent with the request. Both models are updated in place, and the
 * outcome reaches the listener as NO_ERROR, EMPTY_STATE or DATA_ERROR.
 */
package nl.melbelia.mijnsimyo.model.tasks.widget;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import nl.melbelia.mijnsimyo.app.MelbeliaApplication;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.CurrentCosts;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.postpaid.overview.OverviewPostpaidDataModel;
import nl.melbelia.mijnsimyo.model.prepaid.overview.AutoTopUps;
import nl.melbelia.mijnsimyo.model.prepaid.overview.BundlePrepaid;
import nl.melbelia.mijnsimyo.model.prepaid.overview.OverviewPrepaidDataModel;
import nl.melbelia.mijnsimyo.utils.JSONClient;
import nl.melbelia.mijnsimyo.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WidgetOverviewTask extends AsyncTask {
    public final static String TAG = "WidgetOverviewTask";

    private Context context;
    private OnDataLoadedListener listener;
    private boolean isPrepaid;
    private JSONClient jsonClient;
    private int statusCode;

    public WidgetOverviewTask(Context ctx, OnDataLoadedListener listnr, boolean isPrepaid) {
        context = ctx;
        listener = listnr;
        this.isPrepaid = isPrepaid;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        jsonClient = new JSONClient(MelbeliaApplication.getApiBaseUrl());
        // The token is read from AppFacade on the background thread, just before the request that
        // uses it.
        String token = AppFacade.getInstance(context).getParentSessionToken();

        try {
            statusCode = jsonClient.requestWidgetData(token, isPrepaid);
            Log.d("WidgetPostpaidOverview", "statusCode: " + statusCode);
            // The status is recorded on the login model, not on either overview model.
            AppFacade.getInstance(context).getLoginDataModel().setStatusCodeLogin(statusCode);

        } catch (Exception e) {
            statusCode = 500;
        }
        return null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
    }

    @Override
    protected void onPostExecute(Object o) {
        try {
            String response = jsonClient.getResponseWidgetData();

            if (response == null || response.length() == 0) {
                listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
                return;
            }

            JSONObject jObject = new JSONObject(response).getJSONObject("result");

            // This local hides the field. A result with no "prepaid" key is treated as prepaid.
            boolean isPrepaid = jObject.optBoolean("prepaid", true);

            if (isPrepaid) {
                processPrepaidResponse(jObject);
            } else {
                processPostpaidResponse(jObject);
            }
        } catch (Exception e) {
            listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
            e.printStackTrace();
        }
    }

    protected void processPrepaidResponse(JSONObject jObject) throws JSONException {
        OverviewPrepaidDataModel m = AppFacade.getInstance(context).getOverviewPrepaidDataModel();
        JSONObject jsonBundle;

        try {

            // Each timestamp comes from its own key. optString gives "" when a key is absent.
            m.setMainUpdatedAt(Utils.convertStringToDate(jObject.optString("mainUpdatedAt")));
            m.setDataUpdatedAt(Utils.convertStringToDate(jObject.optString("updatedAt")));
            // optDouble gives NaN when the key is absent, and the float cast keeps NaN.
            m.setBalance((float) jObject.optDouble("balance"));

            ArrayList<AutoTopUps> autotopupsList = new ArrayList<>();
            AutoTopUps autotopup;
            JSONObject json_data;
            JSONArray jsonMyArray = jObject.optJSONArray("autoTopUps");

            if (jsonMyArray != null) {
                for (int i = 0; i < jsonMyArray.length(); i++) {
                    // A non-object element throws ClassCastException. The catch below turns that
                    // into DATA_ERROR, after part of the model has been updated.
                    json_data = (JSONObject) jsonMyArray.get(i);
                    autotopup = new AutoTopUps();
                    // Any type other than BALANCE, ignoring case, becomes TIME, including an empty
                    // or missing type.
                    autotopup.setType(json_data.optString("type").equalsIgnoreCase("BALANCE") ? AutoTopUps.TypeAutoTop.BALANCE : AutoTopUps.TypeAutoTop.TIME);
                    autotopup.setDayOfMonth(json_data.optInt("dayOfMonth"));
                    autotopup.setRechargeLimit((float) json_data.optDouble("rechargeLimit"));
                    autotopup.setAmount((float) json_data.optDouble("amount"));
                    autotopup.setLastTopUpDate(Utils.convertStringToDate(json_data.optString("lastTopUpDate")));
                    autotopupsList.add(autotopup);
                }
            }

            // The list is always replaced, and it is empty when "autoTopUps" is absent.
            m.setAutoTopUps(autotopupsList);

            jsonBundle = jObject.optJSONObject("mutualBundle");
            // An absent bundle leaves whatever bundle the model held before.
            if (jsonBundle != null) {
                m.setMutualBundle(parseBundle(jsonBundle));
            }

            jsonBundle = jObject.optJSONObject("dataBundle");
            if (jsonBundle != null) {
                m.setDataBundle(parseBundle(jsonBundle));
            }

            listener.onDataLoaded(TAG, BaseFragment.ErrorType.NO_ERROR);
        } catch (Exception e) {
            listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
            e.printStackTrace();
        }
    }

    /*
     * Null values are checked with isNull first and fall back to -1 or an empty string.
     */
    protected void processPostpaidResponse(JSONObject jObject) throws JSONException {
        OverviewPostpaidDataModel m = AppFacade.getInstance(context).getOverviewPostpaidDataModel();

        if (jObject != null) {
            try {
                m.setPrepaid(jObject.optBoolean("prepaid"));

                boolean subscriptionActive = jObject.optBoolean("subscriptionActive");

                // This is the same model instance as m, fetched from the facade again.
                AppFacade.getInstance(context).getOverviewPostpaidDataModel().setActive(subscriptionActive);

                // An inactive subscription stops here with EMPTY_STATE and leaves every bundle
                // field as it was.
                if (!subscriptionActive) {
                    listener.onDataLoaded(TAG, BaseFragment.ErrorType.EMPTY_STATE);
                    return;
                } else {
                    JSONObject json_data;
                    // -1 marks an absent or null amount. For example, {"used":null,"initial":100}
                    // stores used -1 and initial 100.
                    double minutes = -1;
                    double initial = -1;
                    double giftMinutesOrSms;
                    String updatedAt = "";

                    if (jObject.isNull("voiceSmsBundle")) {
                        m.setVoiceSmsBundle(false);
                    } else {
                        json_data = jObject.getJSONObject("voiceSmsBundle");

                        minutes = json_data.isNull("used") ? minutes : json_data.getDouble("used");
                        initial = json_data.isNull("initial") ? initial : json_data.getDouble("initial");
                        // optInt truncates a fractional value, so 12.7 is stored as 12.0. A
                        // missing key gives 0.
                        giftMinutesOrSms = json_data.optInt("giftMinutesOrSmsTotal", 0);
                        updatedAt = json_data.isNull("updatedAt") ? updatedAt : json_data.getString("updatedAt");

                        m.setVoiceInitial(initial);
                        m.setVoiceMinutesUsed(minutes);
                        m.setVoiceUpdatedAt(updatedAt);
                        m.setVoiceSmsBundle(true);
                        m.setVoiceGiftSize(giftMinutesOrSms);
                    }

                    // isNull covers both a missing key and a JSON null, and both count as false.
                    boolean smsDoubleUp = jObject.isNull("smsDoubleUp") ? false : jObject.getBoolean("smsDoubleUp");

                    m.setSmsDoubleUp(smsDoubleUp);

                    boolean smsUnlimited = jObject.isNull("smsUnlimited") ? false : jObject.getBoolean("smsUnlimited");

                    m.setSmsUnlimited(smsUnlimited);

                    // The separate SMS bundle is read only when SMS is neither doubled nor
                    // unlimited. Otherwise the SMS fields keep their earlier values.
                    if (!smsDoubleUp && !smsUnlimited) {
                        if (jObject.isNull("smsBundle")) {
                            m.setSmsBundle(false);
                        } else {
                            json_data = jObject.getJSONObject("smsBundle");

                            // Defaults are reset to -1 and "" here, so values from the voice
                            // bundle are not carried over.
                            minutes = json_data.isNull("used") ? -1 : json_data.getDouble("used");
                            initial = json_data.isNull("initial") ? -1 : json_data.getDouble("initial");
                            updatedAt = json_data.isNull("updatedAt") ? "" : json_data.getString("updatedAt");

                            m.setSmsInitial(initial);
                            m.setSmsUsed(minutes);
                            m.setSmsUpdatedAt(updatedAt);
                            m.setSmsBundle(true);
                        }
                    }

                    if (jObject.isNull("dataBundle")) {
                        m.setDataBundle(false);
                    } else {
                        json_data = jObject.getJSONObject("dataBundle");

                        minutes = json_data.isNull("used") ? -1 : json_data.getDouble("used");
                        initial = json_data.isNull("initial") ? -1 : json_data.getDouble("initial");
                        updatedAt = json_data.isNull("updatedAt") ? "" : json_data.getString("updatedAt");

                        m.setDataInitial(initial);
                        m.setDataUsed(minutes);
                        m.setDataUpdatedAt(updatedAt);
                        m.setDataBundle(true);
                        // Without gift data, the defaults are a gift size of 0, gift type "None"
                        // and top-up enabled.
                        m.setDataGiftSize(json_data.optDouble("giftSize", 0));
                        m.setDataGiftType(json_data.optString("giftType", "None"));
                        m.setDataTopUpEnabled(json_data.optBoolean("topupEnabled", true));
                    }

                    // bundleCosts and outsideBundleCosts may be null and then become -1. The other
                    // three amounts are required, and a missing one throws into DATA_ERROR.
                    // Without "currentCosts", the earlier costs stay on the model.
                    if (!jObject.isNull("currentCosts")) {
                        json_data = jObject.getJSONObject("currentCosts");
                        CurrentCosts currentCosts = new CurrentCosts(
                                (float) (json_data.isNull("bundleCosts") ? -1 : json_data.getDouble("bundleCosts")),
                                (float) (json_data.isNull("outsideBundleCosts") ? -1 : json_data.getDouble("outsideBundleCosts")),
                                (float) json_data.getDouble("additionalCosts"),
                                (float) json_data.getDouble("discount"),
                                (float) json_data.getDouble("totalCost"));
                        m.setCurrentCosts(currentCosts);
                    }

                    // The flags are read back from the model. An active subscription with no
                    // bundle of any kind is reported as EMPTY_STATE rather than NO_ERROR.
                    boolean hasBundle = m.hasVoiceSmsBundle() || m.hasSmsBundle() || m.hasDataBundle();
                    if (hasBundle) {
                        listener.onDataLoaded(TAG, BaseFragment.ErrorType.NO_ERROR);
                    } else {
                        listener.onDataLoaded(TAG, BaseFragment.ErrorType.EMPTY_STATE);
                    }
                }
            } catch (Exception e) {
                listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
                e.printStackTrace();
            }
        } else {
            try {
                listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
            } catch (Exception e) {
                listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
                e.printStackTrace();
            }
        }
    }

    /**
     * All fields use opt accessors, so this does not throw on missing keys. A missing number gives
     * NaN and a missing boolean gives false. "total" is stored as the initial amount, and
     * "isInfiniteBundle" is stored as unlimited.
     */
    public static BundlePrepaid parseBundle(JSONObject jsonBundle) {
        BundlePrepaid bundle = new BundlePrepaid();
        bundle.setSubscribed(jsonBundle.optBoolean("subscribed"));
        bundle.setTitle(jsonBundle.optString("title"));
        bundle.setInitial((float) jsonBundle.optDouble("total"));
        bundle.setUsed((float) jsonBundle.optDouble("used"));
        bundle.setUnit(jsonBundle.optString("unit"));
        bundle.setAutoExtend(jsonBundle.optBoolean("autoExtend"));
        bundle.setStartDate(Utils.convertStringToDate(jsonBundle.optString("startDate")));
        bundle.setEndDate(Utils.convertStringToDate(jsonBundle.optString("endDate")));
        bundle.setUpdateAt(Utils.convertStringToDate(jsonBundle.optString("updatedAt")));
        bundle.setUnlimited(jsonBundle.optBoolean("isInfiniteBundle"));
        return bundle;
    }
}
