/*
 * Fixed pricing values kept as compile-time constants: a prepaid tariff price and a discount
 * amount.
 */
package nl.melbelia.mijnsimyo

object HardCodedValues {
    const val prepaidMutualTariffPrice: Double = 0.1
    const val VriendenDealDiscount: Float = 10f
}
