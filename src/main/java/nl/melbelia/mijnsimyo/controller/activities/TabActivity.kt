/*
 * Runs the signed-in main screen as a TabHost whose tabs carry empty placeholder content, while
 * the real screens go into R.id.realtabcontent as fragments or open as Flutter feature
 * destinations through Navigator. updateTabBar builds five tabs, and the third depends on whether
 * the account is prepaid. Selecting a tab runs the change listener, which calls updateTabContent
 * to swap fragments, logs an analytics navigation click and records previousTabId. onResume
 * handles a pending return from login, resolves the intent's deep link once through Firebase
 * Dynamic Links, and shows a one-time announcement stored in shared preferences. NetworkStatus
 * errors are routed to error or forced-update screens, and onDestroy unloads the Flutter features.
 */
package nl.melbelia.mijnsimyo.controller.activities

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TabHost
import android.widget.TabWidget
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.accessibility.setupForAccessibility
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable
import nl.melbelia.mijnsimyo.controller.activity.ActivityStreamPresenter
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment
import nl.melbelia.mijnsimyo.controller.navigation.Destination
import nl.melbelia.mijnsimyo.controller.navigation.Navigator
import nl.melbelia.mijnsimyo.controller.payments.PaymentManager
import nl.melbelia.mijnsimyo.feature.network.ErrorScreen
import nl.melbelia.mijnsimyo.feature.network.ForcedUpdateScreen
import nl.melbelia.mijnsimyo.feature.network.NetworkStatus
import nl.melbelia.mijnsimyo.feature.overview.FlutterOverviewFragment
import nl.melbelia.mijnsimyo.flutter.FlutterFeature
import nl.melbelia.mijnsimyo.flutter.FlutterHelper
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener
import nl.melbelia.mijnsimyo.utils.DummyTabContent
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.annotations.UsesFlutterModule
import nl.melbelia.mijnsimyo.utils.visible
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView
import nl.melbelia.mijnsimyo.view.core.TitleBarView

/**
 * Implements OnDataLoadedListener so that finishing the login data task rebuilds the activity, and
 * AnalyticsTrackable so the screen name comes from the topmost BaseFragment.
 */
class TabActivity : AuthenticatedActivity(), OnDataLoadedListener, AnalyticsTrackable {

    /**
     * Eén activity die wisselt tussen tabs en de bijbehorende fragments
     */
    private var mTabHost: TabHost? = null
    private var activityStartType: Int = 0
    /**
     * The tab row found in onCreate; it stays null until setContentView has run, so showTabBar,
     * hideTabBar and isTabBarVisible do nothing or report false before then.
     */
    private var tabs: TabWidget? = null

    // Tab Fragments
    private var overviewFragment: FlutterOverviewFragment? = null
    /**
     * updateTabContent detaches these held references on every tab switch, and removes and clears
     * most of them; when a reference is null, selecting its tab opens the matching Flutter feature
     * through Navigator instead of re-attaching a fragment.
     */
    private var historyFragment: Fragment? = null
    private var invoicesFragment: Fragment? = null
    private var customerServiceFragment: Fragment? = null
    private var settingsFragment: Fragment? = null
    private var mgmFragment: Fragment? = null

    /**
     * The backing field and the back button change only when the title bar view is found; without
     * it the assignment is dropped and the getter keeps the old value.
     */
    var showBackButton: Boolean = false
        set(value) {
            getTitleBar()?.run {
                field = value
                backButtonVisible = value
            }
        }

    var titleText: String? = null
        /**
         * With JvmName, Java callers see this setter as setTitle(String); as with showBackButton,
         * nothing is stored when the title bar is missing.
         */
        @JvmName("setTitle")
        set(value) {
            getTitleBar()?.run {
                field = value
                title = value
            }
        }

    /**
     * Makes onResume process the current intent's deep link only once, even though onResume runs
     * many times; onNewIntent resets it for the next link.
     */
    private var handledIntentLink = false

