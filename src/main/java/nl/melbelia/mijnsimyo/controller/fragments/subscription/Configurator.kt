/*
 * Declares a shared subscription selection plus calls to clear bundle choices, drop cached
 * responses and fetch a portfolio.
 */
package nl.melbelia.mijnsimyo.controller.fragments.subscription

@Deprecated("Will be removed after P2P flow refactoring")
interface Configurator {
    var userSelection: SubscriptionSelection?

    fun clearPreviousBundleSelection()
    fun clearCachedResponses()
    fun fetchPortfolio(screenName: String?)
}
