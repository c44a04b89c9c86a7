/*
 * A sealed base for events whose perform call reports a Boolean outcome.
 */
package nl.melbelia.mijnsimyo.data.events

sealed class Action {
    abstract fun perform(): Boolean
}