    /**
     * Bewaart de tabTag van de laatst gekozen tab
     */
    private var previousTabId: String? = null

    fun getOverviewFragment(): FlutterOverviewFragment? {
        return overviewFragment
    }

    fun showTabBar () {
        tabs?.run {
            visibility = View.VISIBLE
        }
    }

    fun hideTabBar () {
        tabs?.run {
            visibility = View.GONE
        }
    }

    /**
     * Looks the view up on every call, so it returns null before setContentView or when the layout
     * has no title_bar.
     */
    fun getTitleBar (): TitleBarView? {
        return findViewById(R.id.title_bar)
    }

    fun setShowTitleBar(show: Boolean) {
        getTitleBar()?.run {
            this.visible = show
        }
    }

    fun getShowTitleBar(): Boolean {
        // Reports false when there is no title bar, not only when it is hidden.
        return getTitleBar()?.visible ?: false
    }

    /**
     * Stores the inverse of the flag: with nothing saved, the stored value defaults to false and
     * the announcement shows; setting showAnnouncement = false writes true, so later reads return
     * false.
     */
    var showAnnouncement: Boolean
        get() = !getSharedPreferences(
            "user_data",
            Context.MODE_PRIVATE
        ).getBoolean("rebrand_applied_4.0_seen", false)
        set(show) {
            // apply() writes asynchronously, but the in-memory preferences update at once, so a
            // read right after the set already sees the new value.
            getSharedPreferences("user_data", MODE_PRIVATE).edit().apply {
                putBoolean("rebrand_applied_4.0_seen", !show)
                apply()
            }
        }

    @UsesFlutterModule
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Utils.HideKeyboard()

        // setup accessibility
        supportFragmentManager.setupForAccessibility()

        /*
         * Deeplink buttons bij widget
         */
        if (intent != null && intent.hasExtra("INTENT_FROM_WIDGET") && intent.getBooleanExtra("INTENT_FROM_WIDGET", false)) {
            // A start from the home-screen widget with INTENT_FROM_WIDGET set to true first routes
            // through navigateToLogin.
            navigateToLogin()
        }
        // Clears the shared companion flag that onResume consumes; the flag is set from outside
        // through setStartedFromLogin.
        startedFromLogin = false

        activityStartType = ACTIVITY_START_TYPE_FROM_LOGIN

        // Must come before the findViewById calls below, which return null until the layout is
        // inflated.
        setContentView(R.layout.pages_tab)

        // A TabHost that is looked up with findViewById needs setup() before tabs can be added.
        mTabHost = findViewById(android.R.id.tabhost) as TabHost?
        mTabHost?.setup()

        tabs = findViewById(android.R.id.tabs)

        // The listener is registered before updateTabBar because TabHost selects the first tab
        // added when none is current, and that selection runs this listener and loads the overview
        // content.
        mTabHost?.setOnTabChangedListener { tabId ->
            updateTabContent(tabId)

            // The screen name is read after updateTabContent has committed the new fragments, so
            // it comes from the newest BaseFragment; when no BaseFragment is present, no click is
            // logged.
            getAnalyticsScreenName()?.let { screenName ->
                when (tabId) {
                    TAB_TAG_FRIENDING -> {
                        FirebaseAnalyticsTracker.NavigationClick(
                            "member_get_member",
                            "navigation_mgm",
                            screenName
                        )
                    }

                    TAB_TAG_CUSTOMER_SERVICE -> {
                        FirebaseAnalyticsTracker.NavigationClick(
                            "service",
                            "navigation_service",
                            screenName
                        )
                    }

                    TAB_TAG_OVERVIEW -> {
                        FirebaseAnalyticsTracker.NavigationClick(
                            "overview",
                            "navigation_overview",
                            screenName
                        )
                    }

                    TAB_TAG_INVOICES -> {
                        FirebaseAnalyticsTracker.NavigationClick(
                            "invoices",
                            "navigation_invoices",
                            screenName
                        )
                    }

                    TAB_TAG_HISTORY -> {
                        FirebaseAnalyticsTracker.NavigationClick(
                            "usage",
                            "navigation_usage",
                            screenName
                        )
                    }

                    TAB_TAG_SETTINGS -> {
                        FirebaseAnalyticsTracker.NavigationClick(
                            "settings",
                            "navigation_settings",
                            screenName
                        )
                    }
                }
            }

            // Written last, so while the listener runs previousTabId still holds the tab being
            // left.
            previousTabId = tabId
        }

