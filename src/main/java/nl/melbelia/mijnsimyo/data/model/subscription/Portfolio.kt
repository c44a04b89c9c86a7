/*
 * Models a subscription portfolio: binding periods hold bundle option categories, and those hold
 * the bundle options a user can pick. Each BundleOption turns its raw size into display units and
 * works out price and volume deals. The getTotalSize and getVolumeDeal methods take a
 * completeEnabled flag, and the portfolio derives its complete construct from portfolioName.
 */
package nl.melbelia.mijnsimyo.data.model.subscription

import com.google.gson.annotations.SerializedName
import nl.melbelia.mijnsimyo.model.CompleteStatus

data class Portfolio(
  val originalConnectionFee: Float?,
  val connectionFee: Float?,
  var monthBindingPeriod: BindingPeriod?,
  val yearBindingPeriod: BindingPeriod?,
  var twoYearBindingPeriod: BindingPeriod?,
  val retentionBindingPeriod: BindingPeriod?,
  val temporaryOfferDescription: String?,
  val completeStatus: CompleteStatus?,
  val portfolioName: String,
  val banner: Banner?
) {
  data class BindingPeriod(
    val type: BindingPeriodType,
    val blocked: Boolean,
    val subscribed: Boolean,
    val available: Boolean,
    val bundleOptionCategories: List<BundleOptionCategory>
  )

  data class BundleOptionCategory(
    val code: CategoryType?,
    val title: String?,
    val mandatoryBundle: Boolean?,
    val bundleOptions: MutableList<BundleOption>
  ) {
    /**
     * An Expiring option counts as current here and also as pending below, so both lookups can
     * return the same option.
     */
    fun getCurrentBundle() = bundleOptions.firstOrNull {
      it.subscribedStatus == SubscribedStatus.Subscribed || it.subscribedStatus == SubscribedStatus.Expiring
    }

    fun getPendingOrExpiringBundle() = bundleOptions.firstOrNull {
      it.subscribedStatus == SubscribedStatus.Pending || it.subscribedStatus == SubscribedStatus.Expiring
    }
  }

  data class BundleOption(
    val id: String,
    val type: String?,
    val title: String?,
    val originalPrice: Double?,
    val price: Double,
    val currency: String?,
    val originalSize: Int?,
    val size: Int,
    val unit: String,
    val offer: String?,
    val promotion: String?,
    val isUnlimited: Boolean,
    val subscribedStatus: SubscribedStatus = SubscribedStatus.Unsubscribed,
    val additionalCompleteSize: Int = 0,
    var completeConstruct: CompleteConstruct? = null
  ) {
    /**
     * Unlimited wins over size, and a zero size that is not unlimited gives "empty"; for example,
     * size 500 gives "500".
     */
    val compareKey: String
      get() = if (size == 0 && !isUnlimited) "empty" else if (isUnlimited) "unlimited" else size.toString()

    val hasVolumeDeal: Boolean
      get() = originalSize != null && size != originalSize

    val hasPriceDeal: Boolean
      get() = originalPrice != null && price != originalPrice

    val hasSomeDeal: Boolean
      get() = hasVolumeDeal or hasPriceDeal

    val discount: Double
      get() = originalPrice?.minus(price) ?: 0.0

    /**
     * The unit match ignores case, so "mb" and "Gb" both count as data.
     */
    fun isData() = unit.uppercase() == "MB" || unit.uppercase() == "GB"

    /**
     * Data sizes are scaled by 0.001 for both MB and GB, so a size of 5000 gives 5.0.
     */
    val unitMultiplier: Double
      get() = if (isData()) 0.001 else 1.0

    val hasCompleteAddition: Boolean
      get() = additionalCompleteSize > 0

    fun getCompleteMultiplier(completeEnabled: Boolean) =
      if (completeEnabled && completeConstruct == CompleteConstruct.DoubledBundles) 2.0 else 1.0

    val completeSize: Double
      get() = additionalCompleteSize * unitMultiplier

    val sizeInUnits: Double
      get() = size * unitMultiplier

    val originalSizeInUnits: Double
      get() = originalSize?.let { it * unitMultiplier } ?: 0.0

    /**
     * The extra complete size is added only when completeEnabled is true; the doubling multiplier
     * is not applied here.
     */
    fun getTotalSize(completeEnabled: Boolean): Double =
      sizeInUnits +
        (if (completeEnabled) completeSize else 0.0)

    /**
     * For example, MB sizes of 10000 against an original of 5000 give (10 - 5) × 2 = 10 when
     * completeEnabled is true under DoubledBundles.
     */
    fun getVolumeDeal(completeEnabled: Boolean): Double =
      if (hasVolumeDeal)
        (sizeInUnits - originalSizeInUnits) * getCompleteMultiplier(completeEnabled)
      else
        0.0
  }

  data class Banner(val id: String, val title: String?, val link: String?, val resource: Resource?)

  class Resource {
    enum class Type {
      @SerializedName("image")
      Image,

      @SerializedName("animation")
      Animation,
    }

    /**
     * These fields have private setters and no other code here sets them, so they stay null unless
     * filled by deserialization.
     */
    var filename: String? = null
      private set
    var type: Type? = null
      private set
    var url: String? = null
      private set
  }

  enum class SubscribedStatus {
    Subscribed,
    Unsubscribed,
    Expiring,
    Pending
  }

  /**
   * Because this is declared in the class body, it is left out of the data class equals, hashCode
   * and copy.
   */
  var subscriptionOrderType: SubscriptionOrderType = SubscriptionOrderType.Unknown

  /**
   * Falls back to ExtraAddition when fromPortfolioName returns null.
   */
  val completeConstruct: CompleteConstruct
    get() = CompleteConstruct.fromPortfolioName(portfolioName) ?: CompleteConstruct.ExtraAddition
}
