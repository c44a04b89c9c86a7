/*
 * Maps the API's category id strings to enum constants: Gson reads and writes the JSON text
 * through each SerializedName, and value carries that same string for use in code.
 */
package nl.melbelia.mijnsimyo.data.model.subscription

import com.google.gson.annotations.SerializedName

/**
 * Constante verschillende categorieId's (van de API)
 */
enum class CategoryType(val value: String) {
    /**
     * The JSON text "MAIN" reads as CALL_CATEGORY_ID.
     */
    @SerializedName("MAIN")
    CALL_CATEGORY_ID("MAIN"),

    @SerializedName("ADDON_INET")
    INTERNET_CATEGORY_ID("ADDON_INET"),

    @SerializedName("DATA_CAP")
    DATA_CAP_CATEGORY_ID("DATA_CAP"),

    @SerializedName("ADDON_SMS")
    ADDON_SMS_CATEGORY_ID("ADDON_SMS"),

    @SerializedName("ADDITIONAL")
    ADDITIONAL_CATEGORY_ID("ADDITIONAL"),

    @SerializedName("INET_SPEED")
    SPEED_INTERNET_CATEGORY_ID("INET_SPEED"),

}
