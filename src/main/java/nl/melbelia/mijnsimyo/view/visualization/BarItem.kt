package nl.melbelia.mijnsimyo.view.visualization

/**
 * Represents a single item in a bar visualization.
 */
data class BarItem(
    /** The category name. */
    val label: String?,
    /** The total value. */
    val total: Float,
    /** The current value. */
    val value: Float,
    /** The label for the total value. */
    val totalLabel: String?,
    /** A label used for accessibility. */
    val accessibilityLabel: String?
)
