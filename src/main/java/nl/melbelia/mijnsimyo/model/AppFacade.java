/*
 * Keeps one shared instance that owns the app's data models, the login state for the own and the
 * impersonated account, and timestamps used to throttle API refreshes. Screens obtain it through
 * getInstance and call the load, send and check methods. Each of those builds a new task with a
 * context and the caller's listener and executes it, leaving the result handling to the task and
 * listener. Which login model is active decides the session token some requests use, since
 * getLoginDataModel prefers the impersonated model when one is set. reset drops the shared
 * instance and blanks the stored session token and password.
 */
package nl.melbelia.mijnsimyo.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;

import nl.melbelia.mijnsimyo.model.common.LoginDataModel;
import nl.melbelia.mijnsimyo.model.common.customer_service.ContactForumModel;
import nl.melbelia.mijnsimyo.model.common.customer_service.CustomerServiceDataModel;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.common.mgm.MemberGetMemberDataModel;
import nl.melbelia.mijnsimyo.model.common.payments.PaymentModel;
import nl.melbelia.mijnsimyo.model.common.usage.UsageDataModel;
import nl.melbelia.mijnsimyo.model.postpaid.invoice.InvoiceDataModel;
import nl.melbelia.mijnsimyo.model.postpaid.invoice.InvoiceDetailDataModel;
import nl.melbelia.mijnsimyo.model.postpaid.overview.OverviewPostpaidDataModel;
import nl.melbelia.mijnsimyo.model.postpaid.subscription.SubscriptionDataModel;
import nl.melbelia.mijnsimyo.model.prepaid.overview.OverviewPrepaidDataModel;
import nl.melbelia.mijnsimyo.model.tasks.common.customer_service.CustomerServiceCheckCallCenterAvaibilityTask;
import nl.melbelia.mijnsimyo.model.tasks.common.customer_service.CustomerServiceContactForumTask;
import nl.melbelia.mijnsimyo.model.tasks.common.customer_service.CustomerServicePhoneCallRequestTask;
import nl.melbelia.mijnsimyo.model.tasks.common.customer_service.FeedbackEligibleTask;
import nl.melbelia.mijnsimyo.model.tasks.common.customer_service.LoadEnquiryCategoriesTask;
import nl.melbelia.mijnsimyo.model.tasks.common.customer_service.LoadFAQCategoriesTask;
import nl.melbelia.mijnsimyo.model.tasks.common.customer_service.LoadFAQSearchTask;
import nl.melbelia.mijnsimyo.model.tasks.common.customer_service.SendFeedbackTask;
import nl.melbelia.mijnsimyo.model.tasks.common.mgm.LoadMemberGetMemberTask;
import nl.melbelia.mijnsimyo.model.tasks.common.payments.LoadPaymentIssuersTask;
import nl.melbelia.mijnsimyo.model.tasks.common.session.LoadDataLoginTask;
import nl.melbelia.mijnsimyo.model.tasks.common.usage.LoadDayUsageTask;
import nl.melbelia.mijnsimyo.model.tasks.postpaid.invoices.LoadDataInvoiceTask;
import nl.melbelia.mijnsimyo.model.tasks.postpaid.invoices.LoadInvoiceDetailTask;
import nl.melbelia.mijnsimyo.model.tasks.postpaid.invoices.LoadInvoicePdfTask;
import nl.melbelia.mijnsimyo.model.tasks.postpaid.subscription.LoadPostpaidSubscriptionTask;
import nl.melbelia.mijnsimyo.model.tasks.postpaid.subscription.SubscribeNewSubscriptionTask;
import nl.melbelia.mijnsimyo.model.tasks.widget.WidgetLoginTask;
import nl.melbelia.mijnsimyo.model.tasks.widget.WidgetOverviewTask;

