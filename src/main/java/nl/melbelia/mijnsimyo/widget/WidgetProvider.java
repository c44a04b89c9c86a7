package nl.melbelia.mijnsimyo.widget;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.controller.activities.TabActivity;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.LoginDataModel;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.postpaid.overview.OverviewPostpaidDataModel;
import nl.melbelia.mijnsimyo.model.prepaid.overview.BundlePrepaid;
import nl.melbelia.mijnsimyo.model.prepaid.overview.OverviewPrepaidDataModel;
import nl.melbelia.mijnsimyo.utils.ConnectivityChecking;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.utils.storage.SecuredStorage;
import nl.melbelia.mijnsimyo.utils.storage.UserData;
import nl.melbelia.mijnsimyo.view.common.PieChartView;

/**
 * Melbelia Widget
 */

public class WidgetProvider extends AppWidgetProvider implements OnDataLoadedListener {

	// region Constants definitions
	
	public static final String TAG = "WidgetProvider";
	public static final String INTENT_FROM_WIDGET = "INTENT_FROM_WIDGET";

	/** Sent by the refresh button of the widget. */
	public static final String UPDATE_ORIGIN__USER_REFRESHED_MANUALLY = "UPDATE_ORIGIN__USER_REFRESHED_MANUALLY";
	/** Sent when overview data has been loaded. */
	public static final String UPDATE_ORIGIN__OVERVIEW_DATA_LOADED = "UPDATE_ORIGIN__OVERVIEW_DATA_LOADED";
	/** Sent when the widget data has been synced. */
	public static final String UPDATE_ORIGIN__ON_DATA_SYNCED = "UPDATE_ORIGIN__ON_DATA_SYNCED";
	/** Sent when the user has been logged out. */
	public static final String UPDATE_ORIGIN__USER_LOGGED_OUT = "UPDATE_ORIGIN__USER_LOGGED_OUT";
	/** Named extra parameter of intent-of update. */
	private static final String UPDATE_ORIGIN_INTENT_EXTRA = "UPDATE_ORIGIN_INTENT_EXTRA";

	private static final String WIDGET_PREFS_FILE = "widget_v3_prefs";
	private static final String PREFS_LAST_USER = "PREFS_LAST_USER";

	private static final int SESSION_EXPIRED = 401;
	private static final int RESPONSE_OK = 200;
	private static final int RESPONSE_OK_CREATED = 201;
	/**
	 * Voice totals at or above this count as unlimited.
	 */
	private static final int UNLIMITED_CALL_BUNDLE_SIZE = 50000;

	// Used internally, to define which different "look & feel" will display any widget.
	private static final int WIDGET_STATUS_EMPTY = 0;
	private static final int WIDGET_STATUS_NO_ACCOUNT = 1;
	private static final int WIDGET_STATUS_SELECT_USER = 2;
	private static final int WIDGET_STATUS_REFRESH = 3;
	private static final int WIDGET_STATUS_WAITING_FOR_RESPONSE = 4;
	private static final int WIDGET_STATUS_NO_CONNECTION = 5;

	// endregion Constants definitions

	// region Private variables
	
	private String receivedUpdateOrigin = null;
	private Context storedContext = null; //context to be used forward at any callback is needed

	// endregion Private variables

	// region Public static methods

	public static void setStoredUser(Context context, String userLoginId) {
		// Mode 0 is MODE_PRIVATE. This file holds only the last logged-in user id.
		SharedPreferences sharedPref = context.getSharedPreferences(WIDGET_PREFS_FILE, 0);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString(PREFS_LAST_USER, userLoginId);
		editor.apply();
	}

	/**
	 * Returns "" when no user was stored, so callers can call isEmpty without a null check.
	 */
	public static String getStoredUser(Context context) {
		SharedPreferences sharedPref = context.getSharedPreferences(WIDGET_PREFS_FILE, 0);
		return sharedPref.getString(PREFS_LAST_USER, "");
	}

	// endregion Public static methods
	
