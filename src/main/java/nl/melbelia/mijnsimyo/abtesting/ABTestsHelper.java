/*
 * Wraps Firebase Remote Config in an enum singleton: Configure obtains the shared instance, sets a
 * minimum fetch interval and starts an asynchronous fetch-and-activate, and getBoolean and
 * getString read parameters from that same instance afterwards. The getters return null until
 * Configure has run, so Configure must be called first.
 */
package nl.melbelia.mijnsimyo.abtesting;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public enum ABTestsHelper {
    INSTANCE;

    public static final String TAG = "ABTestsHelper";

    /**
     * Twelve hours, 12 * 60 * 60 = 43200 seconds; a fetch within this interval uses cached values
     * instead of reaching the server.
     */
    public static final long MIN_FETCH_INTERVAL_PRODUCTION_SEC = 12 * 60 * 60;
    public static final long MIN_FETCH_INTERVAL_DEBUG_SEC = 0;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    public FirebaseRemoteConfig Configure() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(MIN_FETCH_INTERVAL_PRODUCTION_SEC)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // The fetch runs in the background, so the instance returned below may still hold defaults
        // or previously activated values.
        fetchRemoteConfig();
        return mFirebaseRemoteConfig;
    }

    private void fetchRemoteConfig() {
        if (mFirebaseRemoteConfig != null) {
            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(task -> {
                        // Success only logs; newly activated values are picked up by the next
                        // getter call.
                        if (task.isSuccessful()) {
                            Log.d(TAG, "Config params fetched successfully.");
                        } else {
                            Log.e(TAG, "Config params fetch failed!.");
                        }
                    });
        }

    }

    public Boolean getBoolean(String param) {
        // Null means Configure has not run yet, and any exception from the lookup is printed and
        // also yields null.
        Boolean result = null;
        try {
            if (mFirebaseRemoteConfig != null) {
                result = mFirebaseRemoteConfig.getBoolean(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public String getString(String param) {
        String result = null;
        try {
            if (mFirebaseRemoteConfig != null) {
                result = mFirebaseRemoteConfig.getString(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }



}
