/*
 * Models a data request as a success carrying a payload of any type, an error with its cause, or a
 * loading flag.
 */
package nl.melbelia.mijnsimyo.data

sealed class DataResult {
    data class Success<out T>(val data: T) : DataResult()
    data class Error(val error: Throwable) : DataResult()
    data class Loading(val loading: Boolean) : DataResult()

    fun isSuccess(): Boolean {
        return this is Success<*>
    }

    fun isError(): Boolean {
        return this is Error
    }
}