	// region Overriding methods
	@Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
		// Starts without an update origin, so the first update is not taken for a manual refresh
		// or a logout.
		receivedUpdateOrigin = null;
    }

	/**
	 * Called when the last widget is removed
	 * @param context - Context
	 */
	@Override
	public void onDisabled(Context context)	{
		super.onDisabled(context);
		// Clears the origin once the last widget is gone.
		receivedUpdateOrigin = null;
    }


	/**
	 * Receive extra intent to process different actions.
	 * @param context - Context.
	 * @param intent - Intent.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// The origin is cleared first so that an update without the extra is not treated as the
		// origin of an earlier broadcast. It must be set before super.onReceive, which dispatches
		// to onUpdate, where it is read.
		if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
			receivedUpdateOrigin = null;
			Bundle extras = intent.getExtras();
			if (extras != null) {
				//retrieve the reason to update
				receivedUpdateOrigin = extras.getString(UPDATE_ORIGIN_INTENT_EXTRA);
				Log.d(TAG, "Received update request with extras[" + receivedUpdateOrigin + "].");
			}
		}
		super.onReceive(context, intent);
	}

	/**
	 * Process widget intent-update.
	 * @param context - Context.
	 * @param appWidgetManager - AppWidgetManager.
	 * @param appWidgetIds - array of appWidgetIds.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)	{

		// onDataLoaded gets no context, so the one from this update is kept for it.
		storedContext = context; // get a valid context for future callbacks
		String password = null;
		int widgetStatus;
		boolean waitingForLogin = false;


		//retrieve the stored username from its storage
		SecuredStorage securedStorage = SecuredStorage.getInstance();
		if (!securedStorage.isInitialized()) {
			securedStorage.init(context.getApplicationContext());
		}
		AppFacade appFacade = AppFacade.getInstance(context);
		LoginDataModel loginDataModel = appFacade.getLoginDataModel();

		// Retrieve stored username
		String storedUser = getStoredUser(context);

		String storeAliasTmp = securedStorage.getUserStoreAlias(storedUser);
		UserData userStored = securedStorage.readEncrypted(storeAliasTmp, null);
		if (userStored != null) {
			password = userStored.getPassword();
		}

		// What to display when building the widget UI.
		boolean dataNeedsLogin = !loginDataModel.isInitialized();
		// The order of these checks matters. Any origin other than a manual refresh shows the
		// loaded data when the login model is initialized. So the logged-out branch below is
		// reached only when the login model is not initialized, or on a manual refresh.
		if (!UPDATE_ORIGIN__USER_REFRESHED_MANUALLY.equals(receivedUpdateOrigin) && !dataNeedsLogin) {
			widgetStatus = WIDGET_STATUS_REFRESH;
		}
		else if(UPDATE_ORIGIN__USER_LOGGED_OUT.equals(receivedUpdateOrigin)){
			widgetStatus = WIDGET_STATUS_NO_ACCOUNT;
			if (!Utils.isStringEmpty(storedUser)) {
				widgetStatus = WIDGET_STATUS_SELECT_USER;
			}
		}
		else if (!storedUser.isEmpty()) {
			if (Utils.isStringEmpty(password)) {
				widgetStatus = WIDGET_STATUS_SELECT_USER;
			}
			else if(ConnectivityChecking.hasInternet(context)){
				// The login result arrives in onDataLoaded, which broadcasts a new update. Until
				// then the widget shows the progress bar with the layout's default content.
				loginWithBackend(context, storedUser, password);
				waitingForLogin = true;
				widgetStatus = WIDGET_STATUS_WAITING_FOR_RESPONSE;
			}
			else{
				widgetStatus = WIDGET_STATUS_NO_CONNECTION;
			}
		}
		else {
			widgetStatus = WIDGET_STATUS_NO_ACCOUNT;
		}

		// Update every widgets registered on the Homescreen, this app.
		for(int widgetIdx = 0; widgetIdx < appWidgetIds.length; widgetIdx++){

			//setup the app and the self-update pendings which are included on every widget layout
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_container);
			remoteViews.setOnClickPendingIntent(R.id.top_login, getAppLaunchIntent(context));
			remoteViews.setOnClickPendingIntent(R.id.app_launcher_area, getAppLaunchIntent(context));
			// The refresh button carries every widget id, so a manual refresh redraws all placed
			// widgets, not just the one tapped.
			remoteViews.setOnClickPendingIntent(R.id.top_refresh_button, getSelfUpdateIntent(context, appWidgetIds));

			// Progressbar is displayed while the login is in progress.
			remoteViews.setViewVisibility(R.id.widget_progress_bar, ((waitingForLogin) ? View.VISIBLE : View.INVISIBLE));

			// Activate bars, so every child-widgets will be placed on the Container.
			// The selection of the visible view will be set from the next switch and will change the prevous selection.
			remoteViews.setViewVisibility(R.id.header, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.header_no_user, View.GONE);

			// Build the widget view from the latest data of the model.
			// When a login is pending, the widget is updated again once the data has been loaded.
			switch (widgetStatus) {
				case WIDGET_STATUS_EMPTY:
					setupEmptyWidgetView(context,remoteViews);
					break;
				case WIDGET_STATUS_NO_ACCOUNT:
					setupNoAccountWidgetView(context,remoteViews);
					break;
				case WIDGET_STATUS_SELECT_USER:
					setupSelectUserWidgetView(context,remoteViews);
					break;
				case WIDGET_STATUS_REFRESH:
					setupRefreshedWidgetView(context,remoteViews);
					break;
				// Nothing is hidden or shown here. Each update replaces the whole RemoteViews, so
				// the visibilities declared in widget_container apply, plus the progress bar set
				// above.
				case WIDGET_STATUS_WAITING_FOR_RESPONSE:
					//IGNORE_STATE
					break;
				case WIDGET_STATUS_NO_CONNECTION:
					setupNoConnectionWidgetView(context,remoteViews);
					break;
			}

			// Update the widget.
			appWidgetManager.updateAppWidget(appWidgetIds[widgetIdx], remoteViews);
		}
	}


	/**
	 * Setup the Remote View for an empty screen
	 * @param context - Context
	 * @param remoteViews - RemoteViews
	 */
	private  void setupEmptyWidgetView (Context context, RemoteViews remoteViews){
		remoteViews.setViewVisibility(R.id.header, View.VISIBLE);
		remoteViews.setViewVisibility(R.id.header_no_user, View.GONE);
		remoteViews.setViewVisibility(R.id.not_accounts_container, View.GONE);
		remoteViews.setViewVisibility(R.id.not_bundels_container, View.GONE);
		remoteViews.setViewVisibility(R.id.postpaid_container, View.GONE);
		remoteViews.setViewVisibility(R.id.prepaid_container, View.GONE);
		remoteViews.setViewVisibility(R.id.not_connection_container, View.GONE);
	}

	/**
	 * Setup the Remote View for an user who is not logged in
	 * @param context - Context
	 * @param remoteViews - RemoteViews
	 */
	private  void setupNoAccountWidgetView (Context context, RemoteViews remoteViews){
		remoteViews.setViewVisibility(R.id.header, View.GONE);
		remoteViews.setViewVisibility(R.id.header_no_user, View.VISIBLE);
		remoteViews.setViewVisibility(R.id.not_bundels_container, View.GONE);
		remoteViews.setViewVisibility(R.id.postpaid_container, View.GONE);
		remoteViews.setViewVisibility(R.id.prepaid_container, View.GONE);
		remoteViews.setViewVisibility(R.id.not_accounts_container, View.VISIBLE);
		remoteViews.setViewVisibility(R.id.not_connection_container, View.GONE);

		remoteViews.setTextViewText(R.id.no_accounts_title, context.getString(R.string.widget_no_user_title));
		remoteViews.setTextViewText(R.id.no_accounts_text, context.getString(R.string.widget_no_user_text));
	}

	/**
	 * Setup the Remote View for an user who has logged out or deleted
	 * @param context - Context
	 * @param remoteViews - RemoteViews
	 */
	private  void setupSelectUserWidgetView (Context context, RemoteViews remoteViews){
		remoteViews.setViewVisibility(R.id.header, View.GONE);
		remoteViews.setViewVisibility(R.id.header_no_user, View.VISIBLE);
		remoteViews.setViewVisibility(R.id.not_bundels_container, View.GONE);
		remoteViews.setViewVisibility(R.id.postpaid_container, View.GONE);
		remoteViews.setViewVisibility(R.id.prepaid_container, View.GONE);
		remoteViews.setViewVisibility(R.id.not_connection_container, View.GONE);
		remoteViews.setViewVisibility(R.id.not_accounts_container, View.VISIBLE);

		remoteViews.setTextViewText(R.id.no_accounts_title, context.getString(R.string.widget_logged_out_title));
		remoteViews.setTextViewText(R.id.no_accounts_text, context.getString(R.string.widget_logged_out_text));
	}

	/**
	 * Setup the Remote View for an user is not connected to internet
	 * @param context - Context
	 * @param remoteViews - RemoteViews
	 */
	private  void setupNoConnectionWidgetView (Context context, RemoteViews remoteViews){
		remoteViews.setViewVisibility(R.id.header, View.VISIBLE);
		remoteViews.setViewVisibility(R.id.header_no_user, View.GONE);
		remoteViews.setViewVisibility(R.id.not_accounts_container, View.GONE);
		remoteViews.setViewVisibility(R.id.not_bundels_container, View.GONE);
		remoteViews.setViewVisibility(R.id.postpaid_container, View.GONE);
		remoteViews.setViewVisibility(R.id.prepaid_container, View.GONE);
		remoteViews.setViewVisibility(R.id.not_connection_container, View.VISIBLE);
	}

	private static final class Internal{
		public static Bitmap createPieChartViewBitmap (Context context, float progressVal, int frameW, int frameH) {
			// The chart is never attached to a window. A zero duration makes it draw its final
			// value at once, and measure and layout must run before the drawing cache can produce
			// a bitmap of the given size.
			PieChartView pieChartView = new PieChartView(context);

			//set Animation time
			pieChartView.setDuration(0);
			//load the milestone to display
			pieChartView.pushValue(progressVal);
			pieChartView.playAnimation();
			pieChartView.measure(frameW, frameH);
			pieChartView.layout(0, 0, frameW, frameH);
			pieChartView.setDrawingCacheEnabled(true);
			return pieChartView.getDrawingCache();
		}

		/**
		 * Refresh the pie chart and the texts of a bundle.
		 * @param context - Context
		 * @param chartLayoutId - int
		 * @param valueLayoutId - int
		 * @param totalLayoutId - int
		 * @param updatedLayoutId - int
		 * @param remoteViews - RemoteViews
		 * @param usedValue - float - Used value in bundle
		 * @param totalValue - float
		 * @param updateText - String
		 */
		public static void refreshBundleView (Context context, int chartLayoutId, int valueLayoutId, int totalLayoutId, int updatedLayoutId, RemoteViews remoteViews, float usedValue, float totalValue, String updateText){
			// The shown value is what remains, rounded: total 500 and used 120.4 give "380" of
			// "500", with a pie fraction of 0.2408. If usage exceeds the total the remainder is
			// negative: used 510 of 500 shows "-10". A total of 0 makes the pie fraction NaN or
			// Infinity.
			String remainingText = Long.toString(Math.round(totalValue - usedValue));
			String formatTotal = Long.toString(Math.round(totalValue));
			remoteViews.setImageViewBitmap(chartLayoutId, createPieChartViewBitmap(context, usedValue / totalValue, context.getResources().getDimensionPixelSize(R.dimen.widget_piechart_width), context.getResources().getDimensionPixelSize(R.dimen.widget_piechart_height)));
			remoteViews.setTextViewText(valueLayoutId, remainingText);
			remoteViews.setTextViewText(totalLayoutId, formatTotal);
			// A bundle used up or over its total (this includes 0 of 0) shows the "bundle used"
			// text instead of its update time.
			if(usedValue >= totalValue){
				remoteViews.setTextViewText(updatedLayoutId, context.getString(R.string.widget_bundle_used));
			}
			else{
				// A null update time leaves the text empty instead of the layout's default.
				remoteViews.setTextViewText(updatedLayoutId, (updateText != null) ? updateText : "");
			}
		}

	}


	/**
	 * Setup the Remote View with the latest bundle data of the user
	 * @param context - Context
	 * @param remoteViews - RemoteViews
	 */
	private  void setupRefreshedWidgetView (Context context, RemoteViews remoteViews){
		remoteViews.setViewVisibility(R.id.not_accounts_container, View.GONE);
		remoteViews.setViewVisibility(R.id.not_bundels_container, View.GONE);
		remoteViews.setViewVisibility(R.id.postpaid_container, View.GONE);
		remoteViews.setViewVisibility(R.id.prepaid_container, View.GONE);
		remoteViews.setViewVisibility(R.id.not_connection_container, View.GONE);

		// get the latest data from the model so we can build widget view within the same call.
		LoginDataModel loginDataModel = AppFacade.getInstance(context).getLoginDataModel();
		OverviewPostpaidDataModel overviewPostpaidDataModel = AppFacade.getInstance(context).getOverviewPostpaidDataModel();
		OverviewPrepaidDataModel overviewPrepaidDataModel = AppFacade.getInstance(context).getOverviewPrepaidDataModel();
		if (!loginDataModel.isPrepaid()) {
			// [POSTPAID] ----------------------------------------------------------------------------------------
			if (overviewPostpaidDataModel != null) {
				if(overviewPostpaidDataModel.getActive()){
					float usedVoicePostpaid = (float) overviewPostpaidDataModel.getVoiceMinutesUsed();
					float totalValuePostpaid = (float) overviewPostpaidDataModel.getVoiceInitial();
					remoteViews.setViewVisibility(R.id.postpaid_container, View.VISIBLE);
					remoteViews.setViewVisibility(R.id.post_voice_container, View.VISIBLE);
					Internal.refreshBundleView(context, R.id.widget_piechart_left, R.id.post_voice_value, R.id.post_voice_max,
							R.id.voice_update_time, remoteViews, usedVoicePostpaid, totalValuePostpaid, Utils.formatStringDate(overviewPostpaidDataModel.getVoiceUpdatedAt()));

					// Totals of UNLIMITED_CALL_BUNDLE_SIZE or more count as unlimited. At 50000
					// the number views are hidden and the unlimited label is shown; at 49999 the
					// numbers are shown. INVISIBLE keeps their space in the layout. The texts were
					// still set above, only hidden.
					int visibilityState =  (totalValuePostpaid < UNLIMITED_CALL_BUNDLE_SIZE) ? View.VISIBLE:  View.INVISIBLE;
					remoteViews.setViewVisibility(R.id.unlimited_voice, (totalValuePostpaid >= UNLIMITED_CALL_BUNDLE_SIZE) ? View.VISIBLE: View.INVISIBLE);
					remoteViews.setViewVisibility(R.id.post_voice_max, visibilityState);
					remoteViews.setViewVisibility(R.id.post_voice_units, visibilityState);
					remoteViews.setViewVisibility(R.id.post_voice_value_from, visibilityState);
					remoteViews.setViewVisibility(R.id.post_voice_value, visibilityState);

					if(overviewPostpaidDataModel.hasDataBundle()){
						remoteViews.setViewVisibility(R.id.post_data_container, View.VISIBLE);
						// Used and initial are both converted, so the pie fraction is the same as
						// in bytes and only the printed numbers change.
						float usedDataPostpaid = Utils.convertBytesToMBs((float) overviewPostpaidDataModel.getDataUsed());
						float totalValuePostpaidData = Utils.convertBytesToMBs((float) overviewPostpaidDataModel.getDataInitial());
						Internal.refreshBundleView(context, R.id.widget_piechart_right, R.id.post_data_value, R.id.post_data_max,
								R.id.data_update_time, remoteViews, usedDataPostpaid, totalValuePostpaidData, Utils.formatStringDate(overviewPostpaidDataModel.getDataUpdatedAt()));
					}
					else{
						remoteViews.setViewVisibility(R.id.post_data_container, View.GONE);
					}
				}
				else{
					remoteViews.setViewVisibility(R.id.post_voice_container, View.GONE);
					remoteViews.setViewVisibility(R.id.post_data_container, View.GONE);
					remoteViews.setViewVisibility(R.id.not_bundels_container, View.VISIBLE);
				}
			}
		}
		else {
			// [PREPAID] -------------------------------------------------------------------------------------------

			if (overviewPrepaidDataModel != null) {
				remoteViews.setViewVisibility(R.id.prepaid_container, View.VISIBLE);
				// updateText is reused: each bundle below overwrites it with its own time or with
				// the no-usage hint.
				String updateText = (overviewPrepaidDataModel.getDataUpdatedAt() != null) ? Utils.formatDateToString(overviewPrepaidDataModel.getDataUpdatedAt()) : context.getString(R.string.overview_prepaid_hint_no_usage);
				remoteViews.setTextViewText(R.id.prepaid_voice_value,  Utils.formatFloat(overviewPrepaidDataModel.getBalance()));
				remoteViews.setTextViewText(R.id.prepaid_voice_update_time, updateText);

				BundlePrepaid mutualBundle = overviewPrepaidDataModel.getMutualBundle();
				BundlePrepaid dataBundle = overviewPrepaidDataModel.getDataBundle();

				boolean prepaidLeft = (mutualBundle != null);
				boolean prepaidRight = (dataBundle != null);

				// With both bundles present, the pie charts and icons are hidden and the spacers shown.
				boolean oneCircleDesign = ((prepaidLeft) && (prepaidRight));

				if (prepaidLeft) {
					remoteViews.setViewVisibility(R.id.prepaid_left_container, View.VISIBLE);
					updateText = (mutualBundle.getUpdateAt() != null) ? Utils.formatDateToString(mutualBundle.getUpdateAt()) : context.getString(R.string.overview_prepaid_hint_no_usage);
					Internal.refreshBundleView(context, R.id.prepaid_left_piechart, R.id.prepaid_left_bundle_value, R.id.prepaid_left_bundle_max,
							R.id.prepaid_left_update_time, remoteViews, mutualBundle.getUsed(), mutualBundle.getInitial(), updateText);
				} else {
					remoteViews.setViewVisibility(R.id.prepaid_left_container, View.GONE);
				}

				if (prepaidRight) {
					remoteViews.setViewVisibility(R.id.prepaid_right_container, View.VISIBLE);
					updateText = (dataBundle.getUpdateAt() != null) ? Utils.formatDateToString(dataBundle.getUpdateAt()) : context.getString(R.string.overview_prepaid_hint_no_usage);
					Internal.refreshBundleView(context, R.id.prepaid_right_piechart, R.id.prepaid_right_bundle_value, R.id.prepaid_right_bundle_max,
							R.id.prepaid_right_update_time, remoteViews, Utils.convertBytesToMBs(dataBundle.getUsed()), Utils.convertBytesToMBs(dataBundle.getInitial()), updateText);
				} else {
					remoteViews.setViewVisibility(R.id.prepaid_right_container, View.GONE);
				}

				remoteViews.setViewVisibility(R.id.prepaid_left_piechart, (oneCircleDesign) ? View.GONE : View.VISIBLE);
				remoteViews.setViewVisibility(R.id.prepaid_right_piechart, (oneCircleDesign) ? View.GONE : View.VISIBLE);
				remoteViews.setViewVisibility(R.id.prepaid_left_bundle_icon, (oneCircleDesign) ? View.GONE : View.VISIBLE);
				remoteViews.setViewVisibility(R.id.prepaid_right_bundle_icon, (oneCircleDesign) ? View.GONE : View.VISIBLE);
				remoteViews.setViewVisibility(R.id.prepaid_left_spacer, (oneCircleDesign) ? View.VISIBLE : View.GONE);
				remoteViews.setViewVisibility(R.id.prepaid_right_spacer, (oneCircleDesign) ? View.VISIBLE : View.GONE);
			}
		}
		// at needed, retrieve it again, so name is updated.
		String storedUser = getStoredUser(context);
		// With no stored user the username view keeps its layout text.
		if(!Utils.isStringEmpty(storedUser)){
			remoteViews.setTextViewText(R.id.username_value, storedUser);
		}
	}

	/**
	 * Called when widgets are deleted
	 * @param context - Context
	 * @param appWidgetIds - array of appWidgetIds.
	 */
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}
	// endregion Overriding methods

	// region Private methods

	// This will launch the APP "MijnMelbelia" when user select the top-area of the Widget in the homescreen.
	private static PendingIntent getAppLaunchIntent(Context context) {
		Intent intent = new Intent(context, TabActivity.class);
		// TabActivity can read this extra to tell a launch from the widget apart from other
		// launches.
		intent.putExtra(INTENT_FROM_WIDGET, true); // To validate the reason to be launched
		// Both clickable areas get an equal PendingIntent. The extra is constant, so no update
		// flag is needed to refresh it.
		return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
	}

	// This will handle 'manual-refresh' actions just internal werithin the Widget view.
	private static PendingIntent getSelfUpdateIntent(Context context, int[] appWidgetIds) {
		Intent intent = new Intent(context, WidgetProvider.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds); // Important: set this extra parameter or it does not work!
		intent.putExtra(UPDATE_ORIGIN_INTENT_EXTRA, UPDATE_ORIGIN__USER_REFRESHED_MANUALLY);
        // The intent's identity (component, action, request code 0) is the same for every call,
        // and extras are not part of that identity. FLAG_UPDATE_CURRENT is needed so that a
        // changed set of widget ids replaces the extras of an existing PendingIntent.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	// endregion Private methods

	// region Public methods

	public static void broadcastUpdateWidgetFromActivity(Context context, String updateOrigin) {
		// Any failure is only printed, so a caller never sees an exception and the widget simply
		// keeps its last state.
		try {
			int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProvider.class));

			Intent intent = new Intent(context, WidgetProvider.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			// AppWidgetProvider dispatches to onUpdate only when this extra holds a non-empty id
			// array. With no widgets placed, the broadcast leads to no update.
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
			intent.putExtra(UPDATE_ORIGIN_INTENT_EXTRA, updateOrigin);

			context.sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loginWithBackend(Context context, String loginId, String password) {
		if (context != null) {
			// Returns without requesting a login when no password was read for the stored user.
			// The caller chooses the waiting state only when a password was read.
			if (Utils.isStringEmpty(loginId) || Utils.isStringEmpty(password)) {
				Log.e(TAG, "userId or password are not valid");
				return;
			}
			AppFacade.getInstance(context).loadLoginFromWidget(context, this, loginId, password);
		}
	}

	/**
	 * The widget runs without an activity, so the listener returns none.
	 */
	@Override
	public Activity getActivity() {
		// Not needed for the widget.
		return null;
	}

	@Override
	public void onDataLoaded(String taskTag, BaseFragment.ErrorType errorType) {
		// storedContext is needed here because this callback has no context parameter. Within this
		// class the listener is registered only from onUpdate (through loginWithBackend) or from
		// this method, both after storedContext is set.
		LoginDataModel loginDataModel = AppFacade.getInstance(storedContext).getLoginDataModel();
		int statusCode = loginDataModel.getStatusCodeLogin();
		boolean isPrepaid;

		// Status codes provided by the base-layer.
		switch (errorType) {
		case NO_ERROR:
		case EMPTY_STATE:
			// Only the overview task stores the user and triggers a redraw. Other tasks reporting
			// success are ignored here. The stored value is the phone number from the login model.
			if ("WidgetOverviewTask".equals(taskTag)) {
				setStoredUser(storedContext, loginDataModel.getPhoneNumber());
				broadcastUpdateWidgetFromActivity(storedContext, UPDATE_ORIGIN__ON_DATA_SYNCED);
			}
			break;
		case DATA_ERROR:
			// Data errors other than an expired session leave the widget as it is.
			if (statusCode != SESSION_EXPIRED) {
				break;
			}
			// The session has expired, so the stored user is cleared.
			setStoredUser(storedContext, "");
			broadcastUpdateWidgetFromActivity(storedContext, UPDATE_ORIGIN__USER_LOGGED_OUT);
			break;
		case SESSION_CREATED:
			// If the login succeeded, the widget data is requested.
			isPrepaid = loginDataModel.isPrepaid();
			// Only 200 and 201 go on to load widget data. Any other code ends the sequence without
			// a further update.
			if ((statusCode == RESPONSE_OK) || (statusCode == RESPONSE_OK_CREATED)) {
				if (storedContext!=null)
					AppFacade.getInstance(storedContext).loadWidgetData(storedContext, this, isPrepaid);
			}
			break;
		default:
			break;
		}
	}
	// endregion Public methods

}
