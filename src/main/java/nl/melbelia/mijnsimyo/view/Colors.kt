/*
 * Six colour resource IDs in a fixed order, built as a new list on every read.
 */
package nl.melbelia.mijnsimyo.view

import nl.melbelia.mijnsimyo.R

object Colors {
    val colorWheel: List<Int> get() = listOf(R.color.ColorWheel1, R.color.ColorWheel2, R.color.ColorWheel3,
        R.color.ColorWheel4, R.color.ColorWheel5, R.color.ColorWheel6)
}
