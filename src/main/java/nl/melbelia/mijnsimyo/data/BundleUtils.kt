/*
 * Formats a price as the currency symbol, a non-breaking space, then the amount converted by
 * Utils.
 */
package nl.melbelia.mijnsimyo.data

import nl.melbelia.mijnsimyo.utils.Utils

object BundleUtils {

    const val FAKE_BUNDLE_ID = "EMPTY_BUNDLE_GENERATED"

    @JvmStatic
    fun GetFormatedPrice(price: Float, currencySymbol: String): String =
        String.format("%s\u00A0%s", currencySymbol, Utils.convertAmountToMelbeliaAmountFormat(price))
}
