package nl.melbelia.mijnsimyo.data.model.subscription

import com.google.gson.annotations.SerializedName

/**
 * Wat is de binding van de abonnement(en)?
 */
enum class BindingPeriodType(val value: String) {
    /**
     * Gson reads and writes "Lockin" through this annotation, so keep it identical to value.
     */
    @SerializedName("Lockin")
    BINDING_PERIOD_YEAR("Lockin"),

    @SerializedName("Flexible")
    BINDING_PERIOD_MONTH("Flexible"),

}
