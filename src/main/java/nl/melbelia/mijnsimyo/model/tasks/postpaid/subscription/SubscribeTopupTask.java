/*
 * Buys a top-up bundle by id through the inherited LoadDataTask flow and reports NO_ERROR or
 * DATA_ERROR to the listener under TAG. A cancelled task also reports DATA_ERROR.
 */
package nl.melbelia.mijnsimyo.model.tasks.postpaid.subscription;

import android.content.Context;

import java.io.IOException;

import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.tasks.common.LoadDataTask;
import nl.melbelia.mijnsimyo.utils.JSONClient;

import org.json.JSONException;

/**
 * Send new top-up quota subscription to the server
 */
public class SubscribeTopupTask extends LoadDataTask {

    public static final String TAG = SubscribeTopupTask.class.getSimpleName();

    private String bundleId;
    private boolean isPostpaid;

    public SubscribeTopupTask(Context context, OnDataLoadedListener listener, String bundleId, boolean isPostpaid) {
        // True is the flag LoadPostpaidSubscriptionTask names showLoading.
        super(context, listener, true);
        this.isPostpaid = isPostpaid;
        this.bundleId = bundleId;
    }

    @Override
    protected void onPreExecute() {
        // Shows the loading dialog held by LoadDataTask before the background work starts.
        loadingDialog.show();
    }

    @Override
    protected Object doInBackground(Object[] arg0) {

        loadData();

        return null;
    }

    @Override
    protected int requestData(JSONClient client, String sessionToken) throws IOException, JSONException {
        return client.requestBuyTopup(sessionToken, bundleId, isPostpaid);
    }

    @Override
    protected void processResponse(JSONClient client) throws JSONException {
        try {
            // The parsed reply is not used. Only whether resolveResponseAndNotify throws decides
            // which result the listener gets.
            resolveResponseAndNotify(context, client.getResponseBuyTopup());
            listener.onDataLoaded(SubscribeTopupTask.TAG, BaseFragment.ErrorType.NO_ERROR);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onDataLoaded(SubscribeTopupTask.TAG, BaseFragment.ErrorType.DATA_ERROR);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        listener.onDataLoaded(SubscribeTopupTask.TAG, BaseFragment.ErrorType.DATA_ERROR);
    }
}
