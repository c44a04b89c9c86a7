/*
 * Loads a customer's postpaid subscription data and turns it into observable state for a bundle
 * configurator screen. fetchPortfolio asks AppFacade to load the data with this view model as the
 * listener and publishes a loading result; the reply arrives in onDataLoaded. On success,
 * processModelData scans the SubscriptionDataModel into mutable fields: the subscribed binding
 * period, the call, internet and SMS bundle lists, their blocked flags and the current bundle of
 * each kind. onDataLoaded then packs those fields into a UserSubscription and pushes it out
 * through LiveData with a mapped portfolio, offer text and the blocked flags, so processModelData
 * must run before that object is built.
 */
package nl.melbelia.mijnsimyo.controller.fragments.subscription

import android.app.Activity
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.ArrayList

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.app.MelbeliaApplication
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment
import nl.melbelia.mijnsimyo.controller.fragments.subscription.data.Transformations
import nl.melbelia.mijnsimyo.controller.fragments.subscription.data.UserSubscription
import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.model.CompleteStatus
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener
import nl.melbelia.mijnsimyo.model.postpaid.overview.OverviewPostpaidDataModel
import nl.melbelia.mijnsimyo.model.postpaid.subscription.BindingPeriod
import nl.melbelia.mijnsimyo.model.postpaid.subscription.Bundle
import nl.melbelia.mijnsimyo.model.postpaid.subscription.BundleCategory
import nl.melbelia.mijnsimyo.model.postpaid.subscription.SubscriptionDataModel

@Deprecated("Refactored Configurator available in {feature.subscription.edit} package")
class DeprecatedConfiguratorViewModel(application: Application) : AndroidViewModel(application), Configurator, OnDataLoadedListener {

    companion object {
        const val ADDON_RETENTION_PERIOD_STRING = "RETENTION"

        const val ADDON_INET_BUNDLE_CATEGORY = "ADDON_INET"
        const val ADDON_CALL_BUNDLE_CATEGORY = "MAIN"
        const val ADDON_SMS_BUNDLE_CATEGORY = "ADDON_SMS"
        /**
         * Builds a zero-priced, available, unblocked internet bundle that stands for choosing no
         * data bundle; subscribed is true only when the caller found no real subscribed internet
         * bundle, so the empty option then shows as the current one.
         */
        fun createFakeEmptyDataBundle(
            title: String,
            subscribed: Boolean
        ): Bundle {
            val bundle = Bundle()
            bundle.id = "EMPTY_BUNDLE_GENERATED"
            bundle.displayTitle = title
            bundle.priceUnit = "\u20ac"// euro symbol
            bundle.unit = "MB"
            bundle.recurrentPrice = 0.00f
            bundle.isSubscribed = subscribed
            bundle.isAvailable = true
            bundle.isBlocked = false
            return bundle
        }
    }

    private val _portfolioData = MutableLiveData<DataResult>()
    private val _temporaryOfferText = MutableLiveData<String>()
    private val _kpnComplete = MutableLiveData<Boolean>()
    private val _voiceCategoryBlocked = MutableLiveData<Boolean>()
    private val _dataCategoryBlocked = MutableLiveData<Boolean>()
    private val _smsCategoryBlocked = MutableLiveData<Boolean>()
    private val _userSubscription = MutableLiveData<UserSubscription>()
    /**
     * Set in onDataLoaded on success; null until the first successful load.
     */
    private var subscriptionDataModel: SubscriptionDataModel? = null
    /**
     * Resolved on first use, which is the init block, so AppFacade must be reachable when this
     * view model is constructed.
     */
    private val postpaidDataModel : OverviewPostpaidDataModel by lazy {
        AppFacade.getInstance(application.applicationContext)
            .getOverviewPostpaidDataModel()
    }

    /**
     * Selection state written by processModelData and read right after it in onDataLoaded. The
     * current bundles are reset on each run, but a bundle list is only replaced when a matching
     * category appears, so a later load without that category keeps the earlier list.
     */
    private var currentBindingPeriod: BindingPeriod? = null
    private var currentInternetBundle: Bundle? = null
    private var currentCallBundle: Bundle? = null
    private var currentSmsBundle: Bundle? = null
    private var internetBundles:ArrayList<Bundle> = ArrayList()
    private var callBundles: ArrayList<Bundle> = ArrayList()
    private var smsBundles: ArrayList<Bundle> = ArrayList()
    private var callBundleCategory: BundleCategory? = null
    private var internetBundleCategory: BundleCategory? = null
    private var smsBundleCategory: BundleCategory? = null
    private var callBundleCategoryBlocked = false
    private var internetBundleCategoryBlocked = false
    private var smsBundleCategoryBlocked = false
    override var userSelection:SubscriptionSelection? =null


