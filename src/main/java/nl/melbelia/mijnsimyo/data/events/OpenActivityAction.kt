/*
 * An Action subclass holding an optional id and a screen class as data.
 */
package nl.melbelia.mijnsimyo.data.events

import kotlin.reflect.KClass

data class OpenActivityAction(
        val id: String?,
        val screenClass: KClass<out Any>): Action() {

    override fun perform(): Boolean {
        TODO("Not yet implemented")
    }
}
