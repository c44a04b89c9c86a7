/*
 * Holds one tile's display text, link, image and untyped data; isRead is its only mutable field.
 */
package nl.melbelia.mijnsimyo.model.fixmetiles

data class FixMeTileDataModel(
    val identifier: Int,
    val apiType: String?,
    val title: String?,
    val description: String?,
    val buttonText: String?,
    val url: String?,
    val imageName: String?,
    val data: Any?,
    var isRead: Boolean
)
