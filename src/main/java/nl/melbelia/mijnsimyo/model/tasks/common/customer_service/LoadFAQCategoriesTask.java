/*
 * Loads the FAQ category tree and stores it in the shared CustomerServiceDataModel. After the
 * inherited loadData has run requestData, processResponse reads the top-level "result" array and
 * passes it to parseSubCategories. That method recurses into nested "subCategories" and uses
 * parseItems and parseItem for each category's "items", and items in turn recurse through
 * "relatedItems". Each parser catches its own JSON errors and returns what it has built so far, so
 * a failure inside the tree still ends in NO_ERROR with a partial tree.
 */
package nl.melbelia.mijnsimyo.model.tasks.common.customer_service;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.customer_service.CustomerServiceDataModel;
import nl.melbelia.mijnsimyo.model.common.customer_service.CustomerServiceDataModel.Item;
import nl.melbelia.mijnsimyo.model.common.customer_service.CustomerServiceDataModel.SubCategory;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.tasks.common.LoadDataTask;
import nl.melbelia.mijnsimyo.utils.JSONClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @see CustomerServiceDataModel#setFAQCategories(ArrayList)
 */
public class LoadFAQCategoriesTask extends LoadDataTask {

	public static final String TAG = "LoadFAQCategoriesTask";

	public LoadFAQCategoriesTask(Context context, OnDataLoadedListener listener) {
		super(context, listener, true);
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		loadData();
		return null;
	}

	@Override
	protected int requestData(JSONClient client, String sessionToken) throws IOException, JSONException {
		return client.requestClientServiceFAQCategories(sessionToken);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// Cancellation still reaches the listener, with a null tag instead of TAG.
		listener.onDataLoaded(null, BaseFragment.ErrorType.DATA_ERROR);
	}

	@Override
	protected void processResponse(JSONClient client) throws JSONException {
		final AppFacade af = AppFacade.getInstance(context);
		final CustomerServiceDataModel csdm = af.getCustomerServiceDataModel();
		try {
			final String list = client.getResposeFAQCategories();
			final JSONObject jsonObject = resolveResponseAndNotify(context, list);
			final JSONArray faqJSONArray = jsonObject.getJSONArray("result");
			// A null parent marks these as the top-level categories.
			final ArrayList<SubCategory> categories = parseSubCategories(faqJSONArray, null);
			csdm.setFAQCategories(categories);
			listener.onDataLoaded(TAG, BaseFragment.ErrorType.NO_ERROR);

		} catch (JSONException e) {
			Log.e(TAG, "ERROR parsing: " + e.getMessage());
			listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
			e.printStackTrace();
		}
	}

	private static ArrayList<SubCategory> parseSubCategories(JSONArray json, SubCategory parent) {
		ArrayList<SubCategory> result = new ArrayList<SubCategory>();
		try {
			for (int i = 0; i < json.length(); ++i) {
				JSONObject object = json.getJSONObject(i);
				SubCategory category = new SubCategory();
				// The parent link is set before the recursion, so children point at this object
				// even though it is added to result only afterwards.
				category.setParent(parent);
				category.setId(object.getInt("id"));
				category.setName(object.getString("name"));
				// optJSONArray returns null for a missing key or a non-array value; a leaf
				// category then never has setSubCategories called.
				JSONArray subCategories = object.optJSONArray("subCategories");
				if (subCategories != null) {
					// Example: root A containing B, which contains C, gives A's children [B], B's
					// children [C], B.parent = A and C.parent = B. The depth is limited only by
					// how deeply the JSON nests.
					category.setSubCategories(parseSubCategories(subCategories, category));
				}
				JSONArray items = object.optJSONArray("items");
				if (items != null) {
					// Items are attached after the subcategories, and a category without "items"
					// never has setItems called.
					category.setItems(parseItems(items));
				}
				result.add(category);
			}
		} catch (JSONException e) {
			Log.e(TAG, "ERROR parsing FAQ categories array: " + e.getMessage());
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns an empty list rather than null, both for a null array and for an empty one; on a bad
	 * element it returns the items read before it.
	 */
	private static ArrayList<Item> parseItems(JSONArray json) {
		ArrayList<Item> result = new ArrayList<Item>();
		// optional arrays such as "relatedItems" may be absent
		if (json == null) {
			return result;
		}
		try {
			for (int i = 0; i < json.length(); ++i) {
				JSONObject object = json.getJSONObject(i);
				Item item = parseItem(object);
				result.add(item);
			}
		} catch (JSONException e) {
			Log.e(TAG, "ERROR parsing FAQ items array: " + e.getMessage());
			e.printStackTrace();
		}
		return result;
	}

	private static Item parseItem(JSONObject json) {
		Item item = new Item();
		try {
			item.setId(json.getInt("id"));
			// The item's subcategory id is read from the "categoryId" key.
			item.setSubCategoryId(json.getInt("categoryId"));
			item.setTitle(json.getString("title"));
			item.setContent(json.getString("content"));
			// Related items are parsed by the same routines, so each is a full Item with its own
			// related list, which may be empty. This runs last, so it is skipped if any earlier
			// field throws.
			item.setRelatedItems(parseItems(json.optJSONArray("relatedItems")));
		} catch (JSONException e) {
			Log.e(TAG, "ERROR parsing FAQ item: " + e.getMessage());
			e.printStackTrace();
		}
		return item;
	}

}
