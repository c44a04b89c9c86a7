/*
 * Converts a map to a klass instance by round-tripping it through Gson JSON; any exception yields
 * null.
 */
package nl.melbelia.mijnsimyo.utils

import com.google.gson.Gson

object SerializationUtils {

    fun <T> mapToObject(map: Map<String, Any>, klass: Class<T>): T? {
        return try {
            val gson = Gson()
            val jsonString = gson.toJson(map)
            return gson.fromJson(jsonString, klass)
        } catch(ex: Exception) {
            null
        }
    }

}
