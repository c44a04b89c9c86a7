/*
 * Pairs a tile's id and code name with non-null Content and an optional style.
 */
package nl.melbelia.mijnsimyo.model.tiles

data class TileDataModel(
    val id: Int,
    val codeName: String,
    val content: Content,
    val style: String?
    )
