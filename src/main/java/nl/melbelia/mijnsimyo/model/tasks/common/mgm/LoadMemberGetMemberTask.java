/*
 * Fetches the member-get-member data for the current session and copies it into the shared data
 * model: a generated id, user name, order URL, a three-part balance and a list of deals.
 * doInBackground hands off to the inherited loadData, and this class supplies the request and the
 * parsing. The static parse helpers are public and throw on malformed input, so the caller decides
 * how a failure is reported.
 */
package nl.melbelia.mijnsimyo.model.tasks.common.mgm;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.common.mgm.Balance;
import nl.melbelia.mijnsimyo.model.common.mgm.DealEntry;
import nl.melbelia.mijnsimyo.model.common.mgm.MemberGetMemberDataModel;
import nl.melbelia.mijnsimyo.model.tasks.common.LoadDataTask;
import nl.melbelia.mijnsimyo.utils.JSONClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadMemberGetMemberTask extends LoadDataTask {

	public static final String TAG = "LoadMemberGetMemberTask";

	public LoadMemberGetMemberTask(Context context, OnDataLoadedListener listener) {
		super(context, listener, true, true);
	}

	@Override
	protected Object doInBackground(Object... params) {
		loadData();
		return null;
	}

	@Override
	protected int requestData(JSONClient client, String userSessionToken)
			throws IOException, JSONException {
		return client.requestMemberGetMember(userSessionToken);
	}

	@Override
	protected void processResponse(JSONClient client) throws JSONException {
		try {
			JSONObject jsonObject = resolveResponseAndNotify(context, client.getResponseMemberGetMember());

			MemberGetMemberDataModel dataModel =
					AppFacade.getInstance(context).getMemberGetMemberDataModel();

			// The setters run in sequence, so a key missing further down throws after earlier
			// fields are written, leaving the model partly updated while the listener gets
			// DATA_ERROR with a null tag.
			dataModel.setId(jsonObject.getString("generatedId"));
			dataModel.setUserName(jsonObject.getString("userName"));
			dataModel.setOrderUrl(jsonObject.getString("orderUrl"));
			dataModel.setBalance(parseBalance(jsonObject.getJSONObject("balance")));
			dataModel.setDealsList(parseDealsList(jsonObject.getJSONArray("deals")));

			listener.onDataLoaded(TAG, BaseFragment.ErrorType.NO_ERROR);
		} catch (JSONException e) {
			Log.e(TAG, "ERROR parsing: " + e.getMessage());
			listener.onDataLoaded(null, BaseFragment.ErrorType.DATA_ERROR);
		}
	}

	public static Balance parseBalance(JSONObject balanceObject) throws JSONException {
		// All three amounts are read as doubles and narrowed to float; a missing or non-numeric
		// key throws.
		return new Balance(
				(float) balanceObject.getDouble("open"),
				(float) balanceObject.getDouble("currentMonth"),
				(float) balanceObject.getDouble("total")
		);
	}

	public static ArrayList<DealEntry> parseDealsList(JSONArray dealsArray) throws JSONException {
		ArrayList<DealEntry> deals = new ArrayList<>();
		JSONObject dealObject;
		for (int i = 0; i < dealsArray.length(); i++) {
			// The first malformed deal throws out of the method, so no partial list is returned.
			dealObject = dealsArray.getJSONObject(i);
			// isNull is true both for a JSON null and for an absent key, so a deal without a
			// processed date gets an empty string instead of failing.
			deals.add(new DealEntry(
					dealObject.getString("orderDate"),
					dealObject.isNull("processedDate") ? "" : dealObject.getString("processedDate"),
					dealObject.getString("newMember"),
					(float) dealObject.getDouble("bonus")
			));
		}
		return deals;
	}

}
