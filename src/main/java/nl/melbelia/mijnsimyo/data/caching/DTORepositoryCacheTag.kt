/*
 * Lists the distinct tags, one per kind of fetched account data, that cache entries are marked
 * with; no tag carries any value or behaviour of its own.
 */
package nl.melbelia.mijnsimyo.data.caching

/**
 * Used to tag caching for data transfer objects
 */
enum class DTORepositoryCacheTag {
    UserSession,
    UsageBundles,
    SubscriptionBundles,
    HomeAddress,
    Gifts,
    PrepaidBalance,
    OverdueCosts,
    PersonalData,
    BankAccount,
    Email,
    NumberPorting,
    PrivacySettings,
    CompleteStatus,
    UserProfile,
    FriendsDeal,
    SimCard,
    UserProfilePicture,
    MultiAccountManagement,
    PostpaidInvoices
}
