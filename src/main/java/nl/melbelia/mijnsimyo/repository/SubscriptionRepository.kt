/*
 * Wraps each SubscriptionRemoteDataSource call in a Flow of DataResult through the inherited
 * createFlow, forwarding the caller's coolDown, which defaults to -1. Only options and portfolio
 * responses go through PortfolioMapper. That mapper changes a Portfolio in place: for each binding
 * period that is present, it gives every bundle option the portfolio's completeConstruct and then
 * reverses the bundle order of the internet and call categories. All other calls are handed to
 * createFlow without a mapper.
 */
package nl.melbelia.mijnsimyo.repository

import kotlinx.coroutines.flow.Flow
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.data.model.subscription.CategoryType
import nl.melbelia.mijnsimyo.data.model.subscription.CompleteConstruct
import nl.melbelia.mijnsimyo.data.model.subscription.Portfolio
import nl.melbelia.mijnsimyo.utils.apiclient.service.SubscriptionService

class SubscriptionRepository(private val remoteDataSource: SubscriptionRemoteDataSource) : Repository() {

    class PortfolioMapper : Repository.Mapper {
        /**
         * Returns the same object it received. Input that is not a Portfolio passes through
         * unchanged, and null returns null. Because the edits happen in place, anyone holding that
         * Portfolio sees the new values.
         */
        override fun map(input: Any?): Any? {
            val portfolio = input as? Portfolio
            portfolio?.apply {
                // The two-year, year and month periods are handled the same way, and a null period
                // is skipped.
                twoYearBindingPeriod?.let {
                    applyCompleteConstructOnPeriod(it, completeConstruct)
                    reverseBundlesOrder(it)
                }
                yearBindingPeriod?.let {
                    applyCompleteConstructOnPeriod(it, completeConstruct)
                    reverseBundlesOrder(it)
                }
                monthBindingPeriod?.let {
                    applyCompleteConstructOnPeriod(it, completeConstruct)
                    reverseBundlesOrder(it)
                }
            }
            return input
        }

        /**
         * Every option in every category gets the same completeConstruct reference, even when that
         * reference is null, and any earlier value is overwritten.
         */
        private fun applyCompleteConstructOnPeriod(period: Portfolio.BindingPeriod?, completeConstruct: CompleteConstruct?) {
            period?.apply {
                bundleOptionCategories?.forEach { category ->
                    category.bundleOptions.forEach { bundle ->
                        bundle.completeConstruct = completeConstruct
                    }
                }
            }
        }

        private fun reverseBundlesOrder(bindingPeriod: Portfolio.BindingPeriod?) {
            bindingPeriod?.apply {
                bundleOptionCategories?.forEach { category ->
                    if (category.bundleOptions.size > 1) {
                        // Only internet and call categories are reversed, so internet options [A,
                        // B, C] become [C, B, A]. The list is reversed in place, so mapping the
                        // same Portfolio twice brings back the original order.
                        when (category.code) {
                            CategoryType.INTERNET_CATEGORY_ID, CategoryType.CALL_CATEGORY_ID ->
                                category.bundleOptions.reverse()
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * With no mapper, the postpaid result is emitted exactly as createFlow produces it.
     */
    fun getPostpaidStatus(coolDown: Long = -1L): Flow<DataResult> {
        return createFlow(
            remoteCallback = { remoteDataSource.fetchPostpaid() },
            coolDown = coolDown
        )
    }

    fun getOptions(coolDown: Long = -1L): Flow<DataResult> {
        return createFlow(
            remoteCallback = { remoteDataSource.fetchOptions() },
            coolDown = coolDown,
            mapper = PortfolioMapper()
        )
    }

    fun getPortfolio(coolDown: Long = -1L): Flow<DataResult> {
        return createFlow(
            remoteCallback = { remoteDataSource.fetchPortfolio() },
            coolDown = coolDown,
            mapper = PortfolioMapper()
        )
    }

    fun getSimCardContract(coolDown: Long = -1L): Flow<DataResult> {
        return createFlow(
            remoteCallback = { remoteDataSource.fetchSimCardContract() },
            coolDown = coolDown,
        )
    }

    fun postCreateChildOrder(params: SubscriptionService.ChildSubscriptionParams, coolDown: Long = -1L): Flow<DataResult> {
        return createFlow(remoteCallback = { remoteDataSource.postCreateChildOrder(params) }, coolDown = coolDown)
    }

    fun getMigrationContractPdf(params: List<String>, kpnComplete: Boolean, coolDown: Long = -1L): Flow<DataResult> {
        return createFlow(remoteCallback = { remoteDataSource.fetchMigrationContractPdf(params, kpnComplete) }, coolDown = coolDown)
    }

    fun getEeccPdf(eeccParams: SubscriptionService.PostpaidEeccParams, coolDown: Long = -1L): Flow<DataResult> {
        return createFlow(remoteCallback = { remoteDataSource.fetchEeccPdf(eeccParams) }, coolDown = coolDown)
    }

    fun postMigration(transferSubscription: SubscriptionService.SubscriptionMigration, coolDown: Long = -1L): Flow<DataResult> {
        return createFlow(remoteCallback = { remoteDataSource.postMigration(transferSubscription) }, coolDown = coolDown)
    }
}
