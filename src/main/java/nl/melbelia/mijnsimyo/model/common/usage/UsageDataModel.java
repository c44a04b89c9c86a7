/*
 * Holds one usage period: start and end date strings, a selected day, and the list of UsageEntry
 * rows, with public key-name constants beside them. Every field has a plain getter and setter with
 * no checks.
 */
package nl.melbelia.mijnsimyo.model.common.usage;

import java.util.ArrayList;

public class UsageDataModel {
    public static final String TAG_DATETIME = "dateTime";
    public static final String TAG_ITEMS = "items";

    public static final String TAG_USAGE_TYPE = "usageType";
    public static final String TAG_DESCRIPTION = "description";

    public static final String TAG_PRICE = "price";

    public static final String TAG_DATE = "date";

    /**
     * Named VALUE, but the key text it holds is units.
     */
    public static final String TAG_VALUE = "units";

    public static final String TAG_UNIT_TYPE = "unitType";

    public static final String TAG_START_DATE = "startDate";
    public static final String TAG_END_DATE = "endDate";
    public static final String TAG_DESCRIPTION_LONG = "descriptionLong";


    private String startDate;
    private String endDate;
    private int day;

    private ArrayList<UsageEntry> usageList;

    /**
     * A day value of -1, outside any day of a month; setDay and the constructor store whatever
     * they get without checking it.
     */
    public static final int WHOLE_MONTH = -1;

    public UsageDataModel(int currentDay, String startDate, String endDate, ArrayList<UsageEntry> usageList) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.day = currentDay;

        // The caller's list is kept by reference, so later changes to it show through
        // getUsageList.
        this.usageList = usageList;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public ArrayList<UsageEntry> getUsageList() {
        return usageList;
    }

    public void setUsageList(ArrayList<UsageEntry> usageList) {
        this.usageList = usageList;
    }

}
