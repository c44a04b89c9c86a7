/*
 * Holds the cool-down values for createFlow; the negative NoCoolDownPeriod makes it skip the
 * delay.
 */
package nl.melbelia.mijnsimyo.repository

object Params {
    const val NoCoolDownPeriod: Long = -1
    const val ShortCoolDownPeriod: Long = 5 * 60
    const val MediumCoolDownPeriod: Long = 10 * 60
    const val LongCoolDownPeriod: Long = 20 * 60
}
