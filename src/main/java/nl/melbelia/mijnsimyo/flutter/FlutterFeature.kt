package nl.melbelia.mijnsimyo.flutter

/**
 * Enumeration of all loadable Flutter features.
 *
 * Important: The name of a feature is used to keep it in a cache.
 */
enum class FlutterFeature {
    /**
     * Each name is the engine id, the cache key and the Dart feature argument. Renaming a constant
     * changes all three.
     */
    changeBundles,
    postpaidOverview,
    prepaidOverview,
    discountTogether,
    simOnlyRetention,
    prepaidToPostpaid,
    prepaidDataBundle,
    topUpPrepaid,
    topUpVoice,
    topUpData,
    serviceScreen,
    errorScreen,
    blockingError,
    onboardingUpToInstallSim,
    onboardingInstallSim,
    onboardingPinCode,
    onboardingPassword,
    onboardingSuccess,
    enableMutualBundle,
    eSimOrder,
    completeSubscription,
    onboardingPincodeOnlyFlow,
    onboardingFullFlow,
    settingsHome,
    settingsSubscription,
    manageDataCap,
    personalDataSettings,
    privacySettings,
    communicationSettings,
    networkSettings,
    simcardSettings,
    unpackGift,
    friendsDeal,
    privacyConsent,
    overviewModal,
    usageHome,
    feedbackForm,
    feedbackSent,
    invoices,
    authenticated,
    twentyYearsGame
}
