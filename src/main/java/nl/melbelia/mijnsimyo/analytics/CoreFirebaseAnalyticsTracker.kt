package nl.melbelia.mijnsimyo.analytics

import android.net.Uri
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import nl.melbelia.mijnsimyo.app.MelbeliaApplication

/**
 * Sends events to Firebase Analytics through the instance MelbeliaApplication creates in onCreate.
 * Before that there is no instance and events are dropped. Null parameter values are left out of
 * the logged bundle.
 */
object CoreFirebaseAnalyticsTracker {

    /**
     * Logs the event contentType (for example screen_view) with the screen name, merged with every
     * extra bundle.
     */
    fun logBaseEvent(contentType: String, screenName: String?, vararg extraData: Bundle) {
        log(contentType, params(FirebaseAnalytics.Param.SCREEN_NAME to screenName), *extraData)
    }

    fun logBaseEvent(eventName: String, vararg extraData: Bundle) {
        log(eventName, Bundle(), *extraData)
    }

    fun logBaseEvent(eventName: String, uri: Uri) {
        log(eventName, params("url" to uri.toString()))
    }

    /**
     * Parameters coming from Flutter. Whole numbers are logged as long, other numbers as double,
     * anything else as text.
     */
    fun logBaseEvent(eventName: String, parameters: Map<String, Any?>) {
        val bundle = Bundle()
        parameters.forEach { (key, value) ->
            when (value) {
                null -> {}
                is Int, is Long, is Short, is Byte -> bundle.putLong(key, (value as Number).toLong())
                is Number -> bundle.putDouble(key, value.toDouble())
                else -> bundle.putString(key, value.toString())
            }
        }
        log(eventName, bundle)
    }

    /**
     * The interaction event: analyticsEvent is the logged event name, the other values become its
     * parameters.
     */
    fun logBaseEvent(
        contentCategory: String?,
        analyticsEvent: String,
        elementType: String,
        eventAction: String,
        elementDetails: String?,
        elementAction: String?,
        elementId: String?,
        screenName: String?,
        eventLabel: String?,
        vararg extraData: Bundle,
    ) {
        log(
            analyticsEvent,
            params(
                "content_category" to contentCategory,
                "element_type" to elementType,
                "event_action" to eventAction,
                "element_details" to elementDetails,
                "element_action" to elementAction,
                "element_id" to elementId,
                FirebaseAnalytics.Param.SCREEN_NAME to screenName,
                "event_label" to eventLabel,
            ),
            *extraData
        )
    }

    private fun params(vararg values: Pair<String, String?>) = Bundle().apply {
        values.forEach { (key, value) -> if (value != null) putString(key, value) }
    }

    private fun log(eventName: String, parameters: Bundle, vararg extraData: Bundle) {
        extraData.forEach { parameters.putAll(it) }
        MelbeliaApplication.instance?.firebaseAnalytics?.logEvent(eventName, parameters)
    }
}
