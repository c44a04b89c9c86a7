/*
 * Turns screen views, UI interactions, logins, logouts, HTTP errors, experiment assignments and
 * deep links into calls to CoreFirebaseAnalyticsTracker.logBaseEvent, filling a fixed set of event
 * fields. Most interaction methods share one shape: they return without logging when a required
 * argument is null. They then fix contentCategory, elementType and eventAction for their kind of
 * element and pass the caller's action, id, screen and optional label through, with any extra
 * bundles spread after them. The TrackableObject method sits on top, picking one of those methods
 * from an object's type and building the element id from a type prefix plus the object's
 * identifier. Login, logout, SiteSpect and deep link events use other logBaseEvent overloads that
 * take an event name with a bundle or a Uri.
 */
package nl.melbelia.mijnsimyo.analytics

import android.net.Uri
import android.os.Bundle

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import java.util.Locale

import kotlin.jvm.JvmStatic

import retrofit2.HttpException

object FirebaseAnalyticsTracker {

    /**
     * These values become contentCategory, elementType or event names in the logged data. Changing
     * one changes what is recorded for every caller of the matching method. ANALYTICS_NAVIGATION
     * serves as both category and element type.
     */
    private const val ANALYTICS_ALERTS = "alerts"
    private const val ANALYTICS_LOGIN = "login"
    private const val ANALYTICS_LOGIN_OPTION = "login_option"
    private const val ANALYTICS_LOGOUT_OPTION = "logout_option"
    private const val ANALYTICS_LOGIN_METHOD = "method"
    private const val ANALYTICS_LOGIN_SUCCESS = "success"
    private const val SITESPECT = "SiteSpect"
    private const val DEEP_LINK = "deep_link"
    private const val ANALYTICS_ALERT_MESSAGE = "alert_message"
    private const val ANALYTICS_NAVIGATION = "navigation"
    private const val ANALYTICS_BUTTONS = "buttons"
    private const val ANALYTICS_LINKS = "links"
    private const val ANALYTICS_TILES = "tiles"
    private const val ANALYTICS_GRAPH = "graph"
    private const val ANALYTICS_CHECKBOX = "checkbox"
    private const val ANALYTICS_RADIO_BUTTONS = "radio_buttons"
    private const val ANALYTICS_TOGGLES = "toggles"
    private const val ANALYTICS_CHAT = "chat"
    private const val ANALYTICS_FEEDBACK = "feedback"
    private const val ANALYTICS_ITEMS = "items"
    private const val ANALYTICS_EXPANDABLES = "expandables"
    private const val ANALYTICS_CAROUSELS = "carousels"
    private const val ANALYTICS_FORM_FIELDS = "formFields"
    private const val ANALYTICS_ERROR_MESSAGES = "error_messages"

