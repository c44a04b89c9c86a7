/*
 * Maps feature ids and URL paths to navigation targets. Each entry may carry a string id, a
 * Destination class, a compose flag passed on to Destination.createFromType, and URL paths. The
 * companion lookups resolve a string id or a URL path to an entry, falling back to Unknown.
 * getDestination then turns the entry into a Destination, or into Destination.NotExisting when the
 * entry has no class.
 */
package nl.melbelia.mijnsimyo.controller.navigation

import kotlin.reflect.KClass

enum class AppFeature(
    val id: String? = null,
    private val destinationType: KClass<out Destination>? = null,
    private val composeParameter: Boolean = false,
    private val paths: Set<String>? = null
) {
    /**
     * Unknown has a null id and no paths, so neither lookup can match it directly; it is only ever
     * returned as the fallback.
     */
    Unknown,
    ChangeBundles("changeBundles", Destination.ChangeBundles::class),
    SimOnlyRetention("simonlyRetention", Destination.SimOnlyRetention::class),
    Authenticated("authenticated", Destination.Authenticated::class),
    /**
     * Overview is the only entry with paths, so fromUrlPath can resolve nothing else.
     */
    Overview("overview", Destination.Overview::class, paths = setOf("/overview")),
    TopUpPrepaid("topUpPrepaid", Destination.TopUpPrepaid::class),
    TopUpData("topUpData", Destination.TopUpData::class),
    TopUpVoice("topUpVoice", Destination.TopUpVoice::class),
    EnablePrepaidMutualVoiceBundle("enablePrepaidMutualVoiceBundle", Destination.EnablePrepaidMutualVoiceBundle::class),
    DiscountTogether("discountTogether", Destination.DiscountTogetherFlow::class),
    ManageDataCap("manageDataCap", Destination.ManageDataCap::class),
    BlockingError("blockingError", Destination.BlockingError::class),
    PrivacySettings("privacySettings", Destination.PrivacySettings::class),
    CommunicationSettings("communicationSettings", Destination.CommunicationSettings::class),
    NetworkSettings("networkSettings", Destination.NetworkSettings::class),
    OverviewModal("overviewModal", Destination.OverviewModal::class),
    ESimOrder("eSimOrder", Destination.ESimOrder::class),
    UsageHome("usageHome", Destination.UsageHome::class),
    FeedbackForm("feedbackForm", Destination.FeedbackForm::class),
    FeedbackSent("feedbackSent", Destination.FeedbackSent::class),
    TwentyYearsGame("twentyYearsGame", Destination.TwentyYearsGame::class),
    SubscriptionGift("subscriptionGift", Destination.Cadeau::class),
    ActivateCompleet("activateCompleet", Destination.Complete::class),
    FriendsDeal("friendsDeal", Destination.MemberGetMember::class),
    /**
     * Entries with a null destination class, such as this one, always yield
     * Destination.NotExisting from getDestination.
     */
    OpenMijnURL("openMijnURL", null),
    OpenOtherURL("openOtherURL", null),
    SettingsSimCardActivate("settingsSimcardActivate", Destination.SimCardActivation::class),
    ViewInvoices("viewInvoices", Destination.Invoices::class),
    UserSettings("userSettings", null),
    Costs("costs", Destination.Costs::class),
    InvoiceDetails(id = "invoiceDetails", destinationType = Destination.InvoiceDetails::class),
    ConfigurePrepaidDataBundle("configurePrepaidDataBundle", Destination.ConfigurePrepaidDataBundle::class),
    PrepaidToPostpaid("prepaidToPostpaid", Destination.PrepaidToPostpaid::class);

    fun getDestination(parameters: Map<String, Any>?) = when (this) {
        Unknown -> Destination.NotExisting
        else ->
            destinationType?.let { Destination.createFromType(it, parameters, composeParameter) }
                ?: Destination.NotExisting
    }

    companion object {
        /**
         * The match is exact and case-sensitive: "overview" finds Overview, while "Overview" gives
         * Unknown.
         */
        fun fromString(id: String) =
            entries.find { it.id == id } ?: Unknown

        fun fromUrlPath(urlPath: String) =
            entries.find { it.paths?.contains("/$urlPath") ?: false } ?: Unknown
    }
}
