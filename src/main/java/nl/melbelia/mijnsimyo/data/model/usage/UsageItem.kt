/*
 * Holds inside- and outside-bundle amounts plus the outside cost, and adds the two amounts into a
 * total.
 */
package nl.melbelia.mijnsimyo.data.model.usage

import nl.melbelia.mijnsimyo.utils.apiclient.service.OverviewService

data class UsageItem(
    val insideBundleValue: Long,
    val outsideBundleValue: Long,
    val outsideBundleCost: Double,
    val unitType: OverviewService.UnitType?
) {
    val totalBundleValue get() = insideBundleValue + outsideBundleValue
}
