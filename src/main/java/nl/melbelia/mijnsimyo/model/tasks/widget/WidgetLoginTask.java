/*
 * Logs in for the home-screen widget with a phone number and password on a background thread.
 * Then, on the main thread, it copies the returned session fields into the LoginDataModel that
 * AppFacade already holds, and tells the listener the outcome. doInBackground creates the
 * JSONClient and records the status; onPostExecute reads the response stored on that client.
 */
package nl.melbelia.mijnsimyo.model.tasks.widget;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import nl.melbelia.mijnsimyo.app.MelbeliaApplication;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.LoginDataModel;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.utils.JSONClient;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetLoginTask extends AsyncTask {
    public final static String TAG = "WidgetLoginTask";

    private Context context;
    private OnDataLoadedListener listener;
    private String phoneNumber;
    private String password;
    private JSONClient jsonClient;
    private int statusCode;

    public WidgetLoginTask(Context ctx, OnDataLoadedListener listnr, String phoneNumber, String password) {
        context = ctx;
        listener = listnr;
        this.phoneNumber = phoneNumber;
        this.password = password;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        jsonClient = new JSONClient(MelbeliaApplication.getApiBaseUrl());
        try {
            statusCode = jsonClient.requestWidgetLogin(phoneNumber, password);
            Log.d(TAG, "StatusCode Login: " + statusCode);
            // The status is written into the existing login model held by AppFacade.
            AppFacade.getInstance(context).getLoginDataModel().setStatusCodeLogin(statusCode);
        } catch (Exception e) {
            // Any failure, including one from the facade call, is recorded as 500.
            statusCode = 500;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        try {
            // Anything processResponse lets through is reported as DATA_ERROR, so the listener
            // always gets a reply.
            processResponse(jsonClient);
        } catch (Exception e) {
            listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
            e.printStackTrace();
        }
    }

    protected void processResponse(JSONClient client) throws JSONException {
        try {
            String response = client.getResponseWidgetLogin();
            if (response != null && response.length() != 0) {
                // The session fields sit under "result". If that object is missing, a
                // JSONException is thrown and reported as DATA_ERROR.
                JSONObject jObject = new JSONObject(response).getJSONObject("result");
                if (jObject.optString("ratePlan").equalsIgnoreCase("LOWCALL")) {
                    listener.onDataLoaded(TAG, BaseFragment.ErrorType.LOWCALL);
                } else {
                    // The shared model is updated in place rather than replaced, so fields this
                    // response does not set keep their earlier values.
                    LoginDataModel m = AppFacade.getInstance(context).getLoginDataModel();
                    m.setPhoneNumber(phoneNumber);
                    m.setPassword(password);
                    // sessionToken and prepaid are required. If either is missing, the phone
                    // number and password are already written when the JSONException sends control
                    // to DATA_ERROR.
                    m.setSessionToken(jObject.getString("sessionToken"));
                    m.setPrepaid(jObject.getBoolean("prepaid"));
                    m.setRatePlan(jObject.optString("ratePlan"));
                    m.setFirstName(jObject.optString("firstName"));
                    m.setLastName(jObject.optString("lastName"));
                    m.setInitialized(true);
                    Log.d(TAG, "Session created");
                    listener.onDataLoaded(TAG, BaseFragment.ErrorType.SESSION_CREATED);
                }
            } else {
                Log.e(TAG, "Error creating session.");
                listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
            }
        } catch (JSONException e) {
            listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
            Log.e(TAG, "ERROR parsing Login: " + e.getMessage());
        }
    }
}
