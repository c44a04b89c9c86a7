/*
 * Classifies the device maker once from the lowercased build manufacturer string, and reports
 * Samsung and LG devices as having incorrect date input.
 */
package nl.melbelia.mijnsimyo.utils

import android.os.Build
import java.util.Locale

object CheckDevice {
    enum class Manufacturer {
        Samsung, LG, Other;
    }

    val manufacturer: Manufacturer = when (Build.MANUFACTURER.lowercase(Locale.ENGLISH)) {
        "samsung" -> Manufacturer.Samsung
        "lge" -> Manufacturer.LG
        else -> Manufacturer.Other
    }

    fun hasIncorrectDateInput() = manufacturer == Manufacturer.Samsung || manufacturer == Manufacturer.LG
}
