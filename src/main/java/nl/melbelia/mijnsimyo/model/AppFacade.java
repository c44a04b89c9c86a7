package nl.melbelia.mijnsimyo.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import nl.melbelia.mijnsimyo.model.common.LoginDataModel;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.common.payments.PaymentModel;
import nl.melbelia.mijnsimyo.model.postpaid.overview.OverviewPostpaidDataModel;
import nl.melbelia.mijnsimyo.model.prepaid.overview.OverviewPrepaidDataModel;
import nl.melbelia.mijnsimyo.model.tasks.common.session.LoadDataLoginTask;
import nl.melbelia.mijnsimyo.model.tasks.widget.WidgetLoginTask;
import nl.melbelia.mijnsimyo.model.tasks.widget.WidgetOverviewTask;

/**
 * Process-wide holder for the login, overview and payment models, reached through getInstance().
 */
public class AppFacade {
    private SharedPreferences settings;
    private static AppFacade instance = null;
    private LoginDataModel loginDataModel = null;
    private LoginDataModel impersonatedLoginDataModel = null;
    private OverviewPostpaidDataModel overviewPostpaidDataModel = null;
    private OverviewPrepaidDataModel overviewPrepaidDataModel = null;
    private PaymentModel paymentModel = null;

    private Context context;
    /**
     * Static, so it is kept across reset() and shared by every instance.
     */
    private static Activity currentActivity = null;

    private static final String DEFAULT_LOCALE = "nl";

    private AppFacade(Context context) {
        this.context = context;
        Log.i("AppFacade", "Model has been instanciated");
        this.loginDataModel = new LoginDataModel();
        this.impersonatedLoginDataModel = null;
        this.overviewPostpaidDataModel = new OverviewPostpaidDataModel(context);
        this.overviewPrepaidDataModel = new OverviewPrepaidDataModel();
        this.paymentModel = new PaymentModel();
        // Mode 0 is Context.MODE_PRIVATE.
        this.settings = context.getSharedPreferences("user_data", 0); // PRIVATE MODE
    }

    /**
     * Lazy and unsynchronized. Only the first caller's context is stored, and later calls ignore
     * their argument until reset() clears the instance.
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
        // Dropping the static instance makes the next getInstance() build fresh models. Callers
        // still holding this object keep its old state.
        instance = null;
        // clear stored data
        SharedPreferences.Editor settingsEditor = settings.edit();
        // Only the token and password are blanked with empty strings. Other keys in user_data
        // stay. commit() writes synchronously.
        settingsEditor.putString("SESSION_TOKEN", "");
        settingsEditor.putString("PASSWORD", "");
        settingsEditor.commit();
    }

    /**
     * Get login model data, the impersonated one when it is set
     */
    @Deprecated
    public LoginDataModel getLoginDataModel() {
        // Returns null only when no base model is set. Otherwise the impersonated model takes
        // precedence whenever one is present.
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

    public void clearApiResponseDates() {
    }

    public void loadLoginData(OnDataLoadedListener listener, String phoneNumber,
                              String password, String impersonateNumber,
                              boolean limitedLoading, boolean refreshTheme) {
        LoadDataLoginTask loginTask = new LoadDataLoginTask(
                context, listener, phoneNumber, password,
                impersonateNumber, limitedLoading, refreshTheme
        );

        loginTask.execute();
    }

    public void loadLoginFromWidget(Context context, OnDataLoadedListener listener,
                                    String phoneNumber, String password) {
        WidgetLoginTask loadLoginTask = new WidgetLoginTask(context, listener, phoneNumber, password);

        loadLoginTask.execute();
    }

    public void loadWidgetData(Context context, OnDataLoadedListener loadedListener, boolean isPrepaid) {
        WidgetOverviewTask loadTask = new WidgetOverviewTask(context, loadedListener, isPrepaid);

        loadTask.execute();
    }

    /**
     * Always reads the non-impersonated model, even while impersonating. Returns null when no
     * model is set.
     */
    public String getParentSessionToken() {
        String token = null;
        LoginDataModel loginData = loginDataModel;
        if (loginData != null) {
            token = loginData.getSessionToken();
        }
        return token;
    }

    /**
     * Returns null when no impersonation is active.
     */
    public String getImpersonatedSessionToken() {
        String token = null;
        LoginDataModel loginData = impersonatedLoginDataModel;
        if (loginData != null) {
            token = loginData.getSessionToken();
        }
        return token;

    }
}
