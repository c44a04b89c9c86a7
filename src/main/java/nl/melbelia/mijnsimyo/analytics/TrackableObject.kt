package nl.melbelia.mijnsimyo.analytics

/**
 * Attempts to make usage of the firebase analytics api as general as possible
 */
interface TrackableObject {
    /**
     * Each constant must be handled in FirebaseAnalyticsTracker.TrackableObject's exhaustive when.
     */
    enum class Type {
        Screen,
        Button,
        Toggle,
        Checkbox,
        Carousel,
        Expandable,
        FormField,
        FormFieldSubmit,
        Link,
        Tile,
        Item,
        Graph,
        RadioButton
    }

    /**
     * When this is null, FirebaseAnalyticsTracker.TrackableObject logs nothing for the object.
     */
    var trackingIdentifier: String?

    val trackingLabel: String?
        get() = null

    val submitTrackingIdentifier: String?
        get() = null // If we are a form field this can grab analytics data from the submit button

    val type: Type

    companion object {
        /**
         * The created object keeps the default null submitTrackingIdentifier.
         */
        fun createTrackableObject(type: Type, trackingIdentifier: String?, trackingLabel: String?) = object : TrackableObject {
            override var trackingIdentifier: String? = trackingIdentifier
            override val type: Type = type
            override val trackingLabel: String? = trackingLabel
        }
    }
}
