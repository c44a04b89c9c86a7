/*
 * Tracks the user's current choice of binding period, bundles and the kpnComplete flags. Observers
 * learn of changes through a LiveData event that wraps this same instance.
 */
package nl.melbelia.mijnsimyo.data.model.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nl.melbelia.mijnsimyo.utils.events.Event

/**
 * Data model for the current user selection.
 */
data class SubscriptionUserSelectionDataModel(
    var durationPeriod: Portfolio.BindingPeriod? = null,
    var dataBundle: Portfolio.BundleOption? = null,
    var voiceBundle: Portfolio.BundleOption? = null,
    var smsBundle: Portfolio.BundleOption? = null,
    var kpnCompleteEnabled: Boolean = false,
    var kpnCompleteAllowToShow: Boolean = true,
) {
    /**
     * This is declared in the body, so equals, hashCode and copy ignore it, and a copy gets its
     * own empty LiveData.
     */
    private val _updatedEvent = MutableLiveData<Event<SubscriptionUserSelectionDataModel>>()
    val updatedEvent: LiveData<Event<SubscriptionUserSelectionDataModel>> get() = _updatedEvent

    /**
     * Call this after changing fields, because assigning the vars emits nothing. It assigns value,
     * so it must run on the main thread.
     */
    fun setUpdated() {
        _updatedEvent.value = Event(this)
    }

}
