package nl.melbelia.mijnsimyo.data.model.subscription

import com.google.gson.annotations.SerializedName

/**
 * Dit model beschrijft de API data voor het opgeven van een nieuwe melbelia.
 *
 * @property productOptionIds Lijst met portfolio aanbod
 * @property numberPorting Nummeroverdracht
 * @property wantsCompleet "complete bundels"?
 * @property child informatie van het kind
 */
data class Order(
    val productOptionIds: List<String>,
    val numberPorting: NumberPorting?,
    val child: Child,
    /**
     * "complete bundels"?
     */
    var wantsCompleet: Boolean,
) {
    /**
     * Welk moment geldt het nummer overdragen
     */
    enum class PortingType {
        /**
         * Eerst mogelijke datum
         */
        FirstPossibleDate,

        /**
         * Voortijdige beëindiging
         */
        EarlyTermination,

        /**
         * Voortzetting
         */
        Continuation
    }

    /**
     * Geslacht
     */
    enum class Gender {
        /**
         * Gson sends Gender as "M" or "F", not as the constant name. PortingType has no
         * annotations, so its constant names are sent as they stand, and renaming one changes the
         * payload.
         */
        @SerializedName("M")
        Male,

        @SerializedName("F")
        Female,
    }

    /**
     * Nummer overdracht informatie
     */
    data class NumberPorting(
        val donorCustomerNumber: String?,
        val phoneNumber: String,
        /**
         * Soort overdracht
         */
        val portingType: PortingType = PortingType.FirstPossibleDate,
    )

    /**
     * Kind informatie
     */
    data class Child(
        val firstName: String,
        val gender: Gender?,
        val email: String,
        val dateOfBirth: String,
        var personalMessage: String?,
    )
}
