/*
 * Shared keys and values for the password recovery screens: the preferences file name, the method
 * codes, the argument and preference keys, and an API error code. Two static helpers set or clear
 * the password-updated flag in that preferences file. The class holds only static members and
 * cannot be instantiated.
 */
package nl.melbelia.mijnsimyo.controller.fragments.password;

import android.content.Context;

public class Utils {

    // Common constants
    public static final String PREFS_FILE_NAME = "user_data";

    /**
     * The fragments use 0 as the value for "no method chosen yet", so these codes must stay
     * non-zero and distinct.
     */
    public static final int RECOVER_METHOD_WITH_SMS = 1;
    public static final int RECOVER_METHOD_WITH_EMAIL = 2;

    // Argument keys
    public static final String ARG_RECOVER_METHOD_TYPE = "ARG_METHOD_TYPE";
    public static final String ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER";
    public static final String ARG_EMAIL = "ARG_EMAIL";
    public static final String ARG_RECEIVED_TOKEN = "ARG_RECEIVED_TOKEN";
    public static final String ARG_EXISTING_USER = "ARG_EXISTING_USER";

    // Preference keys used while a new password is being set
    public static final String PREF_STORED_PHONE = "PASS_CHANGE_STORED_PHONE";
    public static final String PREF_STORED_EMAIL = "PASS_CHANGE_STORED_EMAIL";
    public static final String PREF_PASSWORD_UPDATED_FLAG = "PREF_PASSWORD_UPDATED_FLAG";

    // The flag used internally for signup/login during pass recovery
    public static final String PREF_STORED_IS_EXISTING_USER_FLOW = "PREF_STORED_IS_EXISTING_USER_FLOW";

    // Possible error codes from the API
    public static final String API_ERROR_SMS_RATE_LIMIT_EXCEEDED = "ratelimit exceeded";


    /**
     * A null context returns without writing. apply() stores the value in memory at once and
     * writes it to disk in the background.
     */
    public static void SetPasswordChangedFlag(Context context) {
        if (context == null) {
            return;
        }

        context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(PREF_PASSWORD_UPDATED_FLAG, true)
                .apply();
    }


    /**
     * Writes false instead of removing the key, so afterwards the flag reads false rather than
     * absent.
     */
    public static void ClearPasswordChangedFlag(Context context) {
        if (context == null) {
            return;
        }

        context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(PREF_PASSWORD_UPDATED_FLAG, false)
                .apply();
    }


    // Not instantiable
    private Utils() {
    }

}
