/*
 * Wraps a value so getContentOnce hands it out a single time, while exposeContent always returns
 * it.
 */
package nl.melbelia.mijnsimyo.utils.events

open class Event<out T>(private val content: T) {
    var wasHandled = false
        private set

    fun getContentOnce() : T? {
        return if (wasHandled) {
            null
        } else {
            wasHandled = true
            content
        }
    }

    fun exposeContent() : T {
        return content
    }
}