public class AppFacade {
    /**
     * The private "user_data" preferences, opened in the constructor; reset writes through this.
     */
    private SharedPreferences settings;
    /**
     * Created lazily by getInstance and set back to null only by reset.
     */
    private static AppFacade instance = null;
    private LoginDataModel loginDataModel = null;
    /**
     * Null means no impersonation; while it is set, getLoginDataModel returns it instead of
     * loginDataModel.
     */
    private LoginDataModel impersonatedLoginDataModel = null;
    private OverviewPostpaidDataModel overviewPostpaidDataModel = null;
    private OverviewPrepaidDataModel overviewPrepaidDataModel = null;
    private PaymentModel paymentModel = null;
    private InvoiceDataModel invoiceDataModel = null;
    private InvoiceDetailDataModel invoiceDetailDataModel = null;
    private CustomerServiceDataModel customerServiceDataModel = null;
    private MemberGetMemberDataModel memberGetMemberDataModel = null;
    private SubscriptionDataModel subscriptionDataModel = null;
    /**
     * Usage per day of the month last loaded, keyed by day; UsageDataModel.WHOLE_MONTH (-1) holds
     * the whole month.
     */
    private HashMap<Integer, UsageDataModel> usageOfTheDayList = new HashMap<>();
    /**
     * When each API key was last refreshed, in milliseconds since the epoch.
     */
    private HashMap<String, Long> apiResponseDates = new HashMap<>();
    private boolean isCallCenterAvailable = false;

    /**
     * The context from the getInstance call that created this instance; most tasks below receive
     * this stored context.
     */
    private Context context;
    /**
     * Static and not touched by reset, so it survives the instance being dropped.
     */
    private static Activity currentActivity = null;

    private static final String DEFAULT_LOCALE = "nl";

    /**
     * Every model except the impersonated one starts as a new empty instance, so the getters
     * return non-null until a setter replaces them; only the postpaid overview model receives the
     * context.
     */
    private AppFacade(Context context) {
        this.context = context;
        Log.i("AppFacade", "Model has been instanciated");
        this.loginDataModel = new LoginDataModel();
        this.impersonatedLoginDataModel = null;
        this.overviewPostpaidDataModel = new OverviewPostpaidDataModel(context);
        this.overviewPrepaidDataModel = new OverviewPrepaidDataModel();
        this.paymentModel = new PaymentModel();
        this.invoiceDataModel = new InvoiceDataModel();
        this.invoiceDetailDataModel = new InvoiceDetailDataModel();
        this.customerServiceDataModel = new CustomerServiceDataModel();
        this.memberGetMemberDataModel = new MemberGetMemberDataModel();
        this.subscriptionDataModel = new SubscriptionDataModel();
        this.settings = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
    }

