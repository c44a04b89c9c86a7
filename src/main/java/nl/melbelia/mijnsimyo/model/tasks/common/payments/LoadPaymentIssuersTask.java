/*
 * Loads the list of payment issuers, each a name and a code, and stores it in the shared payment
 * data model. It does not call loadData. doInBackground builds its own JSONClient on the
 * application's API base URL, sends the request without a session token and records the status
 * code. onPostExecute then closes the loading dialog and parses the response on the main thread.
 * Parse and processing failures reach the listener as DATA_ERROR with TAG.
 */
package nl.melbelia.mijnsimyo.model.tasks.common.payments;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import nl.melbelia.mijnsimyo.app.MelbeliaApplication;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.common.payments.PaymentModel;
import nl.melbelia.mijnsimyo.model.tasks.common.LoadDataTask;
import nl.melbelia.mijnsimyo.utils.JSONClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadPaymentIssuersTask extends LoadDataTask {

	public static final String TAG = "LoadPaymentIssuersTask";

	/**
	 * Written in doInBackground and read in onPostExecute, which runs after it, so the two steps
	 * share the request result through these fields.
	 */
	private JSONClient client;
	private int statusCode;

	public LoadPaymentIssuersTask(Context context, OnDataLoadedListener listener) {
		super(context, listener, false);
	}

	@Override
	protected Object doInBackground(Object... params) {

		client = new JSONClient(MelbeliaApplication.getApiBaseUrl());
		try {
			// A null token is passed, so the issuer list is requested without a user session.
			statusCode = requestData(client, null);
			Log.d(TAG, "StatusCode Login: " + statusCode);
			// The status code is also copied into the login data model, reached through the
			// listener's activity.
			AppFacade.getInstance(listener.getActivity())
					.getLoginDataModel().setStatusCodeLogin(statusCode);
		} catch (IOException e) {
			// Network and JSON failures during the request are recorded as status 500 instead of
			// propagating.
			statusCode = 500;
		} catch (JSONException e) {
			statusCode = 500;
		}

		return null;
	}

	@Override
	protected void onPostExecute(Object unused) {

		try {
			if ((loadingDialog != null) && (loadingDialog.getWindow() != null)) {
				loadingDialog.dismiss();
				loadingDialog = null;
			}

			// Parsing runs here on the main thread; exceptions other than JSONException that it
			// throws are caught below.
			processResponse(client);

		} catch (Exception e) {
			listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
			e.printStackTrace();
		}
	}

	@Override
	protected int requestData(JSONClient client, String userSessionToken)
			throws IOException, JSONException {
		return client.requestPaymentIssuers(userSessionToken);
	}

	@Override
	protected void processResponse(JSONClient client) throws JSONException {

		try {
			// An empty response is treated as a failure without attempting to parse it.
			if (client.getResponsePaymentIssuers().length() != 0) {
				JSONObject responsePaymentIssuers =
						resolveResponseAndNotify(
								context, client.getResponsePaymentIssuers());
				Log.i(TAG, "Response Payment Issuers: " + responsePaymentIssuers.toString());
				JSONArray jsonArrayIssuersList = responsePaymentIssuers.getJSONArray("result");
				ArrayList<PaymentModel.IssuerInfo> issuersList = new ArrayList<PaymentModel.IssuerInfo>();
				for (int i = 0; i < jsonArrayIssuersList.length(); i++) {
					JSONObject jsonObject = jsonArrayIssuersList.getJSONObject(i);
					PaymentModel.IssuerInfo issuerInfo = new PaymentModel.IssuerInfo();
					issuerInfo.name = jsonObject.getString("name");
					issuerInfo.code = jsonObject.getString("code");
					issuersList.add(issuerInfo);
				}
				// The model is updated only after every entry has parsed; a bad entry throws
				// before this point and leaves the previous list in place.
				AppFacade.getInstance(listener.getActivity())
						.getPaymentDataModel().setIssuersList(issuersList);
				listener.onDataLoaded(TAG, BaseFragment.ErrorType.NO_ERROR);
			} else {
				Log.e(TAG, "Error retrieving payment issuers list.");
				listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
			}

		} catch (JSONException e) {
			listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
			Log.e(TAG, "ERROR parsing payment issuers list.: " + e.getMessage());
		}
	}

}
