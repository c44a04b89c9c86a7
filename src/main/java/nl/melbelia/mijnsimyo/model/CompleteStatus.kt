/*
 * Lists completion states that Gson reads from JSON by exact name, and groups them through three
 * predicates that callers use to test acceptance, eligibility and past activation.
 */
package nl.melbelia.mijnsimyo.model

import com.google.gson.annotations.SerializedName

enum class CompleteStatus {
    /**
     * Fallback returned by fromString when a name matches no constant.
     */
    UNKNOWN,

    @SerializedName("INVALID")
    INVALID,

    @SerializedName("NOT_ELIGIBLE")
    NOT_ELIGIBLE,

    @SerializedName("ELIGIBLE")
    ELIGIBLE,

    @SerializedName("ACTIVE")
    ACTIVE,

    @SerializedName("PENDING")
    PENDING,

    @SerializedName("DELETED_BY_SYSTEM")
    DELETED_BY_SYSTEM,

    @SerializedName("DELETED_BY_CUSTOMER")
    DELETED_BY_CUSTOMER,

    @SerializedName("DELETED_BY_AGENT")
    DELETED_BY_AGENT,

    @SerializedName("OUT_OF_SYNC_MOVE_EMAIL1")
    OUT_OF_SYNC_MOVE_EMAIL1,

    @SerializedName("OUT_OF_SYNC_MOVE")
    OUT_OF_SYNC_MOVE;

    fun isCompleteStatusAccepted(): Boolean {
        return this == PENDING || this == ACTIVE
    }

    /**
     * True for ACTIVE and the three DELETED_BY states, but not for PENDING.
     */
    val wasCompleteStatusEverActivated: Boolean
        get() = this == ACTIVE || this == DELETED_BY_AGENT || this == DELETED_BY_CUSTOMER || this == DELETED_BY_SYSTEM

    /**
     * ELIGIBLE also counts here, unlike in isCompleteStatusAccepted.
     */
    fun isCompleteEligible(): Boolean {
        return this == ELIGIBLE || this == PENDING || this == ACTIVE;
    }

    companion object {
        /** Unrecognised names map to [UNKNOWN]. */
        fun fromString(name: String): CompleteStatus {
            return try {
                // valueOf matches exact case, so "active" throws and yields UNKNOWN.
                CompleteStatus.valueOf(name)
            } catch (e: Exception) {
                CompleteStatus.UNKNOWN
            }
        }
    }
}
