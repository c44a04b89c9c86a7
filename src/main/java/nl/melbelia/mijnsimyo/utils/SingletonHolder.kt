/*
 * Creates one instance on the first getInstance call, using double-checked locking on the volatile
 * field. Later calls return that instance and ignore their argument, and the creator is released
 * after use.
 */
package nl.melbelia.mijnsimyo.utils

open class SingletonHolder<out T: Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
