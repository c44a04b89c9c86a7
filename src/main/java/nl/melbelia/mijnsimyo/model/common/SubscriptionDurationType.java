/*
 * Subscription lengths, with Gson mapping JSON values monthly, yearly and twoYearly to them.
 */
package nl.melbelia.mijnsimyo.model.common;

import com.google.gson.annotations.SerializedName;

public enum SubscriptionDurationType {

    @SerializedName("monthly")
    MONTHLY,

    @SerializedName("yearly")
    YEARLY,

    @SerializedName("twoYearly")
    TWOYEARLY,

}
