/*
 * Formats a Double price through Utils.formatFloat after narrowing it to Float.
 */
package nl.melbelia.mijnsimyo.utils

fun Double.formattedPrice(showDecimals: Boolean = false): String {
    return Utils.formatFloat(this.toFloat(), showDecimals)
}
