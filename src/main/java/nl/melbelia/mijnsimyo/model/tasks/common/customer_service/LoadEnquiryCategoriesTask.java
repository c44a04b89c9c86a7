/*
 * Fetches the list of enquiry categories for customer service and stores them in the shared
 * CustomerServiceDataModel. The inherited loadData runs requestData on a background thread.
 * processResponse wraps the bare array reply in an object, passes it through
 * resolveResponseAndNotify and reads the array back. parseCategories then turns each element into
 * an EnquiryCategory with parseCategory, and the list is saved before the listener is notified.
 */
package nl.melbelia.mijnsimyo.model.tasks.common.customer_service;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.customer_service.CustomerServiceDataModel;
import nl.melbelia.mijnsimyo.model.common.customer_service.CustomerServiceDataModel.EnquiryCategory;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.tasks.common.LoadDataTask;
import nl.melbelia.mijnsimyo.utils.JSONClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @see CustomerServiceDataModel#setEnquiryCategories(ArrayList)
 */
public class LoadEnquiryCategoriesTask extends LoadDataTask {

	public static final String TAG = "LoadEnquiryCategoriesTask";

	public LoadEnquiryCategoriesTask(Context context, OnDataLoadedListener listener) {
		super(context, listener, true);
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		loadData();
		return null;
	}

	@Override
	protected int requestData(JSONClient client, String sessionToken) throws IOException, JSONException {
		// Returns the HTTP status; the body stays in the client until processResponse reads it.
		return client.requestCustomerServiceQuestionCategories(sessionToken);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// A cancelled load is reported with a null tag, not TAG.
		listener.onDataLoaded(null, BaseFragment.ErrorType.DATA_ERROR);
	}

	@Override
	protected void processResponse(JSONClient client) throws JSONException {
		final AppFacade af = AppFacade.getInstance(context);
		final CustomerServiceDataModel csdm = af.getCustomerServiceDataModel();
		try {

			// the response is a bare array, wrap it so it can be parsed as an object
			final String list = "{ \"result\" : " + client.getResponseCustomerServiceEnquiryTopics() + "}";
			// For example, a reply of [{...},{...}] becomes {"result": [{...},{...}]}. A null
			// reply turns into {"result": null}, and getJSONArray would throw on that, sending
			// control to the catch.
			final JSONObject jsonObject = resolveResponseAndNotify(context, list);
			JSONArray enquiryListJSONArray = jsonObject.getJSONArray("result");
			ArrayList<EnquiryCategory> categories = parseCategories(enquiryListJSONArray);
			// The stored list is replaced as a whole, and this happens before the listener is
			// notified.
			csdm.setEnquiryCategories(categories);
			listener.onDataLoaded(TAG, BaseFragment.ErrorType.NO_ERROR);

		} catch (JSONException e) {
			listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
			e.printStackTrace();
		}
	}

	/**
	 * Errors are contained within this method: if element i is not an object, the loop stops there
	 * and the categories read so far are returned. The caller still stores that partial list and
	 * reports NO_ERROR.
	 */
	private static ArrayList<EnquiryCategory> parseCategories(JSONArray json) {
		ArrayList<EnquiryCategory> result = new ArrayList<EnquiryCategory>();
		try {
			for (int i = 0; i < json.length(); ++i) {
				JSONObject object = json.getJSONObject(i);
				EnquiryCategory category = parseCategory(object);
				result.add(category);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Fields are filled in order, and the first missing or mistyped one stops the rest. For
	 * example, if "description" is absent, id and name are set, description, createdAt and
	 * updatedAt keep their defaults, and the half-filled category is still returned.
	 */
	private static EnquiryCategory parseCategory(JSONObject json) {

		EnquiryCategory category = new EnquiryCategory();
		try {
			category.setId(json.getInt("id"));
			category.setName(json.getString("name"));
			category.setDescription(json.getString("description"));
			category.setCreatedAt(json.getString("createdAt"));
			category.setUpdatedAt(json.getString("updatedAt"));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return category;
	}

}
