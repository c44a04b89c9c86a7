/*
 * Holds a shared constant: the PIN digit count, five.
 */
package nl.melbelia.mijnsimyo.utils

object Constants {
    const val PIN_DIGITS_COUNT = 5
}