    /**
     * Only the creating call's context is kept: getInstance(a) followed by getInstance(b) returns
     * the same object, which still holds a. After reset, the next call creates a new instance with
     * its own context.
     */
    public static AppFacade getInstance(Context context) {
        if (instance == null) {
            instance = new AppFacade(context);
        }
        return instance;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(Activity currentActivity) {
        AppFacade.currentActivity = currentActivity;
    }

    /**
     * Clear all stored login info, forcing a new log in next time the app is
     * started.
     */
    public void reset(Context context) {
        // Dropping the reference makes the next getInstance build a new facade with empty models.
        // Anyone still holding this object keeps its old models and timestamps.
        instance = null;
        // clear stored data
        SharedPreferences.Editor settingsEditor = settings.edit();
        // Both keys are overwritten with blank strings rather than removed; commit writes
        // synchronously before reset returns.
        settingsEditor.putString("SESSION_TOKEN", "");
        settingsEditor.putString("PASSWORD", "");
        settingsEditor.commit();
    }

    /**
     * Get login model data, the impersonated one when it is set
     */
    @Deprecated
    public LoginDataModel getLoginDataModel() {
        // Returns null only after setLoginDataModel(null). loadUsageOfTheMonth and
        // getFeedbackEligible dereference the result without checking, so they would throw
        // NullPointerException in that state.
        if (loginDataModel == null) {
            Log.e("AppFacade", "Could not get Login Model!!!");
            return null;
        }
        return impersonatedLoginDataModel != null ? impersonatedLoginDataModel : loginDataModel;
    }

    /**
     * Set unimpersonated login model data
     */
    public void setLoginDataModel(LoginDataModel loginDataModel) {
        this.loginDataModel = loginDataModel;
    }

    /**
     * Get impersonated login model data
     */
    public LoginDataModel getImpersonatedLoginDataModel() {
        return impersonatedLoginDataModel;
    }

    /**
     * Set impersonated login model data
     */
    public void setImpersonatedLoginDataModel(LoginDataModel impersonatedLoginDataModel) {
        this.impersonatedLoginDataModel = impersonatedLoginDataModel;
    }

    @Deprecated
    public OverviewPostpaidDataModel getOverviewPostpaidDataModel() {
        return overviewPostpaidDataModel;
    }

    @Deprecated
    public OverviewPrepaidDataModel getOverviewPrepaidDataModel() {
        return overviewPrepaidDataModel;
    }

    public PaymentModel getPaymentDataModel() {
        return paymentModel;
    }

    public InvoiceDataModel getInvoiceDataModel() {
        return invoiceDataModel;
    }

    public InvoiceDetailDataModel getInvoiceDetailDataModel() {
        return invoiceDetailDataModel;
    }

    public CustomerServiceDataModel getCustomerServiceDataModel() {
        return customerServiceDataModel;
    }

    public MemberGetMemberDataModel getMemberGetMemberDataModel() {
        return memberGetMemberDataModel;
    }

    public SubscriptionDataModel getSubscriptionDataModel() {
        return subscriptionDataModel;
    }

    /**
     * Returns the live map rather than a copy, so every caller that fills or reads it shares the
     * same entries.
     */
    public HashMap<Integer, UsageDataModel> getUsageOfTheDayList() {
        return usageOfTheDayList;
    }

    /**
     * Stays false until setCallCenterAvailable is called; a new instance after reset starts false
     * again.
     */
    public boolean getIsCallCenterAvailable() {
        return isCallCenterAvailable;
    }

    public void setCallCenterAvailable(boolean isCallCenterAvailable) {
        this.isCallCenterAvailable = isCallCenterAvailable;
    }

    /**
     * True when apiKey was never stored or was stored more than interval milliseconds ago.
     */
    public boolean isRefreshable(String apiKey, long interval) {
        Long date = apiResponseDates.get(apiKey);
        // The comparison is strictly greater than. A key stored at 1000 ms with an interval of
        // 60000 is not refreshable at 61000 but is at 61001. A missing key counts as refreshable,
        // so the first check for a key returns true.
        return date == null || System.currentTimeMillis() - date > interval;
    }

    public void storeApiResponseDate(String apiKey) {
        // Overwrites any earlier time for the same key, which restarts its interval.
        apiResponseDates.put(apiKey, System.currentTimeMillis());
    }

    public void clearApiResponseDates() {
        // After this, every key is refreshable on its next check.
        apiResponseDates.clear();
    }

    public void loadLoginData(OnDataLoadedListener listener, String phoneNumber,
                              String password, String impersonateNumber,
                              boolean limitedLoading, boolean refreshTheme) {
        // The listener is handed to the task, and this method returns right after execute without
        // producing a result itself.
        LoadDataLoginTask loginTask = new LoadDataLoginTask(
                context, listener, phoneNumber, password,
                impersonateNumber, limitedLoading, refreshTheme
        );

        loginTask.execute();
    }

    public void loadLoginFromWidget(Context context, OnDataLoadedListener listener,
                                    String phoneNumber, String password) {
        // Unlike most loaders here, this uses the caller's context instead of the stored one.
        WidgetLoginTask loadLoginTask = new WidgetLoginTask(context, listener, phoneNumber, password);

        loadLoginTask.execute();
    }

    public void loadWidgetData(Context context, OnDataLoadedListener loadedListener, boolean isPrepaid) {
        // Also uses the caller's context rather than the stored one.
        WidgetOverviewTask loadTask = new WidgetOverviewTask(context, loadedListener, isPrepaid);

        loadTask.execute();
    }

    public void loadInvoicesData(OnDataLoadedListener listener, boolean disableCache) {
        new LoadDataInvoiceTask(context, listener, disableCache).execute();
    }

    public void loadInvoiceDetailData(OnDataLoadedListener listener, String invoiceNumber) {
        new LoadInvoiceDetailTask(context, listener, invoiceNumber).execute();
    }

    public void loadInvoicePDFData(OnDataLoadedListener listener, String invoiceNumber) {
        new LoadInvoicePdfTask(context, listener, invoiceNumber).execute();
    }

    public void loadPaymentIssuersData(OnDataLoadedListener listener) {
        new LoadPaymentIssuersTask(context, listener).execute();
    }

    public void loadMemberGetMember(OnDataLoadedListener listener) {
        new LoadMemberGetMemberTask(context, listener).execute();
    }

    /**
     * Loads the prepaid usage of a whole month (month is zero-based) into
     * getUsageOfTheDayList() under UsageDataModel.WHOLE_MONTH.
     */
    public void loadUsageOfTheMonth(OnDataLoadedListener listener, int year, int month, boolean showLoader) {
        // The flag passed is the inverse of isPrepaid for the active account, which is the
        // impersonated one while impersonating.
        new LoadDayUsageTask(context, listener, year, month, UsageDataModel.WHOLE_MONTH,
                !getLoginDataModel().isPrepaid(), showLoader).execute();
    }

    public void loadPostpaidSubscriptionData(OnDataLoadedListener listener, boolean showLoading) {
        new LoadPostpaidSubscriptionTask(context, listener, showLoading).execute();
    }

    public void subscribeSubscriptionData(OnDataLoadedListener listener, String[] campaignIdList, boolean contractAccepted) {
        new SubscribeNewSubscriptionTask(context, listener, campaignIdList, contractAccepted).execute();
    }

    public void loadClientServiceEnquiryCategories(OnDataLoadedListener listener) {
        new LoadEnquiryCategoriesTask(context, listener).execute();
    }

    public void loadClientServiceFAQCategories(OnDataLoadedListener listener) {
        new LoadFAQCategoriesTask(context, listener).execute();
    }

    public void loadClientServiceFAQSearch(OnDataLoadedListener listener, String query) {
        new LoadFAQSearchTask(context, listener, query).execute();
    }

    public void sendContactForum(OnDataLoadedListener listener, ContactForumModel contactForumModel) {
        new CustomerServiceContactForumTask(context, listener, contactForumModel).execute();
    }

    public void askForACall(OnDataLoadedListener listener, String phoneNumber, String type) {
        new CustomerServicePhoneCallRequestTask(context, listener, phoneNumber, type).execute();
    }

    public void checkCallCenterAvailibity(OnDataLoadedListener listener) {
        new CustomerServiceCheckCallCenterAvaibilityTask(context, listener).execute();
    }

    public void sendFeedbackData(OnDataLoadedListener listener, String feedback, int rating,
                                 int ratingBase, boolean showLoader) {
        new SendFeedbackTask(context, listener, feedback, rating, ratingBase, showLoader).execute();
    }

    /**
     * The result lands in the login model (setFeedbackEligible) before the listener is told.
     */
    public void getFeedbackEligible(OnDataLoadedListener listener) {
        // Takes the token from the active login model, so during impersonation eligibility is
        // requested for the impersonated account.
        new FeedbackEligibleTask(context, listener, getLoginDataModel().getSessionToken()).execute();
    }

    public String getParentSessionToken() {
        // Always reads the own account's model and ignores impersonation; the result is null when
        // that model is null.
        String token = null;
        LoginDataModel loginData = loginDataModel;
        if (loginData != null) {
            token = loginData.getSessionToken();
        }
        return token;
    }

    public String getImpersonatedSessionToken() {
        // Null when no account is being impersonated.
        String token = null;
        LoginDataModel loginData = impersonatedLoginDataModel;
        if (loginData != null) {
            token = loginData.getSessionToken();
        }
        return token;

    }
}
