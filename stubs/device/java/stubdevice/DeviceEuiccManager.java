// A plain stand-in for the device's eUICC under Robolectric, written for this project (Robolectric's
// ShadowEuiccManager, kept for isEnabled and getEid, has no download). downloadSubscription answers the
// callback PendingIntent as the system does: the OK result for an activation code in the LPA form that the
// replacement server hands out ("1$<SM-DP+ address>$<matching id>", the app drops its "LPA:"), an error
// result for any other code. Named in src/test/resources/robolectric.properties, so every run gets it.
package stubdevice;

import static android.os.Build.VERSION_CODES.P;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.euicc.DownloadableSubscription;
import android.telephony.euicc.EuiccManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEuiccManager;
import org.robolectric.shadows.ShadowPendingIntent;

@Implements(value = EuiccManager.class, minSdk = P)
public class DeviceEuiccManager extends ShadowEuiccManager {
    @Implementation
    protected void downloadSubscription(DownloadableSubscription subscription, boolean switchAfterDownload,
            PendingIntent callbackIntent) {
        String code = subscription.getEncodedActivationCode();
        int result = code != null && code.matches("1\\$[^$]+\\$[^$]+")
                ? EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK : EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_ERROR;
        // The system sends the callback with the result as the broadcast's result code; Robolectric's
        // PendingIntent.send drops that code, so its broadcast goes out here with it (later, on the main looper)
        ShadowPendingIntent callback = shadowOf(callbackIntent);
        callback.getSavedContext().sendOrderedBroadcast(new Intent(callback.getSavedIntent()), null, null, null, result, null, null);
    }
}
