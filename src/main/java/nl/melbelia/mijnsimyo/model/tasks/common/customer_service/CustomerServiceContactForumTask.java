/*
 * Sends a filled-in contact form to the customer service endpoint and reports success or failure
 * to a listener. The constructor builds a loading dialog the user can cancel, and onPreExecute
 * shows it. doInBackground sends the request and keeps only the HTTP status, in the statusCode
 * field. onPostExecute then runs on the UI thread, closes the dialog and turns that status into an
 * error type, so statusCode is the only state carried from the background step to the UI step.
 */
package nl.melbelia.mijnsimyo.model.tasks.common.customer_service;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import java.io.IOException;

import nl.melbelia.mijnsimyo.DeprecatedLoader;
import nl.melbelia.mijnsimyo.app.MelbeliaApplication;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.customer_service.ContactForumModel;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.utils.JSONClient;

import org.json.JSONException;

/**
 * @see nl.melbelia.mijnsimyo.model.common.customer_service.ContactForumModel
 */
public class CustomerServiceContactForumTask extends AsyncTask {

	public static final String TAG = "CustomerServiceContactForumTask";

	private JSONClient client;
	private OnDataLoadedListener listener;
	private Context context;
	private Dialog loadingDialog;
	private int statusCode;

	private ContactForumModel contactForumModel;

	public CustomerServiceContactForumTask(Context context, OnDataLoadedListener listener, ContactForumModel contactForumModel) {
		super();
		this.context = context;
		this.listener = listener;
		this.contactForumModel = contactForumModel;

		// The dialog is built from the listener's activity, so the listener must already be
		// attached to one when the task is created. Cancelling the dialog cancels the task with
		// interruption, and AsyncTask then calls onCancelled instead of onPostExecute; this class
		// does not override onCancelled, so the listener gets no callback in that case.
		loadingDialog = DeprecatedLoader.INSTANCE.provideLoader(listener.getActivity());
		loadingDialog.setCancelable(true);
		loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface arg0) {
				CustomerServiceContactForumTask.this.cancel(true);
			}
		});
	}

	@Override
	protected void onPreExecute() {
		loadingDialog.show();
	}

	@Override
	protected Object doInBackground(Object... arg0) {

		client = new JSONClient(MelbeliaApplication.getApiBaseUrl());
		// The session token is read from the stored login data when the background step runs, not
		// when the task is built.
		AppFacade facade = AppFacade.getInstance(listener.getActivity());
		String sessionToken = facade.getLoginDataModel().getSessionToken();

		try {
			statusCode = requestData(client, sessionToken);
		} catch (Exception e) {
			// Any exception, whether from the network or from JSON, becomes the value 999, which
			// onPostExecute handles like any other status that is not 201.
			statusCode = 999;
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPostExecute(Object result) {

		// Checking getWindow as well as null, and clearing the field afterwards, means dismiss is
		// called at most once, and only on a dialog that still has a window.
		if (loadingDialog != null && loadingDialog.getWindow() != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		// Only 201 counts as success. For example, a 200 or a 400 reply, or the 999 set after an
		// exception, all give DATA_ERROR.
		if (statusCode != 201) {
			listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
		} else {
			listener.onDataLoaded(TAG, BaseFragment.ErrorType.NO_ERROR);
		}
	}

	protected int requestData(JSONClient client, String sessionToken) throws IOException, JSONException {
		final String url = MelbeliaApplication.getApiBaseUrl() + "/customerservice/contact";
		// The form contents are the ContactForumModel given to the constructor, passed to the
		// client as they are.
		final int statusCode = client.requestContactForum(sessionToken, url, contactForumModel);
		return statusCode;
	}

}
