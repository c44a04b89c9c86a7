/*
 * Gson uses each constant's SerializedName to turn the JSON status string into an enum value, so
 * the JSON strings, not the Kotlin names, must match the server.
 */
package nl.melbelia.mijnsimyo.feature.esim.model

import com.google.gson.annotations.SerializedName

enum class ESimStatus {
    @SerializedName("ESIM_START_REQUEST")
    ESimStartRequest,

    @SerializedName("ESIM_REQUEST_READY_FOR_DOWNLOAD")
    ESimReadyForDownload,

    @SerializedName("ESIM_REQUEST_WAITING_FOR_BANK_VALIDATION")
    ESimRequestWaitingForBankValidation,

    @SerializedName("ESIM_REQUEST_WAITING_FOR_VALIDATION_CODE")
    ESimRequestWaitingForSmsValidation,

    @SerializedName("ESIM_START_UNKNOWN")
    ESimStartUnknown,
}
