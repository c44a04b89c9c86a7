package nl.melbelia.mijnsimyo.model.tasks.common.usage;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.common.usage.UsageDataModel;
import nl.melbelia.mijnsimyo.model.common.usage.UsageEntry;
import nl.melbelia.mijnsimyo.model.tasks.common.LoadDataTask;
import nl.melbelia.mijnsimyo.utils.JSONClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the usage entries of one day (or of the month when no day is given) and stores them in the
 * facade under the day key.
 */
public class LoadDayUsageTask extends LoadDataTask {

    public static final String TAG = "LoadDayUsageTask";

    // PARAMETERS
    private int year;
    private int month;
    private int day; // day is optional (set to -1 if missing)
    private boolean isPostpaid;

    /**
     * control constructor
     * @param context
     * @param listener
     * @param year year of the month, for which we are obtaining usage
     * @param month month, for which we are obtaining usage
     * @param day day, for which we are obtaining usage (set to -1 if missing)
     * @param isPostpaid true if user is postpaid
     * @param showLoader true if loader animation should be shown
     */
    public LoadDayUsageTask(Context context, OnDataLoadedListener listener, int year, int month, int day, boolean isPostpaid, boolean showLoader) {
        // The last argument is true only when a specific day was passed, not the -1 marker.
        super(context, listener, showLoader, day != -1);
        this.year = year;
        this.month = month;
        this.day = day;
        this.isPostpaid = isPostpaid;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        loadData();
        return null;
    }

    @Override
    protected int requestData(JSONClient client, String sessionID) throws IOException, JSONException {
        // send request for specific date of the specific month
        return client.requestUsageOfTheDay(this.year, this.month, this.day, this.isPostpaid, sessionID);
    }

    /**
     * On cancellation the listener gets a data error with a null tag, unlike the success path,
     * which passes TAG.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        // notify the controller that data fetching is cancelled
        this.listener.onDataLoaded(null, BaseFragment.ErrorType.DATA_ERROR);
    }

    @Override
    protected void processResponse(JSONClient client) throws JSONException {
        // process data
        try {
            AppFacade facade = AppFacade.getInstance(this.context);
            // initialize internal storage object
            HashMap<Integer, UsageDataModel> usageOfTheDayList = facade.getUsageOfTheDayList();
            // fetch the JSON object, resolve it for errors and show toasts if necessary
            JSONObject responseObj = this.resolveResponseAndNotify(this.context, client.getResponseUsageOfTheDay());
            // get the start date
            String startDate = responseObj.getString("startDate");
            // get the end date
            String endDate = responseObj.getString("endDate");
            // get the items array
            JSONArray dayUsageItems = responseObj.getJSONArray("items");
            // initialize container for items of the day
            ArrayList<UsageEntry> dayList = new ArrayList<>();
            // fill items array with fetched data
            for (int i = 0; i < dayUsageItems.length(); i++) {
                // fetch usage entry object
                dayList.add(parseUsageEntry(dayUsageItems.getJSONObject(i), true));
            }

            // add parsed fetched list to the storage list (under the day key) from facade
            usageOfTheDayList.put(day, new UsageDataModel(this.day, startDate, endDate, dayList));
            // notify the controller that everything is fetched and ready
            this.listener.onDataLoaded(TAG, BaseFragment.ErrorType.NO_ERROR);
        } catch (JSONException e) {
            Log.e(TAG, "ERROR parsing: " + e.getMessage());
            this.listener.onDataLoaded(null, BaseFragment.ErrorType.DATA_ERROR);
        }
    }

    /**
     * hasTime selects the date key: "dateTime" for day usage and "date" for invoice items. A
     * missing required key throws JSONException, and "descriptionLong" defaults to "".
     */
    public static UsageEntry parseUsageEntry(JSONObject entryObject, boolean hasTime) throws JSONException {
        String date = entryObject.getString(hasTime ? "dateTime" : "date");
        String description = entryObject.getString("description");
        String descriptionLong = entryObject.optString("descriptionLong", "");
        String unitType = entryObject.getString("unitType");
        // units and price are narrowed from double to float.
        float units = (float) entryObject.getDouble("units");
        float price = (float) entryObject.getDouble("price");

        // The unit type is matched case-insensitively. Any value other than seconds or bytes,
        // including an empty one, becomes UNITS.
        UsageEntry.Units unitTypeInt = unitType.toLowerCase().equals("seconds") ? UsageEntry.Units.SECONDS :
                unitType.toLowerCase().equals("bytes") ? UsageEntry.Units.BYTES :
                        UsageEntry.Units.UNITS;

        // determine usageType
        int usageType = parseUsageType(entryObject);

        return new UsageEntry(usageType, date, description, descriptionLong, units, unitTypeInt, price);
    }

    /**
     * Maps the usage type case-insensitively to a fixed code. A missing or unknown value gives 6,
     * which is distinct from "other" (7).
     */
    public static int parseUsageType(JSONObject entryObject) throws JSONException {
        String usageTypeString = entryObject.optString("usageType", "").toLowerCase();
        if ("voiceincoming".equals(usageTypeString)) {
            return 1;
        } else if ("voiceoutgoing".equals(usageTypeString)) {
            return 2;
        } else if ("internet".equals(usageTypeString)) {
            return 3;
        } else if ("sms".equals(usageTypeString)) {
            return 4;
        } else if ("payment".equals(usageTypeString)) {
            return 5;
        } else if ("other".equals(usageTypeString)) {
            return 7;
        } else {
            return 6;
        }
    }

}
