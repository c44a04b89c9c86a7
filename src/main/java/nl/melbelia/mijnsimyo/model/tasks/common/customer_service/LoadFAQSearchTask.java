/*
 * Runs a free-text FAQ search against the server and stores the matching items in the shared
 * customer service data model. doInBackground hands off to the inherited loadData. This class
 * supplies the request, which URL-encodes the query, and the response handling, which parses the
 * result array into items whose related items are parsed recursively. The listener gets NO_ERROR
 * with TAG once the model is updated, or DATA_ERROR on a parse failure or cancellation.
 */
package nl.melbelia.mijnsimyo.model.tasks.common.customer_service;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.customer_service.CustomerServiceDataModel;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.tasks.common.LoadDataTask;
import nl.melbelia.mijnsimyo.utils.JSONClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asynchronous task that loads FAQ search results.
 */
public class LoadFAQSearchTask extends LoadDataTask {

	public static final String TAG = "LoadFAQSearchTask";

	private String query;

	public LoadFAQSearchTask(Context context, OnDataLoadedListener listener,
							 String query) {

		super(context, listener, true);

		this.query = query;
	}

	@Override
	protected Object doInBackground(Object... params) {
		loadData();
		return null;
	}

	@Override
	protected int requestData(JSONClient client, String userSessionToken)
			throws IOException, JSONException {
		// URLEncoder encodes a space as '+', so replace it with '%20'
		String encodedQuery = URLEncoder.encode(query, "UTF-8").replaceAll("\\+", "%20");
		return client.requestCustomerServiceFAQSearch(userSessionToken, encodedQuery);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// A cancelled search reports DATA_ERROR with a null tag rather than TAG.
		listener.onDataLoaded(null, BaseFragment.ErrorType.DATA_ERROR);
	}

	@Override
	protected void processResponse(JSONClient client) throws JSONException {
		CustomerServiceDataModel customerServiceDataModel =
				AppFacade.getInstance(context).getCustomerServiceDataModel();

		// A JSONException from resolving the response or from a missing "result" array is caught
		// below, so the model keeps its previous search result.
		try {
			JSONObject response =
					resolveResponseAndNotify(context, client.getResposeFAQSearch());
			JSONArray jsonSearchResult = response.getJSONArray("result");
			ArrayList<CustomerServiceDataModel.Item> searchResult = parseItems(jsonSearchResult);
			customerServiceDataModel.setFAQSearchresult(searchResult);

			listener.onDataLoaded(TAG, BaseFragment.ErrorType.NO_ERROR);
		} catch (JSONException e) {
			Log.e(TAG, "ERROR parsing: " + e.getMessage());
			listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
			e.printStackTrace();
		}
	}

	private static ArrayList<CustomerServiceDataModel.Item> parseItems(JSONArray jsonItemsArray) {
		ArrayList<CustomerServiceDataModel.Item> itemsArray = new ArrayList<CustomerServiceDataModel.Item>();
		// items without related items have no array
		if (jsonItemsArray == null) {
			return itemsArray;
		}
		try {
			// If an element fails to parse, the loop stops and the items parsed so far are
			// returned.
			for (int i = 0; i < jsonItemsArray.length(); i++) {
				JSONObject jsonItem = jsonItemsArray.getJSONObject(i);
				itemsArray.add(parseItem(jsonItem));
			}
		} catch (JSONException e) {
			Log.e(TAG, "ERROR parsing FAQ items array: " + e.getMessage());
			e.printStackTrace();
		}
		return itemsArray;
	}

	private static CustomerServiceDataModel.Item parseItem(JSONObject jsonItem) {
		CustomerServiceDataModel.Item item = new CustomerServiceDataModel.Item();
		try {
			// A missing key skips the remaining setters, so the item is still returned with only
			// the earlier fields filled.
			item.setId(jsonItem.getInt("id"));
			item.setSubCategoryId(jsonItem.getInt("categoryId"));
			item.setTitle(jsonItem.getString("title"));
			item.setContent(jsonItem.getString("content"));
			// optJSONArray gives null when the key is absent, which parseItems turns into an empty
			// list.
			item.setRelatedItems(parseItems(jsonItem.optJSONArray("relatedItems")));
		} catch (JSONException e) {
			Log.e(TAG, "ERROR parsing FAQ item: " + e.getMessage());
			e.printStackTrace();
		}
		return item;
	}

}
