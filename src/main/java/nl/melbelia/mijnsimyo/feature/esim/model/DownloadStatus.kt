/*
 * Download states; constants are singletons, so extraData is shared app-wide.
 */
package nl.melbelia.mijnsimyo.feature.esim.model

enum class DownloadStatus {
    UNDEFINED,
    IDLE,
    DOWNLOADING,
    SUCCESSFUL,
    ERROR,
    RESOLVABLE_ERROR,
    ;

    var extraData: Any? = null
}
