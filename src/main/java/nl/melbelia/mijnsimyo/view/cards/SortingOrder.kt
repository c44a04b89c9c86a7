/*
 * Direction of a column sort, with None as the neutral state.
 */
package nl.melbelia.mijnsimyo.view.cards

enum class SortingOrder {
    None,
    Ascending,
    Descending
}
