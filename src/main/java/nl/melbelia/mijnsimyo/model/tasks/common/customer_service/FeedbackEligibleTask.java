/*
 * Checks with the server whether the logged-in customer may be asked for feedback and stores the
 * yes/no answer on the login data. The caller supplies the session token, and no loader is shown.
 * doInBackground sends the request, and onPostExecute parses the reply that the same client kept.
 * The status code is only logged and does not decide the outcome.
 */
package nl.melbelia.mijnsimyo.model.tasks.common.customer_service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import nl.melbelia.mijnsimyo.app.MelbeliaApplication;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.utils.JSONClient;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackEligibleTask extends AsyncTask {

	public static final String TAG = "FeedbackEligibleTask";

	private OnDataLoadedListener listener;
	private Context context;
	private String sessionToken;
	private JSONClient jsonClient;
	private int statusCode;

	public FeedbackEligibleTask(Context context, OnDataLoadedListener listener, String sessionToken) {
		super();
		this.context = context;
		this.listener = listener;
		this.sessionToken = sessionToken;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		jsonClient = new JSONClient(MelbeliaApplication.getApiBaseUrl());
		try {
			statusCode = jsonClient.requestFeedbackEligible(sessionToken);
			Log.d(TAG, "statusCode: " + statusCode);
		} catch (Exception e) {
			// A failed request is recorded as 500 and not logged; what happens next depends only
			// on the reply body the client holds, not on this code.
			statusCode = 500;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		try {
			// This runs on the UI thread. Any JSONException or runtime exception that escapes
			// processResponse is still reported to the listener as DATA_ERROR here.
			processResponse(jsonClient);
		} catch (Exception e) {
			if (listener != null) {
				listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
			}
			e.printStackTrace();
		}
	}

	protected void processResponse(JSONClient client) throws JSONException {
		try {
			final String responseFeedbackEligible = client.getResponseFeedbackEligible();

			// A null or empty body is treated as a failure before any parsing, so the facade is
			// left untouched and the listener hears DATA_ERROR.
			if (responseFeedbackEligible == null || responseFeedbackEligible.length() == 0) {
				Log.e(TAG, "No response data available.");
				if (listener != null) {
					listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
				}
				return;
			}
			final JSONObject obj = new JSONObject(responseFeedbackEligible);
			// If "result" is missing, the value falls back to true; for example, a body of {}
			// marks the customer as eligible.
			final boolean result = obj.optBoolean("result", true);

			final AppFacade appFacade = AppFacade.getInstance(context);
			// The login data is updated before the listener is told NO_ERROR, so the callback can
			// read the new flag straight away.
			appFacade.getLoginDataModel().setFeedbackEligible(result);

			if (listener != null) {
				listener.onDataLoaded(TAG, BaseFragment.ErrorType.NO_ERROR);
			}
			Log.d(TAG, "response: " + responseFeedbackEligible);

		} catch (JSONException e) {
			if (listener != null) {
				listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
			}
			Log.e(TAG, "ERROR parsing data");
		}
	}

}
