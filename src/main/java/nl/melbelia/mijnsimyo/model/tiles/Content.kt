/*
 * Holds a tile's display text, button and link pairs and image references, each possibly null.
 */
package nl.melbelia.mijnsimyo.model.tiles

data class Content(
    val firstTitle: String?,
    val description: String?,
    val buttonText: String?,
    val buttonValue: String?,
    val linkText: String?,
    val linkValue: String?,
    val imageName: String?,
    val imageUrl: String?
    )
