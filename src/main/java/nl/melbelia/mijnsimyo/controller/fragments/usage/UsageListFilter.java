/*
 * Holds one account's usage-list filter: a from date, a to date and a bit set of usage types.
 * Everything is stored in the "filter_settings" preferences under keys prefixed with the account's
 * phone number. The dates are written to storage as soon as they are set. The option bits live in
 * memory until save(), and load() replaces them.
 */
package nl.melbelia.mijnsimyo.controller.fragments.usage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.text.SimpleDateFormat;

import nl.melbelia.mijnsimyo.controller.accounts.UserManager;
import nl.melbelia.mijnsimyo.data.db.entity.Account;

public class UsageListFilter {

    public static final String TAG                    = "UsageListFilter";
    public static final long   MIN_DATE               = 1072915200000L; // 1-1-2004, 0:00 UTC
    /**
     * All bits set, which covers the six option bits 0x01 to 0x20 and more.
     */
    public static final int    FILTER_SHOW_ALL        = 0xFF;

    private static final String SEPARATOR = "_";
    /**
     * One shared formatter is used to write and to parse filter dates. It has no time part, so
     * parsed dates fall at midnight.
     */
    private static final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");

    private String prefix;
    private SharedPreferences settings;
    /**
     * Starts as show-all until load() reads the stored bits.
     */
    private int options = FILTER_SHOW_ALL;

    public UsageListFilter(Context context) {

        // With no current account, prefix and settings stay null. Reads then return null or
        // FILTER_SHOW_ALL, and writes are only logged.
        Account currentAccount = UserManager.Companion.getInstance(context).getCurrentUserAccount();
        if (currentAccount != null) {
            final String phoneNumber = currentAccount.getPhoneNumber();

            // setup prefix that will be used for all items of the current account
            prefix = phoneNumber + SEPARATOR;

            if (settings == null) {
                settings = context.getSharedPreferences("filter_settings", Context.MODE_PRIVATE);
            }
        }
    }

    public static SimpleDateFormat getFormatter() {
        return dateFormatter;
    }

    public boolean getOption(int option) {
        return (options & option) != 0;
    }

    public void setOption(int option, boolean isOn) {
        if (isOn) {
            options |= option;
        } else {
            // Clears only the bits in option and leaves the others as they were.
            options &= ~option;
        }
    }

    public String getStartDate() {
        final String key = "FROM_DATE";
        return getStringValue(key);
    }

    /**
     * Written to storage right away, unlike the option bits.
     */
    public void setStartDate(String date) {
        final String key = "FROM_DATE";
        setStringValue(key, date);
    }

    public String getEndDate() {
        final String key = "TO_DATE";
        return getStringValue(key);
    }

    public void setEndDate(String date) {
        final String key = "TO_DATE";
        setStringValue(key, date);
    }

    public int getOptions() {
        return options;
    }

    public void setOptions(int options) {
        this.options = options;
    }

    /**
     * The null dates remove their keys, so later reads return null.
     */
    public void reset() {
        setStartDate(null);
        setEndDate(null);
        options = FILTER_SHOW_ALL;

        final String key = "OPTIONS";
        setOptionsValue(key, FILTER_SHOW_ALL);
    }

    public void load() {
        final String key = "OPTIONS";
        // Falls back to show-all when nothing is stored for this account.
        options = getOptionsValue(key);
    }

    public void save() {
        final String key = "OPTIONS";
        setOptionsValue(key, options);
    }

    private String getStringValue(final String key) {
        if (settings != null) {
            return settings.getString(prefix + key, null);
        }
        return null;
    }

    private void setStringValue(final String key, String value) {
        if (settings != null) {
            // A null value removes the key instead of storing it.
            if (value == null) {
                settings.edit().remove(prefix + key).apply();
            }
            else {
                settings.edit().putString(prefix + key, value).apply();
            }
        } else {
            Log.e(TAG, "Shared preferences reference is null in setStringValue().");
        }
    }

    private int getOptionsValue(final String key) {
        if (settings != null) {
            return settings.getInt(prefix + key, FILTER_SHOW_ALL);
        }
        return FILTER_SHOW_ALL;
    }

    private void setOptionsValue(final String key, Integer value) {
        if (settings != null) {
            if (value == null) {
                settings.edit().remove(prefix + key).apply();
            }
            else {
                settings.edit().putInt(prefix + key, value).apply();
            }
        } else {
            Log.e(TAG, "Shared preferences reference is null in setOptionsValue().");
        }
    }
}
