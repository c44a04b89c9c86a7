/*
 * Writes a value into a named field of a Portfolio.BundleOption through reflection, and can fall
 * back to a case-insensitive field name match. The field is located among the class's own declared
 * fields and made accessible before it is written. A null receiver is skipped. A null value writes
 * nothing, but the override is still logged. Most exceptions are printed and swallowed, so the
 * caller never sees a failure.
 */
package nl.melbelia.mijnsimyo.utils.apiclient.service.deserializers

import android.util.Log
import nl.melbelia.mijnsimyo.data.model.subscription.Portfolio

object Utils {
    fun overrideClassPropertyValue(receiver: Portfolio.BundleOption?, propertyName: String, overridingValue: Any?, ignoreCase: Boolean) {
        if (receiver != null) {
            try {
                val field = receiver::class.java.getDeclaredField(propertyName).apply {
                    isAccessible = true
                }

                overridingValue?.also {
                    // Numbers parsed as Double are narrowed before being set on Integer fields
                    if (field.type.simpleName == "Integer") {
                        // For an Integer field, only a Double is narrowed and written (3.9 becomes
                        // 3); a value of any other type is not set.
                        when (overridingValue::class.simpleName) {
                            "Double" -> {
                                field.set(receiver, (it as Double).toInt())
                            }
                        }
                    } else {
                        field.set(receiver, it)
                    }
                }

                Log.d("ClassPropertyOverrides", "field: \"$propertyName\" -> $overridingValue")
            } catch (e: NoSuchFieldException) {
                // The retry passes the exact declared name with ignoreCase false, so it recurses
                // at most once. If no name matches, nothing is written.
                if (ignoreCase) {
                    receiver::class.java.declaredFields.forEach { field ->
                        if (field.name.equals(propertyName, ignoreCase = true)) {
                            overrideClassPropertyValue(receiver, field.name, overridingValue, false)
                            return
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
