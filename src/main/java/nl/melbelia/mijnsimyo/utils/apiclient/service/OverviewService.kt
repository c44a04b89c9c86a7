/*
 * Declares the Retrofit endpoints for the prepaid and postpaid account overviews, and the classes
 * their response bodies are parsed into. Each of the two suspend calls returns a Response wrapping
 * PrepaidOverviewData or PostpaidOverviewData. Both implement OverviewData, so callers can read
 * the SIM card status without knowing the plan type. Nested bundle, gift and cost classes model
 * parts of each response, and nullable fields allow values the response may omit.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service

import nl.melbelia.mijnsimyo.model.tiles.TileDataModel
import retrofit2.Response
import retrofit2.http.GET

class OverviewService {
    /**
     * Retrofit generates the implementation. Paths resolve against the creating Retrofit
     * instance's base URL, and both calls must run inside a coroutine.
     */
    interface OverviewApi {
        /**
         * Response keeps the HTTP status, so callers check isSuccessful, since body() is null on
         * an error status.
         */
        @GET("overview/prepaid")
        suspend fun getOverviewPrepaid(): Response<PrepaidOverviewData>

        @GET("overview/postpaid")
        suspend fun getOverviewPostpaid(): Response<PostpaidOverviewData>
    }

    /**
     * What the prepaid and postpaid overviews share; the usage screen reads the SIM card status.
     */
    interface OverviewData {
        /**
         * Null means the status is unknown, so callers reach isBlocked only through a safe call.
         */
        val simcardStatus: SimcardStatus?
    }

    /**
     * A blocked SIM card disables the usage screen's quick actions.
     */
    enum class SimcardStatus {
        Active,
        Blocked;

        fun isBlocked(): Boolean = this == Blocked
    }

    /**
     * balance is the prepaid credit in euros; dataBundle is null without a data bundle. tiles are
     * the overview's promotion tiles.
     */
    data class PrepaidOverviewData(
        val balance: Double,
        val dataBundle: PrepaidBundle?,
        override val simcardStatus: SimcardStatus?,
        val tiles: List<TileDataModel>?,
    ): OverviewData

    /**
     * Dates stay unparsed strings, and reading them is left to the caller.
     */
    data class PrepaidBundle(
        val subscribed: Boolean,
        val title: String?,
        val total: Float,
        val used: Float,
        val unit: String?,
        val autoExtend: Boolean,
        val startDate: String?,
        val endDate: String?,
        val updatedAt: String?,
        val isInfiniteBundle: Boolean,
    )

    data class PostpaidOverviewData(
        val subscriptionActive: Boolean,
        val completeStatus: String?,
        val hasPendingBundleChange: Boolean,
        val retentionOffer: RetentionOffer?,
        val dataBundle: PostpaidDataBundle?,
        val smsBundle: PostpaidBundle?,
        val voiceSmsBundle: PostpaidMainBundle?,
        val giftBundles: List<GiftBundle>?,
        val currentCosts: CostsSummary?,
        val discountTogetherDisabled: Boolean,
        override val simcardStatus: SimcardStatus?,
    ): OverviewData

    data class RetentionOffer(
        val transferDate: String?,
        val transferType: String?,
    )

    /**
     * The private setters let only parsing via reflection fill these fields, which otherwise stay
     * 0 and null. The data subclasses' equals, hashCode and toString ignore all three.
     */
    open class PostpaidBundle {
        var initial: Float = 0F
            private set
        var updatedAt: String? = null
            private set
        var used: Float = 0F
            private set
    }

    data class PostpaidDataBundle(
        val giftSize: Long?,
        val giftType: String?,
        val isLargestBundle: Boolean,
        val speed: String?,
        val topupEnabled: Boolean,
    ): PostpaidBundle()

    data class PostpaidMainBundle(
        val giftMinutesOrSmsTotal: Long?,
        val isLargestBundle: Boolean,
        val isInfiniteBundle: Boolean,
        val smsDoubleUp: Boolean,
        val smsUnlimited: Boolean,
    ): PostpaidBundle()

    /**
     * The units value goes with unitType, and UnitType.isInternet tells data gifts from the rest.
     */
    data class GiftBundle(
        val id: String,
        val name: String?,
        val units: Long?,
        val unitType: UnitType?,
        val anniversaryYears: Int,
        val giftType: String?,
        val subscribed: Boolean,
    )

    enum class UnitType {
        Unit,
        Bytes,
        MegaBytes,
        Seconds;

        /**
         * Returns true only for Bytes and MegaBytes. Unit, Seconds and any constant added later
         * fall to the else branch and return false.
         */
        fun isInternet(): Boolean {
            return when (this) {
                Bytes -> true
                MegaBytes -> true
                else -> false
            }
        }
    }

    data class CostsSummary(
        val totalCost: Float,
        val additionalCosts: Float,
        val amountAlreadyPaid: Float,
        val bundleCosts: Float,
        val discount: Float,
        val outsideBundleCosts: Float,
    )
}
