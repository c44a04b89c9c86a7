/*
 * Represents one month header in the activity list, holding its own copy of the date, a Dutch
 * month name as its title, and an ordering by the stored instant.
 */
package nl.melbelia.mijnsimyo.view.activity;

import java.util.Calendar;
import java.util.Locale;

import nl.melbelia.mijnsimyo.utils.Utils;

/**
 * The Month Group class for wrapping months and keeping them in a list.
 */
public class ActivityMonthGroupPair extends ActivityGroupPair implements Comparable<ActivityMonthGroupPair> {
    private Calendar date;
    private String title;

    public ActivityMonthGroupPair(Calendar date) {
        Calendar activityDate = Calendar.getInstance();
        // Copying the time into a new Calendar keeps later changes to the caller's Calendar from
        // moving this group.
        activityDate.setTime(date.getTime());
        this.type = ListGroupType.MONTH_YEAR_GROUP;
        this.date = activityDate;
        this.title = Utils.capitalizeFirstLetter(date.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("nl", "NL")));
    }

    public int getMonth() {
        // Calendar.MONTH counts from zero, so March (2) is returned as 3.
        return date.get(Calendar.MONTH) + 1;
    }

    public int getYear() {
        return date.get(Calendar.YEAR);
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int compareTo(ActivityMonthGroupPair activityMonthPair) {
        // Compares full instants, so two groups in the same month but on different days still
        // order apart.
        return date.getTime().compareTo(activityMonthPair.date.getTime());
    }
}
