/*
 * Posts a feedback text with a rating and its rating base to the server, then tells the listener
 * whether the post succeeded. The response body is never parsed. Success is judged only from the
 * status code in onPostExecute, which also closes the loading dialog, either at once or after
 * dialogDismissDelay milliseconds on a Timer thread.
 */
package nl.melbelia.mijnsimyo.model.tasks.common.customer_service;

import android.content.Context;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.tasks.common.LoadDataTask;
import nl.melbelia.mijnsimyo.utils.JSONClient;

import org.json.JSONException;

/**
 * Asynchronous task that sends additional feedback.
 */
public class SendFeedbackTask extends LoadDataTask {

	public static final String TAG = "SendFeedbackTask";

	private String feedback;
	private int rating;
	private int ratingBase;

	public SendFeedbackTask(Context context, OnDataLoadedListener listener,
							String feedback, int rating, int ratingBase,
							boolean isLoadingDialogShowed) {

		super(context, listener, isLoadingDialogShowed);

		this.feedback = feedback;
		this.rating = rating;
		this.ratingBase = ratingBase;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		loadData();
		return null;
	}

	@Override
	protected int requestData(JSONClient client, String userSessionToken)
			throws IOException, JSONException {
		// The three values are passed through unchanged; nothing here checks rating against
		// ratingBase.
		return client.requestSendFeedback(userSessionToken, feedback, rating, ratingBase);
	}

	@Override
	protected void processResponse(JSONClient client) throws JSONException {
		// do nothing
	}

	@Override
	protected void onPostExecute(Object unused) {

		try {
			if (isLoadingDialogShowed &&
					(loadingDialog != null) &&
					(loadingDialog.getWindow() != null)) {
				// With a delay of zero or less the dialog closes right away; otherwise a one-shot
				// timer closes it and then cancels itself.
				if (dialogDismissDelay <= 0) {
					loadingDialog.dismiss();
					loadingDialog = null;
				} else {
					final Timer timerDelay = new Timer();
					timerDelay.schedule(
							new TimerTask() {
								@Override
								public void run() {
									loadingDialog.dismiss();
									loadingDialog = null;
									timerDelay.cancel();
								}
							},
							dialogDismissDelay);
				}
			}

			// Both the OK and the created status codes count as success; every other code yields
			// DATA_ERROR.
			if ((statusCode == SC_RESPONSE_OK) || (statusCode == SC_RESPONSE_OK_CREATED)) {
				listener.onDataLoaded(TAG, BaseFragment.ErrorType.NO_ERROR);
			} else {
				listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
			}
		} catch (Exception e) {
			// Any exception while closing the dialog or notifying is reported as DATA_ERROR with a
			// null tag.
			listener.onDataLoaded(null, BaseFragment.ErrorType.DATA_ERROR);
			e.printStackTrace();
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// Unlike the exception path above, cancellation reports with TAG.
		listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
	}

}
