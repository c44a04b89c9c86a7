/*
 * Holds which label and arrow views carry the current sort order.
 */
package nl.melbelia.mijnsimyo.view.cards

import android.view.View

data class SortingState(
    val labelView: View? = null,
    val arrowView: View? = null,
    val sortingOrder: SortingOrder = SortingOrder.None
)
