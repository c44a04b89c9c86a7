// A plain stand-in for the device's Play services under Robolectric: its answer to
// FirebaseDynamicLinks.getDynamicLink(intent), which the device here can't give (it has no Play services).
// As the service answers: the dynamic link data the intent carries, else a successful task with null (no
// dynamic link). Every Robolectric run gets it through src/test/resources/robolectric.properties; zze is
// firebase-dynamic-links 18.0.0's FirebaseDynamicLinks implementation.
package stubdevice;

import android.content.Intent;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.firebase.dynamiclinks.internal.zze", isInAndroidSdk = false)
public class ShadowFirebaseDynamicLinks {

    @Implementation
    protected Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        DynamicLinkData data = SafeParcelableSerializer.deserializeFromIntentExtra(intent,
                "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", DynamicLinkData.CREATOR);
        return Tasks.forResult(data != null ? new PendingDynamicLinkData(data) : null);
    }
}
