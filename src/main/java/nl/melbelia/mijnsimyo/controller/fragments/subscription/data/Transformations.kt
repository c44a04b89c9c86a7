package nl.melbelia.mijnsimyo.controller.fragments.subscription.data

import nl.melbelia.mijnsimyo.model.CompleteStatus
import nl.melbelia.mijnsimyo.model.CurrentCosts
import nl.melbelia.mijnsimyo.model.postpaid.overview.OverviewPostpaidDataModel
import nl.melbelia.mijnsimyo.utils.apiclient.service.OverviewService

object Transformations {
    @Deprecated("Data Model is refreshed with data from Flutter")
    fun postpaidOverviewDataModelToDeprecatedModel(
        newModel: OverviewService.PostpaidOverviewData?,
        oldDataModel: OverviewPostpaidDataModel
    ) {
        // A null newModel leaves oldDataModel unchanged.
        newModel?.let {
            // An exception stops the remaining assignments, so fields already written keep their
            // new values and later ones keep their old values.
            try {
                oldDataModel.active = it.subscriptionActive
                oldDataModel.completeStatus = it.completeStatus?.let { completeStatusString ->
                    CompleteStatus.fromString(completeStatusString)
                }

                oldDataModel.voiceInitial = it.voiceSmsBundle?.initial ?: 0.0

                // Without costs data, the previous currentCosts value is kept.
                it.currentCosts?.let { currentCosts ->
                    oldDataModel.currentCosts = CurrentCosts(
                        currentCosts.bundleCosts,
                        currentCosts.outsideBundleCosts,
                        currentCosts.additionalCosts,
                        currentCosts.discount,
                        currentCosts.totalCost
                    )
                }

                // A missing voice/SMS bundle gives 0.0 amounts, false flags and a null update
                // time.
                oldDataModel.voiceMinutesUsed = it.voiceSmsBundle?.used ?: 0.0
                oldDataModel.voiceInitial = it.voiceSmsBundle?.initial ?: 0.0
                oldDataModel.voiceUpdatedAt = it.voiceSmsBundle?.updatedAt
                oldDataModel.voiceUnlimited = it.voiceSmsBundle?.isInfiniteBundle ?: false
                oldDataModel.smsDoubleUp = it.voiceSmsBundle?.smsDoubleUp ?: false
                oldDataModel.smsUnlimited = it.voiceSmsBundle?.smsUnlimited ?: false

                oldDataModel.dataUsed = it.dataBundle?.used ?: 0.0
                oldDataModel.dataInitial = it.dataBundle?.initial ?: 0.0
                oldDataModel.dataUpdatedAt = it.dataBundle?.updatedAt
                // These two flags only record whether each bundle was present, since the amounts
                // alone read 0.0 either way.
                oldDataModel.dataBundle = it.dataBundle != null
                oldDataModel.voiceSmsBundle = it.voiceSmsBundle != null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