        // Builds the tabs; because the listener is already set, this also fills the content area
        // for tab 0.
        updateTabBar()

        // Observed with the activity as lifecycle owner, so updates arrive only while it is
        // started; other statuses are ignored.
        NetworkStatus.status.observe(this) {
            when (it) {
                is NetworkStatus.ConnectionStatus.NoConnection -> ErrorScreen.showScreen(this, null, null)
                is NetworkStatus.ConnectionStatus.ApiError -> ErrorScreen.showScreen(this, it.errorInfo, null)
                is NetworkStatus.ConnectionStatus.UnderMaintenance -> ErrorScreen.showScreen(this, it.errorInfo, null)
                is NetworkStatus.ConnectionStatus.ForceUpdateNeeded -> ForcedUpdateScreen.showScreen(this)
                else -> {
                    // ignore
                }
            }
        }
    }

    override fun onDestroy() {
        // Unloads each Flutter feature this activity can open, including the two overview variants
        // and the authenticated feature, before the base class tears down.
        FlutterHelper.unloadFeature(FlutterFeature.prepaidOverview)
        FlutterHelper.unloadFeature(FlutterFeature.postpaidOverview)
        FlutterHelper.unloadFeature(FlutterFeature.serviceScreen)
        FlutterHelper.unloadFeature(FlutterFeature.onboardingFullFlow)
        FlutterHelper.unloadFeature(FlutterFeature.usageHome)
        FlutterHelper.unloadFeature(FlutterFeature.friendsDeal)
        FlutterHelper.unloadFeature(FlutterFeature.settingsHome)
        FlutterHelper.unloadFeature(FlutterFeature.invoices)
        FlutterHelper.unloadFeature(FlutterFeature.authenticated)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        activityStartType = ACTIVITY_START_TYPE_FROM_RESULT
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including a return from another activity, not only on first launch.
        AppFacade.getInstance(this).clearApiResponseDates()

        activityStartType = ACTIVITY_START_TYPE_UNDEFINED
    }

    override fun onResume() {
        // Consumes the flag only once the tab host exists; setStartedFromLogin(true) before a
        // resume leads to one reset to the overview tab.
        if (mTabHost != null) {
            if (startedFromLogin) {
                startedFromLogin = false

                // TabHost skips the listener when the same tab is set again, so for tab 0 the
                // content and tab bar are refreshed by hand instead.
                if (mTabHost?.currentTab != 0) {
                    changeToTab(0)
                } else {
                    updateTabContent("overview")
                    updateTabBar()
                }
            }
        }

        super.onResume()

        // Uses a local copy: a nested "redirect-link-intent" Intent, when present, replaces the
        // intent only for the deep link lookup below, and getIntent() keeps returning the
        // original.
        var intent = intent

        val bundle = intent?.extras
        if (bundle != null) {
            val updatedIntent = bundle.getParcelable<Intent>("redirect-link-intent")
            if (updatedIntent != null) {
                intent = updatedIntent
            }
        }

        val deepLink = Navigator(this).getDeepLink(intent)
        // The flag is set before the asynchronous lookup, so another resume that happens while it
        // is still running does not start a second lookup.
        if (deepLink != null && !handledIntentLink) {
            handledIntentLink = true
            // Both listeners are bound to the activity, so Play Services drops them when the
            // activity stops.
            val pendingDynamicLinkData = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            pendingDynamicLinkData.addOnSuccessListener(this
            ) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                val directLink = if (pendingDynamicLinkData != null) pendingDynamicLinkData.link else Navigator(this).getDeepLink(this.intent)

                // Payment URLs are never passed to checkNavigation here; all other resolved links
                // are.
                if (directLink != null && !PaymentManager.isPaymentUrl(directLink)) {
                    Navigator(this).checkNavigation(this, directLink)
                }
            }
            .addOnFailureListener(this) { _: Exception ->
                if (!PaymentManager.isPaymentUrl(deepLink)) {
                    Navigator(this).checkNavigation(this, deepLink)
                }
            }
        }

        // The flag is cleared before navigating, so a later resume while the announcement is
        // showing does not open it a second time.
        if (showAnnouncement) {
            showAnnouncement = false
            Navigator(this).navigate(Destination.RebrandAnnouncement(AppFacade.getInstance(this).loginDataModel.isPrepaid))
        }
    }

    @UsesFlutterModule
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent makes the next onResume read this intent's deep link, and resetting
        // handledIntentLink lets it be processed.
        setIntent(intent)
        handledIntentLink = false
    }

    @UsesFlutterModule
    override fun onUserLeaveHint() {
    }

    @UsesFlutterModule
    override fun onBackPressed() {
        if (overviewFragment != null) {
            val backstackEntryCount = supportFragmentManager.backStackEntryCount
            // With no fragment back stack entries, back shows an exit dialog whose confirm action
            // logs the logout and signs the user out; otherwise the top back stack entry is
            // popped.
            if (backstackEntryCount < 1) {
                Utils.createExitDialog (this) { _: View? ->
                    FirebaseAnalyticsTracker.Logout(false)
                    Utils.logOutUser (this)
                }

            } else {
                super.onBackPressed()
            }
        }
    }

    @UsesFlutterModule
    override fun onPostResume() {
        super.onPostResume()
    }

    @UsesFlutterModule
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @UsesFlutterModule
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
    }

    /**
     * Order fixes the tab indices: 0 overview, 1 history, 2 friending on prepaid or invoices on
     * postpaid, 3 settings, 4 customer service; changeToTab(0) and setServiceTabBadge rely on
     * these positions.
     */
    private fun updateTabBar() {
        if (mTabHost != null) {
            // Clearing first lets the method run again, as onResume does, without adding duplicate
            // tabs; it also leaves no current tab, so the first addTab selects tab 0.
            mTabHost!!.clearAllTabs()

            /*
             * Maak alle tabs aan (maximaal 5)
             */

            var tabspec = mTabHost!!.newTabSpec(TAB_TAG_OVERVIEW)
            tabspec.setIndicator(
                createTabView(
                    baseContext,
                    resources.getString(R.string.tab_title_overview),
                    ContextCompat.getDrawable(this, R.drawable.tab_home)
                )
            )
            // TabHost requires content for each tab, so each gets a placeholder; the visible
            // screen is placed in realtabcontent by updateTabContent.
            tabspec.setContent(DummyTabContent(baseContext))
            mTabHost!!.addTab(tabspec)

            tabspec = mTabHost!!.newTabSpec(TAB_TAG_HISTORY)
            tabspec.setIndicator(
                createTabView(
                    baseContext,
                    resources.getString(R.string.tab_title_history),
                    ContextCompat.getDrawable(this, R.drawable.tab_chart)
                )
            )
            tabspec.setContent(DummyTabContent(baseContext))
            mTabHost!!.addTab(tabspec)

            // Third tab either MGM, when on prepaid, or invoices, when on postpaid
            if (AppFacade.getInstance(this).loginDataModel.isPrepaid) {
                tabspec = mTabHost!!.newTabSpec(TAB_TAG_FRIENDING)
                tabspec.setIndicator(
                    createTabView(
                        baseContext,
                        resources.getString(R.string.tab_title_friending),
                        ContextCompat.getDrawable(this, R.drawable.tab_vriendendeal)
                    )
                )
                tabspec.setContent(DummyTabContent(baseContext))
                mTabHost!!.addTab(tabspec)
            } else {
                tabspec = mTabHost!!.newTabSpec(TAB_TAG_INVOICES)
                tabspec.setIndicator(
                    createTabView(
                        baseContext,
                        resources.getString(R.string.tab_title_postpaid_invoices),
                        ContextCompat.getDrawable(this, R.drawable.tab_invoice)
                    )
                )
                tabspec.setContent(DummyTabContent(baseContext))
                mTabHost!!.addTab(tabspec)
            }

            tabspec = mTabHost!!.newTabSpec(TAB_TAG_SETTINGS)
            tabspec.setIndicator(
                createTabView(
                    baseContext,
                    resources.getString(R.string.tab_title_settings),
                    ContextCompat.getDrawable(this, R.drawable.tab_settings)
                )
            )
            tabspec.setContent(DummyTabContent(baseContext))
            mTabHost!!.addTab(tabspec)

            // Right-most tab always service
            tabspec = mTabHost!!.newTabSpec(TAB_TAG_CUSTOMER_SERVICE)
            tabspec.setIndicator(
                createTabView(
                    baseContext,
                    resources.getString(R.string.tab_title_service),
                    ContextCompat.getDrawable(this, R.drawable.tab_chat)
                )
            )
            tabspec.setContent(DummyTabContent(baseContext))
            mTabHost!!.addTab(tabspec)
        }
    }

    /**
     * Recolours the tab indicators, clears any Flutter fragment and the previous tab fragments,
     * and then shows the requested tab, all in one synchronous commit.
     */
    private fun updateTabContent(tabId: String) {
        // If the tab host or widget is missing, the count is 0 and no indicator is recoloured.
        val amountOfTabs = mTabHost?.tabWidget?.tabCount ?: 0

        // Highlight the selected tab, reset the colors of the others
        for (i in 0 until amountOfTabs) {
            val tab = mTabHost?.tabWidget?.getChildTabViewAt(i)
            // Selection is judged by the host's current tab, not by tabId, so a direct call with
            // another tag still highlights the tab that is really current.
            val tabSelected = (mTabHost != null && i == mTabHost!!.currentTab)
            if (tabSelected) {
                tab?.findViewById<ImageView>(R.id.tabIcon)?.setColorFilter(
                    activity.resources.getColor(
                        R.color.header_background
                    ), PorterDuff.Mode.SRC_IN
                )
                (tab?.findViewById<View>(R.id.tabsText) as CustomFontTextView)
                    .setTextColor(activity.resources.getColor(R.color.main_orange))
            } else {
                tab?.findViewById<ImageView>(R.id.tabIcon)?.setColorFilter(
                    activity.resources.getColor(
                        R.color.purple_sereneLavender
                    ), PorterDuff.Mode.SRC_IN
                )
                (tab?.findViewById<View>(R.id.tabsText) as CustomFontTextView)
                    .setTextColor(activity.resources.getColor(R.color.purple_sereneLavender))
            }
        }

        // Remove a flutter fragment that is still on top and pop the backstack
        val fragmentWithTag =
            supportFragmentManager.findFragmentByTag("melbelia_flutter_fragment_tag")
        // The fragment tagged melbelia_flutter_fragment_tag is removed at once and one back stack
        // entry is popped, so the new tab does not open under a leftover Flutter screen.
        if(fragmentWithTag != null) {
            supportFragmentManager.beginTransaction().detach(fragmentWithTag).remove(fragmentWithTag)
                .commitNowAllowingStateLoss()
            supportFragmentManager.popBackStackImmediate()
        }

        val fragmentManager = supportFragmentManager
        var fragmentTransaction = fragmentManager.beginTransaction()
        // Looked up by tag instead of through the field, so an overview instance that the fragment
        // manager restored is also found and removed.
        overviewFragment = fragmentManager.findFragmentByTag(TAB_TAG_OVERVIEW) as? FlutterOverviewFragment

        if (overviewFragment != null) {
            fragmentTransaction.detach(overviewFragment!!)
            fragmentTransaction.remove(overviewFragment!!)
            overviewFragment = null
        }

        if (historyFragment != null) {
            fragmentTransaction.detach(historyFragment!!)
            fragmentTransaction.remove(historyFragment!!)
            historyFragment = null
        }

        // Unlike the others, the invoices reference is only detached and kept, so a later invoices
        // selection re-attaches it instead of navigating.
        if (invoicesFragment != null) {
            fragmentTransaction.detach(invoicesFragment!!)
        }

        if (customerServiceFragment != null) {
            fragmentTransaction.detach(customerServiceFragment!!)
            fragmentTransaction.remove(customerServiceFragment!!)
            customerServiceFragment = null
        }

        if (mgmFragment != null) {
            fragmentTransaction.remove(mgmFragment!!)
            mgmFragment = null
        }

        if (settingsFragment != null) {
            fragmentTransaction.detach(settingsFragment!!)
            settingsFragment = null
        }

        // This local shadows the field and removes any fragment tagged friending that is held by
        // the fragment manager, tracked or not.
        val mgmFragment = fragmentManager.findFragmentByTag(TAB_TAG_FRIENDING)
        if (mgmFragment != null) {
            fragmentTransaction.remove(mgmFragment)
        }

        val isPrepaid = AppFacade.getInstance(this).loginDataModel.isPrepaid

        // Tags are matched without regard to case, so "Overview" selects the overview branch; an
        // unknown tag commits the removals above and shows nothing new.
        if (tabId.equals(TAB_TAG_OVERVIEW, ignoreCase = true)) {
            overviewFragment = FlutterOverviewFragment.newInstance()
            // Only the overview is created here as a fresh instance on every selection; replace
            // also removes any other fragment in the content container.
            fragmentTransaction.replace(
                R.id.realtabcontent,
                overviewFragment!!,
                TAB_TAG_OVERVIEW
            )
        } else if (tabId.equals(TAB_TAG_HISTORY, ignoreCase = true)) {
            if (historyFragment == null) {
                // Navigator opens the Flutter feature as its own destination instead of adding it
                // to this transaction.
                Navigator(this).navigate(Destination.FlutterFragmentFeature(FlutterFeature.usageHome))
            } else {
                fragmentTransaction.attach(historyFragment!!)
            }
        } else if (tabId.equals(TAB_TAG_INVOICES, ignoreCase = true)) {
            if (invoicesFragment == null) {
                Navigator(this).navigate(Destination.FlutterFragmentFeature(FlutterFeature.invoices))
            } else {
                fragmentTransaction.attach(invoicesFragment!!)
            }
        } else if (tabId.equals(TAB_TAG_CUSTOMER_SERVICE, ignoreCase = true)) {
            if (customerServiceFragment == null) {
                Navigator(this).navigate(Destination.FlutterFragmentFeature(FlutterFeature.serviceScreen))
            } else {
                fragmentTransaction.attach(customerServiceFragment!!)
            }
        } else if (tabId.equals(TAB_TAG_FRIENDING, ignoreCase = true)) {
            // if not prepaid, this won't ever show
            if (this.mgmFragment == null) {
                // On postpaid this branch is unreachable because updateTabBar adds no friending
                // tab.
                Navigator(this).navigate(Destination.FlutterFragmentFeature(FlutterFeature.friendsDeal, "true"))
            } else {
                fragmentTransaction.attach(this.mgmFragment!!)
            }
        } else if (tabId.equals(TAB_TAG_SETTINGS, ignoreCase = true)) {
            if (this.settingsFragment == null) {
                Navigator(this).navigate(Destination.FlutterFragmentFeature(FlutterFeature.settingsHome))
            } else {
                fragmentTransaction.attach(this.settingsFragment!!)
            }
        }

        // Runs synchronously so that callers such as redirectToOverviewScreenAndShowActivityStream
        // see the new fragment at once, and it is allowed after state is saved, at the cost of the
        // change being lost if the state is restored.
        fragmentTransaction.commitNowAllowingStateLoss()
    }

    fun returnToTabRoot() {
        // Rebuilds the current tab's content directly, because selecting the same tab again would
        // not run the change listener; it requires mTabHost to be set.
        updateTabContent(mTabHost!!.currentTabTag)
    }

    fun forceToTab(tabId: String) {
        // Selecting the tab that is already current falls back to returnToTabRoot, so the tab
        // always returns to its root screen.
        if (mTabHost!!.currentTabTag != null) {
            if (mTabHost!!.currentTabTag == tabId) {
                returnToTabRoot()
            } else {
                changeToTab(tabId)
            }
        } else {
            changeToTab(tabId)
        }
    }

    /**
     * Opens the overview tab with the activity stream on top of it.
     */
    fun redirectToOverviewScreenAndShowActivityStream() {
        // The tab switch commits synchronously through the listener, so the overview is in place
        // before the activity stream is shown on top of it.
        forceToTab(TAB_TAG_OVERVIEW)
        ActivityStreamPresenter.show(supportFragmentManager)
    }

    fun changeToTab(tabIndex: Int?) {
        mTabHost?.let {
            // The index must be non-null, and it selects by position in the order that
            // updateTabBar builds.
            it.currentTab = tabIndex!!
        }
    }

    fun changeToTab (tabId: String?) {
        mTabHost?.let {
            // An unknown or null tag matches no tab and leaves the selection unchanged; for
            // example, friending on a postpaid account does nothing.
            it.setCurrentTabByTag(tabId)
        }
    }

    private fun createTabView(context: Context, text: String?, icon: Drawable?): View {
        // Inflated without a parent, so the layout's root parameters are not applied until the
        // TabHost adds the view.
        val tabView = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null)
        val tabIcon: ImageView = tabView.findViewById(R.id.tabIcon)
        tabIcon.setImageDrawable(icon)
        // Every indicator starts in the unselected colours, and updateTabContent later recolours
        // the selected one.
        tabIcon.setColorFilter(
            activity.resources.getColor(
                R.color.purple_sereneLavender
            ), PorterDuff.Mode.SRC_IN
        )
        val tv: CustomFontTextView = tabView.findViewById(R.id.tabsText)

        if (text != null) {
            tv.text = text
        } else {
            // INVISIBLE keeps the text's space, so tabs without a title keep the same layout.
            tv.visibility = View.INVISIBLE
        }
        tv.setTextColor(activity.resources.getColor(R.color.purple_sereneLavender))
        return tabView
    }

    fun isTabBarVisible(): Boolean {
        var isTabBarVisible = false
        if (tabs != null) {
            if (tabs!!.visibility == View.VISIBLE) {
                isTabBarVisible = true
            }
        }
        return isTabBarVisible
    }

    fun getCurrentTabIndex(): Int {
        // Returns -1 when the tab host was never found.
        return mTabHost?.currentTab ?: -1
    }

    fun getCurrentTabTag(): String? {
        return mTabHost?.currentTabTag
    }

    private fun setServiceTabBadge(counter: Int) {
        /*
         * Controleer eerst of de service tab aanwezig is
         */

        mTabHost!!.let {
            // Index 4 is the customer service tab in the order updateTabBar builds; the size check
            // skips the update when fewer than five tabs exist.
            if (4 < it.tabWidget.childCount) {
                val tabWidget =
                    it.tabWidget.getChildTabViewAt(4) // 0 based index, 4 is de vijfde tab
                val textView: TextView? = tabWidget.findViewById(R.id.tabBadge) as TextView?

                if (textView != null) {
                    // Any count of 0 or less hides the badge; for example, a count of 3 shows a
                    // badge reading "3", and the text is set even when hidden.
                    if (counter > 0) {
                        textView.visibility = View.VISIBLE
                    } else {
                        textView.visibility = View.GONE
                    }

                    // toon het aantal in de badge
                    textView.text = "" + counter
                }
            }
        }
    }

    override fun onDataLoaded(task: String, errorType: BaseFragment.ErrorType) {
        // Call navigateToLogin if successful
        if (errorType == BaseFragment.ErrorType.NO_ERROR) {
            // navigateToLogin runs only when the task reports NO_ERROR.
            navigateToLogin()
        }

        // Na het laden van de login data de activity opnieuw opbouwen met het
        // (eventuele) impersonated account
        if (!isFinishing && "LoadDataLoginTask" == task) {
            try {
                val loginDataModel = AppFacade.getInstance(activity).impersonatedLoginDataModel

                val userManager = UserManager.getInstance(activity)
                // A null impersonated login model sets the impersonated account to null instead of
                // keeping the previous one.
                userManager.impersonatedAccount = loginDataModel?.let {
                    userManager.createNewUserFromDataModel(it)
                }

                // recreate rebuilds the activity with the account now set, and the zero transition
                // stops any visible animation; failures are only printed.
                recreate()
                overridePendingTransition(0, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun findBaseFragmentInCurrentTab(): Fragment? {
        try {
            val fragmentList = supportFragmentManager.fragments

            // Walks from the end of the list, so the most recently added BaseFragment wins; with
            // [A as BaseFragment, B as another type] it returns A.
            var i = fragmentList.size - 1

            while (i >= 0) {
                val fragment = fragmentList[i--]

                if (fragment is BaseFragment) {
                    return fragment
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    override fun getAnalyticsScreenName(): String? {
        return findBaseFragmentInCurrentTab()?.run {
            // The cast always succeeds because the finder returns only BaseFragment instances; the
            // inner return exits getAnalyticsScreenName directly.
            return (this as BaseFragment).getAnalyticsScreenName()
        }
    }

    /**
     * The activity.resources calls in this class resolve through this override to the activity
     * itself.
     */
    override fun getActivity(): TabActivity {
        return this
    }

    companion object {
        /**
         * These tags name the TabSpecs, and the overview and friending tags are also fragment tags
         * that updateTabContent looks up.
         */
        const val TAB_TAG_OVERVIEW = "overview"
        const val TAB_TAG_HISTORY = "history"
        const val TAB_TAG_INVOICES = "invoices"
        const val TAB_TAG_CUSTOMER_SERVICE = "customer_service"
        const val TAB_TAG_FRIENDING = "friending"
        const val TAB_TAG_SETTINGS = "settings"

        /**
         * Waarden om bij te houden hoe deze activity is gestart.
         */
        private const val ACTIVITY_START_TYPE_UNDEFINED = 0
        private const val ACTIVITY_START_TYPE_FROM_LOGIN = 1
        private const val ACTIVITY_START_TYPE_FROM_RESULT = 2

        /**
         * Lives in the companion, so one value is shared by every instance and survives recreate
         * within the process.
         */
        private var startedFromLogin = false

        private val homeFragmentsTags = arrayOf(
            TAB_TAG_OVERVIEW,
            TAB_TAG_HISTORY,
            TAB_TAG_INVOICES,
            TAB_TAG_CUSTOMER_SERVICE,
            TAB_TAG_FRIENDING,
            TAB_TAG_SETTINGS
        )

        const val REQUEST_CODE_USER_GRANTED_PERMISSION = 1

        @JvmStatic
        fun setStartedFromLogin(b: Boolean) {
            startedFromLogin = b
        }
    }
}
