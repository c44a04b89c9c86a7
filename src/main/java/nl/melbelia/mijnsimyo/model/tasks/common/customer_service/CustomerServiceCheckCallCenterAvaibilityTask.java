/*
 * Asks the server whether the call-me-now service is available and stores the answer in the
 * app-wide AppFacade. doInBackground hands control to the inherited loadData, and the two
 * overridden hooks plug into it. requestData sends the request and returns only the HTTP status.
 * processResponse reads the reply body that the same JSONClient kept, then either stores the flag
 * and reports NO_ERROR or reports DATA_ERROR.
 */
package nl.melbelia.mijnsimyo.model.tasks.common.customer_service;

import android.content.Context;

import java.io.IOException;

import nl.melbelia.mijnsimyo.app.MelbeliaApplication;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.tasks.common.LoadDataTask;
import nl.melbelia.mijnsimyo.utils.JSONClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @see nl.melbelia.mijnsimyo.model.AppFacade#setCallCenterAvailable(boolean)
 */
public class CustomerServiceCheckCallCenterAvaibilityTask extends LoadDataTask {

	public static final String TAG = CustomerServiceCheckCallCenterAvaibilityTask.class.getName();

	public CustomerServiceCheckCallCenterAvaibilityTask(Context context, OnDataLoadedListener listener) {
		super(context, listener, true);
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		// Runs the inherited request cycle on the background thread; the task's own result is not
		// used, so null is returned.
		loadData();
		return null;
	}

	@Override
	protected int requestData(JSONClient client, String sessionToken) throws IOException, JSONException {
		final String url = MelbeliaApplication.getApiBaseUrl() + "/customerservice/callmenow-available";
		// The client keeps the response body itself for processResponse to read later, so only the
		// status code goes back to the base class.
		final int statusCode = client.checkCallCenterAvaibility(sessionToken, url);
		return statusCode;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// A cancelled task still calls the listener, but with a null tag rather than TAG, so a
		// listener that matches on the tag must handle null.
		listener.onDataLoaded(null, BaseFragment.ErrorType.DATA_ERROR);
	}

	@Override
	protected void processResponse(JSONClient client) throws JSONException {
		try {

			final JSONObject jsonObject = resolveResponseAndNotify(context, client.getResponseCallCenterAvaibility());

			// getBoolean throws if "available" is missing or not a boolean; that lands in the
			// catch below, which reports DATA_ERROR and leaves the facade unchanged.
			boolean callCenterAvailabilty = jsonObject.getBoolean("available");

			setCallCenterAvailableResult(callCenterAvailabilty);

		} catch (JSONException e) {
			listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
			e.printStackTrace();
		}

	}

	private void setCallCenterAvailableResult(boolean callCenterAvailabilty){
		// The facade is written before the listener hears NO_ERROR, so a listener that reads the
		// facade in its callback sees the new value.
		AppFacade facade = AppFacade.getInstance(context);
		facade.setCallCenterAvailable(callCenterAvailabilty);
		listener.onDataLoaded(TAG, BaseFragment.ErrorType.NO_ERROR);
	}

}
