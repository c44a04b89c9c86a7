/*
 * Converts newer service data into older models. The first function copies PostpaidOverviewData
 * into an existing, mutable OverviewPostpaidDataModel in place and returns nothing.
 * mapModelToPortfolio reads the bundle lists and binding period of a UserSubscription, plus a
 * title and offer text from the old models, and builds a new Portfolio; mapBundleToOption turns
 * each kept Bundle into an option inside it.
 */
package nl.melbelia.mijnsimyo.controller.fragments.subscription.data

import nl.melbelia.mijnsimyo.data.model.subscription.BindingPeriodType
import nl.melbelia.mijnsimyo.data.model.subscription.CategoryType
import nl.melbelia.mijnsimyo.data.model.subscription.Portfolio
import nl.melbelia.mijnsimyo.model.CompleteStatus
import nl.melbelia.mijnsimyo.model.CurrentCosts
import nl.melbelia.mijnsimyo.model.postpaid.overview.OverviewPostpaidDataModel
import nl.melbelia.mijnsimyo.model.postpaid.subscription.Bundle
import nl.melbelia.mijnsimyo.model.postpaid.subscription.SubscriptionDataModel
import nl.melbelia.mijnsimyo.utils.apiclient.service.OverviewService

object Transformations {
    @Deprecated("Data Model is refreshed with data from Flutter")
    fun postpaidOverviewDataModelToDeprecatedModel(
        newModel: OverviewService.PostpaidOverviewData?,
        oldDataModel: OverviewPostpaidDataModel
    ) {
        // A null newModel leaves oldDataModel exactly as it was.
        newModel?.let {
            // An exception stops the copy midway: fields assigned before it keep their new values
            // and the rest keep their old ones.
            try {
                oldDataModel.active = it.subscriptionActive
                // A missing status string sets completeStatus to null rather than keeping the old
                // value.
                oldDataModel.completeStatus = it.completeStatus?.let { completeStatusString ->
                    CompleteStatus.fromString(completeStatusString)
                }

                oldDataModel.voiceInitial = it.voiceSmsBundle?.initial?.toDouble() ?: 0.0

                // Costs are replaced only when present; otherwise the previous CurrentCosts stays.
                it.currentCosts?.let { currentCosts ->
                    oldDataModel.currentCosts = CurrentCosts(
                        currentCosts.bundleCosts,
                        currentCosts.outsideBundleCosts,
                        currentCosts.additionalCosts,
                        currentCosts.discount,
                        currentCosts.totalCost
                    )
                }

                // A missing voice/SMS bundle gives zero usage and turns off every unlimited flag.
                oldDataModel.voiceMinutesUsed = it.voiceSmsBundle?.used?.toDouble() ?: 0.0
                oldDataModel.voiceInitial = it.voiceSmsBundle?.initial?.toDouble() ?: 0.0
                oldDataModel.voiceUpdatedAt = it.voiceSmsBundle?.updatedAt
                oldDataModel.voiceUnlimited = it.voiceSmsBundle?.isInfiniteBundle ?: false
                oldDataModel.smsDoubleUp = it.voiceSmsBundle?.smsDoubleUp ?: false
                oldDataModel.smsUnlimited = it.voiceSmsBundle?.smsUnlimited ?: false

                oldDataModel.dataUsed = it.dataBundle?.used?.toDouble() ?: 0.0
                oldDataModel.dataInitial = it.dataBundle?.initial?.toDouble() ?: 0.0
                oldDataModel.dataUpdatedAt = it.dataBundle?.updatedAt
                // These flags only record whether each bundle object was present, not what it
                // contains.
                oldDataModel.setDataBundle(it.dataBundle != null)
                oldDataModel.setVoiceSmsBundle(it.voiceSmsBundle != null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds the Portfolio that the deprecated configurator shows from the old models. The
     * subscribed binding period with its call, internet and sms bundles becomes monthBindingPeriod,
     * the only period that configurator reads. Bundle ids are kept, so a chosen option leads back
     * to its Bundle. Bundles that are neither available nor subscribed are left out.
     */
    fun mapModelToPortfolio(
        postpaidDataModel: OverviewPostpaidDataModel,
        subscriptionDataModel: SubscriptionDataModel?,
        currentUserSubscription: UserSubscription
    ): Portfolio {
        // There are always three categories, in the order call, internet, sms; a null bundle list
        // still produces its category, with no options.
        val categories = listOf(
            CategoryType.CALL_CATEGORY_ID to currentUserSubscription.availableVoiceBundles,
            CategoryType.INTERNET_CATEGORY_ID to currentUserSubscription.availableDataBundles,
            CategoryType.ADDON_SMS_CATEGORY_ID to currentUserSubscription.availableSmsBundles
        ).map { (code, bundles) ->
            val options = bundles.orEmpty().filter { it.isAvailable || it.isSubscribed }.map { mapBundleToOption(it, code) }
            Portfolio.BundleOptionCategory(code, null, null, options.toMutableList())
        }
        val period = currentUserSubscription.bindingPeriod
        val bindingPeriod = Portfolio.BindingPeriod(
            type = if (period == null || period.id.equals("FLEXIBLE", true)) BindingPeriodType.BINDING_PERIOD_MONTH
                else BindingPeriodType.BINDING_PERIOD_YEAR,
            blocked = period?.isBlocked ?: false,
            subscribed = period?.isSubscribed ?: false,
            available = period?.isAvailable ?: true,
            bundleOptionCategories = categories
        )
        return Portfolio(
            originalConnectionFee = null,
            connectionFee = null,
            monthBindingPeriod = bindingPeriod,
            yearBindingPeriod = null,
            twoYearBindingPeriod = null,
            retentionBindingPeriod = null,
            temporaryOfferDescription = subscriptionDataModel?.temporaryOfferDescription,
            completeStatus = postpaidDataModel.completeStatus,
            portfolioName = subscriptionDataModel?.title ?: "",
            banner = null
        )
    }

    /**
     * A discount price of 0, or a missing one (NaN), means no discount, as in Bundle.getBundlePrice;
     * with a discount the recurrent price becomes the original price. Free MB's make the original
     * size the size without them. All sms add-ons are unlimited sms; a call bundle is unlimited
     * from Bundle.UNLIMITED_CALL_BUNDLE_SIZE on.
     */
    private fun mapBundleToOption(bundle: Bundle, code: CategoryType): Portfolio.BundleOption {
        // Example: recurrentPrice 10 and discountRecurrentPrice 7.5 give originalPrice 10.0 and
        // price 7.5; with a discount of 0 they give originalPrice null and price 10.0.
        val discounted = bundle.discountRecurrentPrice != 0f && !bundle.discountRecurrentPrice.isNaN()
        return Portfolio.BundleOption(
            id = bundle.id,
            type = bundle.idCategory,
            title = bundle.displayTitle?.takeIf { it.isNotEmpty() } ?: bundle.title,
            originalPrice = if (discounted) bundle.recurrentPrice.toDouble() else null,
            price = (if (discounted) bundle.discountRecurrentPrice else bundle.recurrentPrice).toDouble(),
            currency = bundle.priceUnit,
            originalSize = if (bundle.gratisSize != 0) bundle.size - bundle.gratisSize else null,
            size = bundle.size,
            unit = bundle.unit ?: "",
            offer = bundle.highlightedTitle?.takeIf { it.isNotEmpty() },
            promotion = bundle.retentionTitle,
            isUnlimited = code == CategoryType.ADDON_SMS_CATEGORY_ID ||
                (code == CategoryType.CALL_CATEGORY_ID && bundle.size >= Bundle.UNLIMITED_CALL_BUNDLE_SIZE),
            subscribedStatus = if (bundle.isSubscribed) Portfolio.SubscribedStatus.Subscribed
                else Portfolio.SubscribedStatus.Unsubscribed
        )
    }
}
