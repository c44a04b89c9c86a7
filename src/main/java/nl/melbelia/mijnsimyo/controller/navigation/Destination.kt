/*
 * Models navigation targets as a sealed hierarchy of parameterless objects and parameterized data
 * classes, and builds one at runtime from a class reference plus a loose parameter map.
 * createFromType chooses how to build it. Parameterless types come from their object instance or a
 * no-arg construction. Parameterized types are filled by turning the map into JSON with Gson and
 * reading it back as the target class, either as-is or nested under the first constructor
 * parameter's name. Any exception along the way yields NotExisting instead of propagating.
 */
package nl.melbelia.mijnsimyo.controller.navigation

import com.google.gson.Gson
import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import kotlin.reflect.full.primaryConstructor
import nl.melbelia.mijnsimyo.flutter.FlutterFeature

// Gebruikt voor beschrijving van feature entry points naar features.
sealed class Destination {
    /**
     * Fallback returned by createFromType when building fails, including for a null class or one
     * that is not a Destination, since the cast then throws.
     */
    object NotExisting : Destination()
    object Overview : Destination()
    object Costs : Destination()
    object PrepaidToPostpaid: Destination()
    object SettingsSubscription : Destination()
    object SimCardActivation : Destination()
    object EnablePrepaidMutualVoiceBundle : Destination()
    object ConfigurePrepaidDataBundle : Destination()
    object ChangeBundles : Destination()
    object CommunicationSettings : Destination()
    object PrivacySettings : Destination()
    object NetworkSettings : Destination()
    object PersonalDataSettings : Destination()
    object SimCardSettings : Destination()
    object ESimOrder : Destination()
    object Invoices : Destination()
    object TopUpData : Destination()
    object TopUpPrepaid : Destination()
    object TopUpVoice : Destination()
    object FeedbackSent : Destination()
    object Complete : Destination()
    object DiscountTogetherFlow : Destination()
    object ManageDataCap : Destination()
    object CustomerService : Destination()
    data class MemberGetMember(val isPrepaidTabView: Boolean) : Destination()
    data class FlutterFragmentFeature(
        val flutterFeature: FlutterFeature,
        val featureParams: String? = null,
        val titleBarText: String? = null,
        val showBackButton: Boolean = false,
        val cleanCache: Boolean = false) : Destination()
    data class FlutterFullscreenFeature(
        val flutterFeature: FlutterFeature,
        val cleanCache: Boolean = false) : Destination()
    data class RebrandAnnouncement(val prepaid: Boolean) : Destination()
    object TwentyYearsGame : Destination()
    data class InvoiceDetails(val invoiceID: String) : Destination()
    /**
     * The uppercase property name is the JSON key Gson matches, so input maps or wrapped
     * parameters must use exactly FEATUREPARAMS.
     */
    data class Cadeau(val FEATUREPARAMS: String? = null) : Destination()

    data class FeedbackForm(val FEATUREPARAMS: String? = null) : Destination()
    data class UsageHome(val FEATUREPARAMS: String? = null) : Destination()
    data class OverviewModal(val FEATUREPARAMS: String? = null) : Destination()
    data class SimOnlyRetention(val FEATUREPARAMS: String? = null) : Destination()
    data class Authenticated(val isPrepaid: Boolean?) : Destination()
    data class ExternalBrowser(
        val url: String,
        val utmCampaign: String?,
        val utmContent: String?
    ) : Destination()

    data class ExternalBrowserWithEasyLogin(
        val url: String,
        val utmCampaign: String?,
        val utmContent: String?,
    ) : Destination()

    data class BlockingError(
        val customTitle: String? = null,
        val customMessage: String? = null,
        val customButtonText: String? = null,
        val customButtonUrl: String? = null,
    ) : Destination()

    companion object {
        // Builds a Destination of the given class from parameters whose keys follow the class's
        // property names; composeParameter instead treats the whole map as the value of the first
        // property.
        fun createFromType(
            destinationType: KClass<*>?,
            parameters: Map<String, Any?>?,
            composeParameter: Boolean
        ): Destination {
            return try {
                val primaryConstructor = destinationType?.primaryConstructor
                // Covers objects, which give their objectInstance, and classes with an empty
                // primary constructor, which are instantiated.
                if (primaryConstructor == null || primaryConstructor.parameters.isEmpty()) {
                    (destinationType?.objectInstance ?: destinationType?.createInstance()) as Destination
                } else if (composeParameter) {
                    // Wrap the parameters under the name of the first constructor parameter
                    primaryConstructor.parameters.firstOrNull()?.let {
                        // Example: FeedbackForm with parameters {"x":"y"} becomes
                        // {"FEATUREPARAMS":{"x":"y"}} before Gson reads it back.
                        val jsonParameters = Gson().toJson(mapOf(it.name to parameters))
                        Gson().fromJson(jsonParameters, destinationType!!.javaObjectType) as Destination
                    } ?: primaryConstructor.call() as Destination
                } else {
                    // Example: InvoiceDetails with {"invoiceID":"42"} yields InvoiceDetails("42");
                    // a null map becomes "{}", so no property is set from input.
                    val jsonParameters = if (parameters != null) {
                        Gson().toJson(parameters)
                    } else {
                        "{}"
                    }
                    // destinationType is non-null here because a non-null primaryConstructor was
                    // read from it.
                    Gson().fromJson(jsonParameters, destinationType!!.javaObjectType) as Destination
                }
            } catch (e: Exception) {
                // Any failure is logged to stderr and swallowed, so callers never see an exception
                // from this method.
                e.printStackTrace()
                NotExisting
            }
        }
    }

}