    val portfolio:LiveData<DataResult> = _portfolioData
    val temporaryOfferText:LiveData<String> = _temporaryOfferText
    val kpnComplete:LiveData<Boolean> = _kpnComplete
    val voiceCategoryBlocked:LiveData<Boolean> = _voiceCategoryBlocked
    val dataCategoryBlocked:LiveData<Boolean> = _dataCategoryBlocked
    val smsCategoryBlocked:LiveData<Boolean> = _smsCategoryBlocked
    val currentUserSubscription:LiveData<UserSubscription> = _userSubscription

    /**
     * Reads the complete status once at construction; a missing status counts as not accepted, so
     * kpnComplete starts as false rather than empty.
     */
    init {
        val completeStatus: CompleteStatus? = postpaidDataModel.completeStatus
        val complete = completeStatus?.isCompleteStatusAccepted() ?: false
        _kpnComplete.value = complete
    }



    /**
     * Only drops the user's pending selection; the loaded bundle lists and current bundles stay as
     * they are.
     */
    override fun clearPreviousBundleSelection() {
        userSelection = null
    }

    override fun clearCachedResponses() {
    }

    /**
     * The request reports back through onDataLoaded on this object; screenName is not used here.
     */
    override fun fetchPortfolio(screenName: String?) {
        AppFacade.getInstance(activity).loadPostpaidSubscriptionData(this,false)
        _portfolioData.value = DataResult.Loading(true)
    }

    /**
     * Comes from AppFacade's current activity, not from the application, and is what
     * fetchPortfolio hands to AppFacade.
     */
    override fun getActivity(): Activity = AppFacade.getCurrentActivity()

