/*
 * Asks customer service to call the user back at a given phone number and reports to a listener
 * whether the server accepted it. It works like the contact-form task. A cancelable loader opens
 * when the task starts, the background step sends phoneNumber and type with the session token and
 * keeps the status code, and the UI-thread step closes the loader and maps the code to NO_ERROR or
 * DATA_ERROR.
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
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.utils.JSONClient;

import org.json.JSONException;

public class CustomerServicePhoneCallRequestTask extends AsyncTask {

	public static final String TAG = "CustomerServicePhoneCallRequestTask";

	private JSONClient client;
	private OnDataLoadedListener listener;
	private Context context;
	private Dialog loadingDialog;
	private int statusCode;
	private String phoneNumber;
	private String type;

	public CustomerServicePhoneCallRequestTask(Context context, OnDataLoadedListener listener, String phoneNumber, String type) {
		super();
		this.context = context;
		this.listener = listener;
		this.phoneNumber = phoneNumber;
		this.type = type;

		// The loader comes from the listener's activity. Backing out of it cancels the task, and
		// because onCancelled is not overridden, a cancelled request reaches the listener with no
		// callback at all.
		loadingDialog = DeprecatedLoader.INSTANCE.provideLoader(listener.getActivity());
		loadingDialog.setCancelable(true);
		loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface arg0) {
				CustomerServicePhoneCallRequestTask.this.cancel(true);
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
		AppFacade facade = AppFacade.getInstance(listener.getActivity());
		// The token is looked up in the login data at run time, so a token stored after the task
		// was built is still used.
		String sessionToken = facade.getLoginDataModel().getSessionToken();

		try {
			statusCode = requestData(client, sessionToken);
		} catch (Exception e) {
			// A thrown exception is recorded as 999, which can never equal 201 and so is always
			// reported as DATA_ERROR.
			statusCode = 999;
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPostExecute(Object result) {

		// The dialog is dismissed only while it still has a window, and the field is then cleared
		// so a later pass cannot dismiss it again.
		if (loadingDialog != null && loadingDialog.getWindow() != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		// Success means exactly 201 (created); any other code, for example 200, is reported to the
		// listener as DATA_ERROR.
		if (statusCode != 201) {
			listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
		} else {
			listener.onDataLoaded(TAG, BaseFragment.ErrorType.NO_ERROR);
		}
	}

	protected int requestData(JSONClient client, String sessionToken) throws IOException, JSONException {
		final String url = MelbeliaApplication.getApiBaseUrl() + "/customerservice/callmenow";
		// phoneNumber and type are forwarded to the client exactly as the constructor received
		// them; nothing here validates or formats them.
		final int statusCode = client.requestContactCall(sessionToken, url, phoneNumber, type);
		return statusCode;
	}

}
