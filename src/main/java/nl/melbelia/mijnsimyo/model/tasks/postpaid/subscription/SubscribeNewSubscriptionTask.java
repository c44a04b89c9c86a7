/*
 * Sends the chosen campaign ids and the contract acceptance flag to the server, then tells the
 * listener under TAG whether the status was 200. Unlike the LoadDataTask subclasses, it creates
 * its own loading dialog and JSONClient. The dialog is shown before the request and dismissed
 * after it, and cancelling the dialog cancels the task. Only the status code passes from
 * doInBackground to onPostExecute, through the statusCode field.
 */
package nl.melbelia.mijnsimyo.model.tasks.postpaid.subscription;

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

/**
 * Send new subscription to the server
 */
public class SubscribeNewSubscriptionTask extends AsyncTask {

    public final static String TAG = SubscribeNewSubscriptionTask.class.getSimpleName();

    private Context context;
    private OnDataLoadedListener listener;
    private JSONClient client;
    private int statusCode;

    private Dialog loadingDialog;

    private String[] newCampaignIDsList;
    private boolean contractAccepted;

    public SubscribeNewSubscriptionTask(Context context,
                                        OnDataLoadedListener listener, String[] campaignIdList, boolean contractAccepted) {

        this.context = context;
        this.listener = listener;
        this.newCampaignIDsList = campaignIdList;
        this.contractAccepted = contractAccepted;
        loadingDialog = DeprecatedLoader.INSTANCE.provideLoader(listener.getActivity());

        // Cancelling the dialog calls cancel(true). By AsyncTask's contract, this interrupts a
        // running background thread, and onPostExecute is then not called.
        loadingDialog.setCancelable(true);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancel(true);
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

        // get session token
        String sessionToken = AppFacade.getInstance(listener.getActivity()).getLoginDataModel().getSessionToken();

        // try to send the new bundles
        try {
            statusCode = requestData(client, sessionToken);
        } catch (Exception e) {
            // Any exception from the request yields a code other than 200, so onPostExecute
            // reports DATA_ERROR.
            statusCode = 999;
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        // Dismisses only while the dialog still has a window. Clearing the field makes a later
        // pass skip the dismissal.
        if (loadingDialog != null && loadingDialog.getWindow() != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // Only exactly 200 counts as success. Any other status reports DATA_ERROR.
        if (statusCode != 200) {
            listener.onDataLoaded(SubscribeNewSubscriptionTask.TAG,
                    BaseFragment.ErrorType.DATA_ERROR);
        } else {
            listener.onDataLoaded(SubscribeNewSubscriptionTask.TAG,
                    BaseFragment.ErrorType.NO_ERROR);
        }
    }

    protected int requestData(JSONClient client, String sessionToken) throws IOException,
            JSONException {
        return client.subscribeNewBundles(sessionToken, newCampaignIDsList, contractAccepted);
    }

}