    override fun onDataLoaded(task: String?, errorType: BaseFragment.ErrorType?) {

        // Any other error type, including null, takes the error branch.
        if (errorType == BaseFragment.ErrorType.NO_ERROR) {
            // The model is fetched from AppFacade here, since the callback only carries a task
            // name and an error type.
            subscriptionDataModel = AppFacade.getInstance(getApplication<Application>()).
                    subscriptionDataModel
            processModelData(subscriptionDataModel)
            val subscription = UserSubscription(
                bindingPeriod = currentBindingPeriod,
                dataBundle = currentInternetBundle,
                voiceBundle = currentCallBundle,
                smsBundle = currentSmsBundle,
                availableDataBundles = internetBundles ,
                availableVoiceBundles = callBundles ,
                availableSmsBundles = smsBundles)

            // LiveData setValue notifies active observers at once, so an observer of portfolio
            // runs before the offer text, blocked flags and currentUserSubscription below are
            // updated.
            _portfolioData.value=
                        DataResult.Success(
                            Transformations.mapModelToPortfolio(
                                postpaidDataModel = postpaidDataModel,
                                subscriptionDataModel = subscriptionDataModel,
                                currentUserSubscription = subscription ))
            _temporaryOfferText.value = getTopLabelText(subscriptionDataModel)
            _voiceCategoryBlocked.value = callBundleCategoryBlocked
            _dataCategoryBlocked.value = internetBundleCategoryBlocked
            _smsCategoryBlocked.value = smsBundleCategoryBlocked
            _userSubscription.value = subscription

        }else{
            // Only portfolio changes on error; the other LiveData keep the values from the last
            // successful load.
            _portfolioData.value = DataResult.Error(Throwable("Api error task:$task reason:$errorType"))
        }

    }
    private fun processModelData(model: SubscriptionDataModel?) {
        if(model != null) {
            // step 1: find the active (subscribed) binding period.
            currentBindingPeriod = model.bindingPeriods?.firstOrNull { it.isSubscribed }
            // step 2: now find the bundle categories for this binding period.
            val bundleAvailables = model.bundleAvailables
            // Stays null when the model has no bundleAvailables or no entry matches the period;
            // with no subscribed period the id compared is null.
            var availableCategories : java.util.ArrayList<BundleCategory?>? = null
            if(bundleAvailables != null) {
                availableCategories = bundleAvailables.firstOrNull { it.bindingPeriodId == currentBindingPeriod?.id }?.categories
            }
            // step 3: get the call, internet and sms bundles.
            if(availableCategories != null) {
                // Categories are matched by idBundleCategoryType and other types are ignored; a
                // null entry throws at the non-null assertion.
                for(currentBundleCategory in availableCategories) {
                    when (currentBundleCategory!!.idBundleCategoryType) {
                        (ADDON_CALL_BUNDLE_CATEGORY) -> {
                            callBundleCategory = currentBundleCategory
                            callBundles = currentBundleCategory.bundles
                            val type = model.getBundleCategoryType(ADDON_CALL_BUNDLE_CATEGORY)
                            // The blocked flag comes from the model's category type lookup, not
                            // from the category entry, and a missing type counts as not blocked.
                            callBundleCategoryBlocked = type != null && type.isBlocked
                        }
                        (ADDON_INET_BUNDLE_CATEGORY) -> {
                            // Reversed into a new list, so the empty bundle appended in step 7
                            // leaves the model's list untouched and ends up last; for example, a
                            // model list A, B, C becomes C, B, A, then empty.
                            internetBundles = ArrayList(currentBundleCategory.bundles.reversed())
                            internetBundleCategory = currentBundleCategory
                            val type = model.getBundleCategoryType(ADDON_INET_BUNDLE_CATEGORY)
                            internetBundleCategoryBlocked = type != null && type.isBlocked
                        }
                        (ADDON_SMS_BUNDLE_CATEGORY) -> {
                            smsBundleCategory = currentBundleCategory
                            smsBundles = currentBundleCategory.bundles
                            val type = model.getBundleCategoryType(ADDON_SMS_BUNDLE_CATEGORY)
                            smsBundleCategoryBlocked = (type != null) && type.isBlocked
                        }
                    }
                }
            }

            // step 4: now find the current call bundle we are subscribed to
            currentCallBundle = null
            currentInternetBundle = null
            currentSmsBundle = null
            // Among subscribed call bundles, the one with the latest non-null startDate wins. A
            // dated bundle replaces an undated one, never the reverse, and equal dates keep the
            // earlier one; for example, A undated, then B on day 1, then C on day 5 gives A, then
            // B, then C.
            for(currentBundle in callBundles) {
                if(currentBundle.isSubscribed) {
                    if(currentCallBundle == null) {
                        currentCallBundle = currentBundle
                    } else {
                        val startDate = currentBundle.startDate
                        val currentStartDate = currentCallBundle!!.startDate
                        if(startDate != null && (currentStartDate == null || startDate.after(currentStartDate))) {
                            currentCallBundle = currentBundle
                        }


                    }
                }
            }

            // step 5: now find the current internet bundle we are subscribed to
            // note: internetBundles is reversed!
            for (currentBundle in internetBundles) {
                // Same rule as for call bundles, but since the list is reversed, equal dates keep
                // the bundle that came last in the model's order.
                if (currentBundle.isSubscribed) {
                    if (currentInternetBundle == null) {
                        currentInternetBundle = currentBundle
                    } else {
                        val startDate = currentBundle.startDate
                        val currentStartDate = currentInternetBundle!!.startDate
                        if (startDate != null && (currentStartDate == null || startDate.after(currentStartDate))) {
                            currentInternetBundle = currentBundle
                        }
                    }
                }
            }

            // step 6: we will probably only have one option here. If not, then only use the first
            val bundle: Bundle? = smsBundles.firstOrNull()
            // Only the first SMS bundle is looked at; if it is not both available and subscribed,
            // currentSmsBundle stays null even when a later entry is subscribed.
            bundle?.let {
                if(it.isAvailable && it.isSubscribed) {
                    currentSmsBundle = it
                }
            }

            // step 7: if there was no current internet bundle selected it means that we should use the empty bundle.

            val emptyBundleTitle = getApplication<MelbeliaApplication>().getString(R.string.new_subscription_configurator_empty_bundle)

            // The empty bundle is added on every run with a non-null model, so the current
            // internet bundle is never null afterwards: either a real subscribed bundle or this
            // one.
            val newBundle: Bundle = createFakeEmptyDataBundle(
                emptyBundleTitle,
                currentInternetBundle == null
            )
            internetBundles.add(newBundle);
            if (newBundle.isSubscribed) {
                currentInternetBundle = newBundle
            }
        }
    }

    private fun checkPeriodNotBlocked(periodName: String): Boolean {

        subscriptionDataModel?.bindingPeriods?.let {
            run {
                return (it.firstOrNull { it.id == ADDON_RETENTION_PERIOD_STRING && !it.isBlocked} != null)
            }
        }
        return false
    }

    /**
     * Uses the model's offer description when present; a null model or a null description falls
     * back to the string resource.
     */
    private fun getTopLabelText(subscriptionDataModel: SubscriptionDataModel?): String {
        // get the text message from the api, or default to a hard coded string
        return if(subscriptionDataModel != null ) {
            subscriptionDataModel.temporaryOfferDescription
                ?: getApplication<MelbeliaApplication>().getString(R.string.postpaid_bundle_configurator_explanation)
        } else {
            getApplication<MelbeliaApplication>().getString(R.string.postpaid_bundle_configurator_explanation)
        }
    }


}
