/*
 * Stored user record. Gson @Since tags tie each field to a version, so a Gson set to an older
 * version skips newer fields.
 */
package nl.melbelia.mijnsimyo.utils.storage

import com.google.gson.annotations.Since

@Since(1.1)
data class UserData(
        val alias: String,
        @Since(1.0)
        @Deprecated("This field will be removed in next version")
        @Suppress("DeprecatedCallableAddReplaceWith")
        var rawData: String?,
        @Since(1.1)
        var password: String?,
        @Since(1.1)
        var pin: String?,
        @Since(1.1)
        var pinCodeAttemptsCount: Int
)
