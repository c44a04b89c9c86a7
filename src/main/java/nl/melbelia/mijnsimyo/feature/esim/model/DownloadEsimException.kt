/*
 * Exception that carries the result code and detailed code of a failed eSIM download.
 */
package nl.melbelia.mijnsimyo.feature.esim.model

class DownloadEsimException(
    val resultCode: Int,
    val detailedCode: Int
) : Exception("eSIM download failed with resultCode=$resultCode, detailedCode=$detailedCode")
