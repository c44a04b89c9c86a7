/*
 * Mutable holder for one Order, which stays null until set.
 */
package nl.melbelia.mijnsimyo.data.model.subscription

class NewSubscriptionDataModel(
    var order: Order? = null
)
