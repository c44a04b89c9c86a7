/*
 * Fetches a subscription contract from the server and stores it in the shared
 * SubscriptionDataModel. doInBackground hands off to the inherited loadData. requestData supplies
 * the server call with the given URL and postpaid flag, and processResponse reads the stored
 * response and tells the listener under TAG whether it worked.
 */
package nl.melbelia.mijnsimyo.model.tasks.postpaid.subscription;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.postpaid.subscription.SubscriptionDataModel;
import nl.melbelia.mijnsimyo.model.tasks.common.LoadDataTask;
import nl.melbelia.mijnsimyo.utils.JSONClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Load contract PDF from server
 */
public class LoadContractTask extends LoadDataTask {

    public static final String TAG = LoadContractTask.class.getSimpleName();

    /**
     * The empty default is always replaced by the constructor argument before the task can run.
     */
    private String urlGetContract = "";
    boolean isPostpaid;

    public LoadContractTask(Context context, OnDataLoadedListener listener,
                            String urlGetContract, boolean isPostpaid) {
        // True is the same flag that LoadPostpaidSubscriptionTask passes on under the name
        // showLoading.
        super(context, listener, true);
        this.urlGetContract = urlGetContract;
        this.isPostpaid = isPostpaid;
    }

    @Override
    protected Object doInBackground(Object... arg0) {

        loadData();

        return null;
    }

    @Override
    protected int requestData(JSONClient client, String sessionToken) throws IOException,
            JSONException {
        return client.requestSubscriptionContract(sessionToken, urlGetContract, isPostpaid);
    }

    @Override
    protected void processResponse(JSONClient client) throws JSONException {
        JSONObject response;
        try {
            response = resolveResponseAndNotify(context, client.getResponseSubscriptionContract());
            SubscriptionDataModel subscriptionDataModel =
                    AppFacade.getInstance(listener.getActivity()).getSubscriptionDataModel();
            // The "key" field holds the contract as a Base64 string. getString throws if it is
            // missing, which lands in the catch below and reports DATA_ERROR instead of NO_ERROR.
            subscriptionDataModel.setContractBase64(response.getString("key"));
            listener.onDataLoaded(LoadContractTask.TAG, BaseFragment.ErrorType.NO_ERROR);
        }
        catch (JSONException e) {
            listener.onDataLoaded(LoadContractTask.TAG, BaseFragment.ErrorType.DATA_ERROR);
            Log.e(LoadContractTask.TAG, "ERROR parsing subscription contract PDF: " + e.getMessage());
        }
    }
}
