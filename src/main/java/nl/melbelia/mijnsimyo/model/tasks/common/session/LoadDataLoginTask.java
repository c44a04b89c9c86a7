/*
 * Logs in with a phone number and password on a background thread, using a JSONClient, and turns
 * the returned JSON into a LoginDataModel that is stored on the AppFacade. doInBackground creates
 * the client, sends the request and records the HTTP status on the current login model.
 * processResponse then reads the login response stored on that same client, so it only has data
 * after doInBackground has run. It then branches on the rate plan and on impersonation, and
 * reports one ErrorType to the listener under this class's simple name.
 */
package nl.melbelia.mijnsimyo.model.tasks.common.session;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import nl.melbelia.mijnsimyo.app.MelbeliaApplication;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.data.caching.DTORepositoryCacheTag;
import nl.melbelia.mijnsimyo.feature.esim.model.ContractStatus;
import nl.melbelia.mijnsimyo.flutter.FlutterHelper;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.LoginDataModel;
import nl.melbelia.mijnsimyo.model.common.SubscriptionDurationType;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.tasks.common.LoadDataTask;
import nl.melbelia.mijnsimyo.utils.JSONClient;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadDataLoginTask extends LoadDataTask {

    public final static String	TAG					= "LoadDataLoginTask";

    private String				phoneNumber;
    private String				password;

    /**
     * Number of the account to act as. The session is stored as the impersonated model only when
     * this is non-null and the response also carries an "impersonated" object.
     */
    private String				impersonatedPhoneNumber;

    public LoadDataLoginTask(Context ctx, OnDataLoadedListener listnr, String phoneNumber, String password, String impersonated, boolean showLoadingDialog, boolean useLoadingAnimationOnDialog) {
        super(ctx, listnr, showLoadingDialog, useLoadingAnimationOnDialog);
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.impersonatedPhoneNumber = impersonated;
    }

    /**
     * Returns null until doInBackground has created the client for this run.
     */
    public JSONClient getClient() {
        return this.client;
    }

    @Override
    protected Object doInBackground(Object... args) {
        // A new client is built for each run, so the response fields read later belong to this
        // login request only.
        this.client = new JSONClient(MelbeliaApplication.getApiBaseUrl());
        try {
            // No session token is passed, because this request is the one that creates the
            // session.
            statusCode = requestData(client, null);
            Log.d(LoadDataLoginTask.TAG, "StatusCode Login: " + statusCode);

            // The status is written into the login model AppFacade holds now, before
            // processResponse may replace that model with a new one.
            AppFacade.getInstance(this.listener.getActivity()).getLoginDataModel().setStatusCodeLogin(statusCode);
        } catch (IOException | JSONException e) {
            // Network and JSON failures both become 500. In that case nothing is written to the
            // login model.
            statusCode = 500;
        }
        return null;
    }

    @Override
    protected int requestData(JSONClient client, String sessionToken) throws IOException, JSONException {

        return client.requestLogin(phoneNumber, password, impersonatedPhoneNumber);
    }

    @Override
    protected void processResponse(JSONClient client) throws JSONException {
        try {
            // A missing or empty body means no session was created. Nothing is stored, and the
            // listener gets DATA_ERROR.
            if(client.getResponseLogin() == null || client.getResponseLogin().length() == 0)
            {
                Log.e(LoadDataLoginTask.TAG, "Error creating session.");
                listener.onDataLoaded(LoadDataLoginTask.class.getSimpleName(), BaseFragment.ErrorType.DATA_ERROR);
                return;
            }

            JSONObject jObject = this.resolveResponseAndNotify(context, client.getResponseLogin());

            // optString gives "" when ratePlan is absent, so the comparison never sees null.
            // LOWCALL accounts stop here without any model being stored.
            if (jObject.optString("ratePlan").equalsIgnoreCase("LOWCALL")) {
                listener.onDataLoaded(LoadDataLoginTask.class.getSimpleName(), BaseFragment.ErrorType.LOWCALL);
            } else {

                AppFacade instance = AppFacade.getInstance(listener.getActivity());
                LoginDataModel m = parseModelFromJson(jObject);
                if (m == null) {
                    Log.e(LoadDataLoginTask.TAG, "Error creating session.");
                    listener.onDataLoaded(LoadDataLoginTask.class.getSimpleName(), BaseFragment.ErrorType.DATA_ERROR);
                    return;
                }
                // optJSONObject gives null when the key is absent, and parseModelFromJson turns
                // that into null, which sends control to the main-account branch.
                LoginDataModel impersonatedM = parseModelFromJson(jObject.optJSONObject("impersonated"));

                // Both conditions are needed. For example, if an impersonated number was requested
                // but the response has no "impersonated" object, the main model is stored and any
                // impersonated model is cleared. In the impersonated branch the existing main
                // login model is left as it was.
                if (this.impersonatedPhoneNumber != null && impersonatedM != null) {
                    impersonatedM.setPhoneNumber(this.impersonatedPhoneNumber);
                    impersonatedM.setStatusCodeLogin(this.statusCode);
                    instance.setImpersonatedLoginDataModel(impersonatedM);
                    Log.d(LoadDataLoginTask.TAG, "Session created for IMPERSONATED ACCOUNT" + impersonatedM.getPhoneNumber());
                } else {
                    m.setPhoneNumber(this.phoneNumber);
                    m.setPassword(this.password);
                    m.setStatusCodeLogin(this.statusCode);
                    instance.setLoginDataModel(m);
                    instance.setImpersonatedLoginDataModel(null);
                    Log.d(LoadDataLoginTask.TAG, "Session created for account" + m.getPhoneNumber());
                }

                // The user-session cache is cleared after either model has been replaced and
                // before the listener hears SESSION_CREATED.
                FlutterHelper.INSTANCE.sendRepositoryClearCache(DTORepositoryCacheTag.UserSession);

                listener.onDataLoaded(LoadDataLoginTask.class.getSimpleName(), BaseFragment.ErrorType.SESSION_CREATED);

                if (m != null) {
                    // The Crashlytics user id is the "usr" value of the top-level account, even
                    // while impersonating.
                    FirebaseCrashlytics.getInstance().setUserId(m.getClientNumber());
                }
            }
        } catch (JSONException e) {
            listener.onDataLoaded(LoadDataLoginTask.class.getSimpleName(), BaseFragment.ErrorType.DATA_ERROR);
            Log.e(LoadDataLoginTask.TAG, "ERROR parsing Login: " + e.getMessage());
        }
    }

    /**
     * Returns null for null input. sessionToken, prepaid and contractAccepted are required. If one
     * throws, null is returned instead of a partly filled model.
     */
    private LoginDataModel parseModelFromJson(JSONObject jObject) {
        if (jObject == null) return null;
        LoginDataModel m = new LoginDataModel();
        try {
            m.setSessionToken(jObject.getString("sessionToken"));
            m.setPrepaid(jObject.getBoolean("prepaid"));
            m.setRatePlan(jObject.optString("ratePlan"));
            m.setFirstName(jObject.optString("firstName"));
            m.setLastName(jObject.optString("lastName"));
            m.setClientNumber(jObject.optString("usr"));
            m.setContractAccepted(jObject.getBoolean("contractAccepted"));
            // Passing null as the fallback makes an absent contractStatus reach
            // ParseContractStatus as null, not as an empty string.
            m.setContractStatus(ParseContractStatus(jObject.optString("contractStatus", null)));
            m.setEsimCode(jObject.optString("esimCode", null));
            m.seIsEsim(jObject.optBoolean("isEsim", false));
            m.setSubscriptionDurationType(ParseSubscriptionDurationType(jObject.optString("subscriptionDurationType",null)));

            // isNull is true for both a missing key and a JSON null, so either case stores null
            // instead of a string coerced from the null value.
            if (jObject.isNull("portDateConfirmed")) {
                m.setPortDateConfirmed(null);
            } else {
                m.setPortDateConfirmed(jObject.optString("portDateConfirmed"));
            }

            // The model is marked initialized only after every required field has been read,
            // because any throw above returns null first.
            m.setInitialized(true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return m;
    }

    private static ContractStatus ParseContractStatus(String contractStatusString)
    {
        if (contractStatusString == null) { return null; }

        Gson gson = new Gson();
        try {
            // The status text is lowercased and handed to Gson as JSON text for ContractStatus.
            // Text Gson rejects gives null rather than an exception.
            return gson.fromJson(contractStatusString.toLowerCase(), ContractStatus.class);
        }
        catch (JsonSyntaxException ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    private static SubscriptionDurationType ParseSubscriptionDurationType(String subscriptionDurationTypeString)
    {
        if (subscriptionDurationTypeString == null) { return null; }

        // Matching ignores case. For example, "yearly" gives YEARLY, while an unknown value such
        // as "weekly" gives null.
        switch (subscriptionDurationTypeString.toUpperCase()) {
            case "MONTHLY":
                return SubscriptionDurationType.MONTHLY;
            case "YEARLY":
                return SubscriptionDurationType.YEARLY;
            case "TWOYEARLY":
                return SubscriptionDurationType.TWOYEARLY;
            default:
                return null;
        }
    }
}