    /**
     * Passes screenName through even when it is null, unlike the interaction methods, which drop
     * the event instead.
     */
    @JvmStatic
    fun ScreenView(screenName: String?, vararg extraData: Bundle) {
        // Uses the SCREEN_VIEW event constant as contentType. The extra bundles follow
        // positionally after the named arguments.
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            contentType = FirebaseAnalytics.Event.SCREEN_VIEW,
            screenName = screenName,
            *extraData
        )
    }

    @JvmStatic
    fun Alert(
        eventAction: String?,
        elementId: String?,
        screenName: String?,
        vararg extraData: Bundle,
    ) {
        // All three arguments are required, so a null silently drops the alert. The caller's
        // eventAction is recorded as elementAction, while the event's own eventAction is always
        // "view".
        if (eventAction == null || elementId == null || screenName == null) return
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            contentCategory = ANALYTICS_ALERTS,
            analyticsEvent = "interaction_event",
            elementType = ANALYTICS_ALERT_MESSAGE,
            eventAction = "view",
            elementDetails = null,
            elementAction = eventAction,
            elementId = elementId,
            screenName = screenName,
            eventLabel = null,
            *extraData
        )
    }

    @JvmStatic
    fun NavigationClick(
        eventAction: String?,
        elementId: String?,
        screenName: String?,
        vararg extraData: Bundle,
    ) {
        // Same required-argument guard as Alert; no label is recorded for navigation.
        if (eventAction == null || elementId == null || screenName == null) return
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            contentCategory = ANALYTICS_NAVIGATION,
            analyticsEvent = "interaction_event",
            elementType = ANALYTICS_NAVIGATION,
            eventAction = "click",
            elementDetails = null,
            elementAction = eventAction,
            elementId = elementId,
            screenName = screenName,
            eventLabel = null,
            *extraData
        )
    }

    @JvmStatic
    fun ButtonClick(
        eventAction: String?,
        elementId: String?,
        screenName: String?,
        eventLabel: String?,
        vararg extraData: Bundle,
    ) {
        // eventLabel is optional and passed through as is, even when null. Only the action, id and
        // screen block logging.
        if (eventAction == null || elementId == null || screenName == null) return
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            contentCategory = ANALYTICS_BUTTONS,
            analyticsEvent = "interaction_event",
            elementType = "button",
            eventAction = "click",
            elementDetails = null,
            elementAction = eventAction,
            elementId = elementId,
            screenName = screenName,
            eventLabel = eventLabel,
            *extraData
        )
    }

    @JvmStatic
    fun ButtonCategoryClick(
        eventCategory: String?,
        eventAction: String?,
        elementId: String?,
        screenName: String?,
        eventLabel: String?,
        vararg extraData: Bundle,
    ) {
        // The category comes from the caller instead of a constant, so it joins the required
        // arguments. A null category drops the event.
        if (eventCategory == null || eventAction == null || elementId == null || screenName == null) return
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            contentCategory = eventCategory,
            analyticsEvent = "interaction_event",
            elementType = "button",
            eventAction = "click",
            elementDetails = null,
            elementAction = eventAction,
            elementId = elementId,
            screenName = screenName,
            eventLabel = eventLabel,
            *extraData
        )
    }

    @JvmStatic
    fun LinkClick(
        eventAction: String?,
        elementId: String?,
        screenName: String?,
        eventLabel: String?,
        vararg extraData: Bundle,
    ) {
        // Same contract as ButtonClick, with element type "link".
        if (eventAction == null || elementId == null || screenName == null) return
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            contentCategory = ANALYTICS_LINKS,
            analyticsEvent = "interaction_event",
            elementType = "link",
            eventAction = "click",
            elementDetails = null,
            elementAction = eventAction,
            elementId = elementId,
            screenName = screenName,
            eventLabel = eventLabel,
            *extraData
        )
    }

    @JvmStatic
    fun TileClick(
        eventAction: String?,
        elementId: String?,
        screenName: String?,
        eventLabel: String?,
        vararg extraData: Bundle,
    ) {
        // Same contract as ButtonClick, with element type "tile".
        if (eventAction == null || elementId == null || screenName == null) return
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            contentCategory = ANALYTICS_TILES,
            analyticsEvent = "interaction_event",
            elementType = "tile",
            eventAction = "click",
            elementDetails = null,
            elementAction = eventAction,
            elementId = elementId,
            screenName = screenName,
            eventLabel = eventLabel,
            *extraData
        )
    }

    @JvmStatic
    fun GraphClick(
        eventAction: String?,
        elementId: String?,
        screenName: String?,
        eventLabel: String?,
        vararg extraData: Bundle,
    ) {
        // Same contract as ButtonClick, with element type "graph".
        if (eventAction == null || elementId == null || screenName == null) return
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            contentCategory = ANALYTICS_GRAPH,
            analyticsEvent = "interaction_event",
            elementType = "graph",
            eventAction = "click",
            elementDetails = null,
            elementAction = eventAction,
            elementId = elementId,
            screenName = screenName,
            eventLabel = eventLabel,
            *extraData
        )
    }

    @JvmStatic
    fun CheckBoxClick(
        eventAction: String?,
        elementId: String?,
        screenName: String?,
        checked: Boolean,
        vararg extraData: Bundle,
    ) {
        // The checked state travels as the string "true" or "false" in elementDetails, not as a
        // label.
        if (eventAction == null || elementId == null || screenName == null) return
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            contentCategory = ANALYTICS_CHECKBOX,
            analyticsEvent = "interaction_event",
            elementType = "checkbox",
            eventAction = "toggle",
            elementDetails = if (checked) "true" else "false",
            elementAction = eventAction,
            elementId = elementId,
            screenName = screenName,
            eventLabel = null,
            *extraData
        )
    }

    /**
     * Takes no element id and requires only the action and the screen, so a null label still logs.
     */
    fun ChatEvent(
        eventAction: String?,
        screenName: String?,
        eventLabel: String?,
        vararg extraData: Bundle,
    ) {
        // Returns without logging if either the action or the screen is null.
        if (eventAction == null || screenName == null) return
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            contentCategory = ANALYTICS_CHAT,
            analyticsEvent = "interaction_event",
            elementType = "chat_interaction",
            eventAction = "chat_interaction",
            elementDetails = null,
            elementAction = eventAction,
            elementId = "",
            screenName = screenName,
            eventLabel = eventLabel,
            *extraData
        )
    }

    @JvmStatic
    fun FeedbackClick(
        eventAction: String?,
        elementId: String?,
        screenName: String?,
        eventLabel: String?,
        vararg extraData: Bundle,
    ) {
        // Same contract as ButtonClick, with element type "feedback".
        if (eventAction == null || elementId == null || screenName == null) return
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            contentCategory = ANALYTICS_FEEDBACK,
            analyticsEvent = "interaction_event",
            elementType = "feedback",
            eventAction = "click",
            elementDetails = null,
            elementAction = eventAction,
            elementId = elementId,
            screenName = screenName,
            eventLabel = eventLabel,
            *extraData
        )
    }

    @JvmStatic
    fun ItemClick(
        eventAction: String?,
        elementId: String?,
        screenName: String?,
        eventLabel: String?,
        vararg extraData: Bundle,
    ) {
        // Same contract as ButtonClick, with element type "item".
        if (eventAction == null || elementId == null || screenName == null) return
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            contentCategory = ANALYTICS_ITEMS,
            analyticsEvent = "interaction_event",
            elementType = "item",
            eventAction = "click",
            elementDetails = null,
            elementAction = eventAction,
            elementId = elementId,
            screenName = screenName,
            eventLabel = eventLabel,
            *extraData
        )
    }

    @JvmStatic
    fun FormFieldClick(
        eventAction: String?,
        elementId: String?,
        screenName: String?,
        eventLabel: String?,
        vararg extraData: Bundle,
    ) {
        // Records a click on a form field. FormFieldSubmit shares its category and element type
        // and differs only in eventAction.
        if (eventAction == null || elementId == null || screenName == null) return
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            contentCategory = ANALYTICS_FORM_FIELDS,
            analyticsEvent = "interaction_event",
            elementType = "formField",
            eventAction = "click",
            elementDetails = null,
            elementAction = eventAction,
            elementId = elementId,
            screenName = screenName,
            eventLabel = eventLabel,
            *extraData
        )
    }

    @JvmStatic
    fun FormFieldSubmit(
        eventAction: String?,
        elementId: String?,
        screenName: String?,
        eventLabel: String?,
        vararg extraData: Bundle,
    ) {
        // Sets eventAction to "submit"; otherwise identical to FormFieldClick.
        if (eventAction == null || elementId == null || screenName == null) return
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            contentCategory = ANALYTICS_FORM_FIELDS,
            analyticsEvent = "interaction_event",
            elementType = "formField",
            eventAction = "submit",
            elementDetails = null,
            elementAction = eventAction,
            elementId = elementId,
            screenName = screenName,
            eventLabel = eventLabel,
            *extraData
        )
    }

    @JvmStatic
    fun ToggleClick(
        eventAction: String?,
        elementId: String?,
        screenName: String?,
        enabled: Boolean,
        vararg extraData: Bundle,
    ) {
        // Turns the enabled flag into the string "true" or "false" in elementDetails, under the
        // toggles category.
        if (eventAction == null || elementId == null || screenName == null) return
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            contentCategory = ANALYTICS_TOGGLES,
            analyticsEvent = "interaction_event",
            elementType = "checkbox",
            eventAction = "toggle",
            elementDetails = if (enabled) "true" else "false",
            elementAction = eventAction,
            elementId = elementId,
            screenName = screenName,
            eventLabel = null,
            *extraData
        )
    }

    @JvmStatic
    fun RadioButtonClick(
        eventAction: String?,
        elementId: String?,
        screenName: String?,
        enabled: Boolean,
        vararg extraData: Bundle,
    ) {
        // Turns the enabled flag into the string "true" or "false" in elementDetails, under the
        // radio_buttons category with element type "radio".
        if (eventAction == null || elementId == null || screenName == null) return
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            contentCategory = ANALYTICS_RADIO_BUTTONS,
            analyticsEvent = "interaction_event",
            elementType = "radio",
            eventAction = "toggle",
            elementDetails = if (enabled) "true" else "false",
            elementAction = eventAction,
            elementId = elementId,
            screenName = screenName,
            eventLabel = null,
            *extraData
        )
    }

    @JvmStatic
    fun ViewCarouselContent(
        eventAction: String?,
        elementId: String?,
        screenName: String?,
        eventLabel: String?,
        vararg extraData: Bundle,
    ) {
        // Records that carousel content was viewed, so eventAction is "view_content" rather than
        // "click".
        if (eventAction == null || elementId == null || screenName == null) return
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            contentCategory = ANALYTICS_CAROUSELS,
            analyticsEvent = "interaction_event",
            elementType = "carousel",
            eventAction = "view_content",
            elementDetails = null,
            elementAction = eventAction,
            elementId = elementId,
            screenName = screenName,
            eventLabel = eventLabel,
            *extraData
        )
    }

    @JvmStatic
    fun ExpandableClick(
        eventAction: String?,
        elementId: String?,
        screenName: String?,
        expanded: Boolean,
        vararg extraData: Bundle,
    ) {
        // Writes elementDetails as "open" when expanded and "closed" otherwise. No label is
        // recorded.
        if (eventAction == null || elementId == null || screenName == null) return
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            contentCategory = ANALYTICS_EXPANDABLES,
            analyticsEvent = "interaction_event",
            elementType = "collapsible",
            eventAction = "click",
            elementDetails = if (expanded) "open" else "closed",
            elementAction = eventAction,
            elementId = elementId,
            screenName = screenName,
            eventLabel = null,
            *extraData
        )
    }

    /**
     * Shape Gson fills from an HTTP error body. Only the message field is read.
     */
    data class ApiErrorResponse(val message: String)

    fun ApiError(exception: Throwable, screenName: String, vararg extraData: Bundle) {
        /**
         * Any throwable that is not a retrofit HttpException, such as a network failure, is
         * ignored without logging.
         */
        if (exception !is HttpException) return
        // Falls back to the HTTP status code when the error body has no readable message
        val errorTypeId = exception.run errorType@{
            // The status code as text is the fallback id. For example, a 404 whose body is not
            // JSON gives "404", and the element id becomes "error_404".
            val defaultType = code().toString()
            // Each step is null-safe: without a response, an error body or a stream, the block
            // falls through to defaultType.
            response()?.errorBody()?.run {
                charStream()?.run {
                    // Parse failures, a null result for an empty body, or a missing message all
                    // throw here. The catch below turns any of them into the status-code fallback.
                    try {
                        // Lowercases with the device's default locale and replaces each whitespace
                        // character with an underscore. For example, {"message":"Invalid Pin
                        // Code"} becomes "invalid_pin_code".
                        val strippedMessage = Gson()
                            .fromJson(this, ApiErrorResponse::class.java)
                            .message.lowercase(Locale.getDefault()).replace("\\s".toRegex(), "_")
                        // Returns from the labelled run block, not from ApiError, so logging still
                        // happens with the parsed message.
                        return@errorType strippedMessage
                    } catch (_: Exception) {}
                }
            }
            defaultType
        }
        /**
         * The same derived id fills elementAction and, with an "error_" prefix, elementId.
         */
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            contentCategory = ANALYTICS_ERROR_MESSAGES,
            analyticsEvent = "interaction_event",
            elementType = "error_message",
            eventAction = "view",
            elementDetails = null,
            elementAction = errorTypeId,
            elementId = "error_$errorTypeId",
            screenName = screenName,
            eventLabel = null,
            *extraData
        )
    }

    /**
     * Login writes the constant's name into the event, so renaming a constant changes the recorded
     * method value.
     */
    enum class LoginMethod {
        Password,
        Pincode,
        Fingerprint,
        Automatic,
    }

    enum class Subscription {
        prepaid, postpaid
    }

    /**
     * Logs up to two events: the login attempt always, and the chosen login option only after a
     * confirmed success.
     */
    @JvmStatic
    fun Login(loginMethod: LoginMethod, successful: Boolean?, screenName: String) {
        // A null successful is recorded as "false". For example, Fingerprint with null gives
        // method "Fingerprint" and success "false", and no option event follows.
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            ANALYTICS_LOGIN,
            screenName,
            bundleOf(
                Pair(ANALYTICS_LOGIN_METHOD, loginMethod.name),
                Pair(ANALYTICS_LOGIN_SUCCESS, (successful ?: false).toString())
            )
        )

        // Only an explicit true passes; null and false both skip the option event.
        if (successful == true) {
            CoreFirebaseAnalyticsTracker.logBaseEvent(
                ANALYTICS_LOGIN_OPTION,
                screenName,
                bundleOf(
                    Pair(
                        "option", when (loginMethod) {
                            LoginMethod.Password -> "password"
                            LoginMethod.Pincode -> "pin code"
                            LoginMethod.Fingerprint -> "fingerprint"
                            LoginMethod.Automatic -> "auto login"
                        }
                    )
                )
            )
        }
    }

    /**
     * screenName defaults to null, so Java callers also have to pass it because no overloads are
     * generated.
     */
    @JvmStatic
    fun Logout(automatic: Boolean, screenName: String? = null) {
        // The option text separates an automatic logout from one started with the logout button.
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            ANALYTICS_LOGOUT_OPTION,
            screenName,
            bundleOf(
                "option" to (if (automatic) "auto logout" else "logout button")
            )
        )
    }

    /**
     * Logs both strings under the SiteSpect event name, with no screen name. Neither value is
     * checked before logging.
     */
    fun SiteSpect(assignments: String, guid: String) {
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            eventName = SITESPECT,
            bundleOf(
                Pair("assignments", assignments),
                Pair("guid", guid)
            )
        )
    }

    fun DeepLink(uri: Uri?) {
        // A null Uri returns before anything is logged.
        uri ?: return
        // Uses the overload that takes the Uri itself instead of a bundle.
        CoreFirebaseAnalyticsTracker.logBaseEvent(
            eventName = DEEP_LINK,
            uri
        )
    }

    /**
     * Routes a TrackableObject to the matching method above. No extra bundles are forwarded, so
     * those methods get none.
     */
    @JvmStatic
    fun TrackableObject(
        screenName: String?,
        trackableObject: TrackableObject?,
        forceType: TrackableObject.Type? = null
    ) {
        trackableObject ?: return
        // A missing identifier drops the event for every type, Screen included, even though
        // ScreenView does not use the identifier.
        val identifier = trackableObject.trackingIdentifier ?: return
        // forceType lets a caller record the object as another kind of element without changing
        // the object.
        val type = forceType ?: trackableObject.type
        val label = trackableObject.trackingLabel
        // The identifier serves both as eventAction and, with a type prefix, as elementId. For
        // example, a Button with identifier "topup" calls ButtonClick("topup", "button_topup",
        // screenName, label).
        when (type) {
            TrackableObject.Type.Screen -> ScreenView(screenName)
            TrackableObject.Type.Button -> ButtonClick(identifier, "button_${identifier}", screenName, label)
            // The state is read from the label: only "aan", in any case, counts as on. A null
            // label compares as false. Checkbox and RadioButton below use the same rule.
            TrackableObject.Type.Toggle -> ToggleClick(identifier, "toggle_${identifier}", screenName, trackableObject.trackingLabel?.lowercase() == "aan")
            TrackableObject.Type.Checkbox -> CheckBoxClick(identifier, "checkbox_${identifier}", screenName, trackableObject.trackingLabel?.lowercase() == "aan")
            // Only a label equal to "open", in any case, counts as expanded; anything else, null
            // included, is recorded as closed.
            TrackableObject.Type.Expandable -> ExpandableClick(identifier, "expandable_${identifier}", screenName, trackableObject.trackingLabel?.lowercase() == "open")
            TrackableObject.Type.FormField -> FormFieldClick(identifier, "formField_${identifier}", screenName, label)
            TrackableObject.Type.FormFieldSubmit -> {
                // Prefers the submit identifier when the object supplies one. For example, submit
                // "send" with identifier "email" gives action "send" and id "formField_send".
                val submitIdentifier = trackableObject.submitTrackingIdentifier ?: identifier
                FormFieldSubmit(submitIdentifier, "formField_${submitIdentifier}", screenName, label)
            }
            // The remaining types pass the label through unchanged. A null screenName still drops
            // the event inside the called method.
            TrackableObject.Type.Link -> LinkClick(identifier, "link_${identifier}", screenName, label)
            TrackableObject.Type.Tile -> TileClick(identifier, "tile_${identifier}", screenName, label)
            TrackableObject.Type.Item -> ItemClick(identifier, "item_${identifier}", screenName, label)
            TrackableObject.Type.Graph -> GraphClick(identifier, "graph_${identifier}", screenName, label)
            TrackableObject.Type.Carousel -> ViewCarouselContent(identifier, "carousel_${identifier}", screenName, label)
            TrackableObject.Type.RadioButton -> RadioButtonClick(identifier, "radioButton_${identifier}", screenName, trackableObject.trackingLabel?.lowercase() == "aan")
        }
    }
}
