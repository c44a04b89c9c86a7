/*
 * Pairs two read-only strings, a name and an element identifier, in one value that cannot be
 * changed after construction.
 */
package nl.melbelia.mijnsimyo.analytics

class EventAction(val name: String, val elementId: String)
