/*
 * Holds the code, title, message and target of an API business error; any of them may be null.
 */
package nl.melbelia.mijnsimyo.utils.apiclient

data class ApiBusinessErrorModel(
        var code: String?,
        var title: String?,
        var message: String?,
        var target: String?
)
