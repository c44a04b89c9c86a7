/*
 * Lists the contract states that Gson reads from JSON. Each constant is matched by its
 * SerializedName string, which is lowercase with no separators, not by the constant's own name.
 */
package nl.melbelia.mijnsimyo.feature.esim.model

import com.google.gson.annotations.SerializedName

enum class ContractStatus {
    @SerializedName("active")
    ACTIVE,

    @SerializedName("inactive")
    INACTIVE,

    @SerializedName("prepaidnotyetconvertedtopostpaid")
    PREPAID_NOT_YET_CONVERTED_TO_POSTPAID,

    @SerializedName("notreadyforactivation")
    NOT_READY_FOR_ACTIVATION,

    @SerializedName("terminated")
    TERMINATED,

    @SerializedName("initial")
    INITIAL,

    @SerializedName("readytobeactivated")
    READY_TO_BE_ACTIVATED,

    @SerializedName("readytobeactivatedesim")
    READY_TO_BE_ACTIVATED_ESIM,
}
