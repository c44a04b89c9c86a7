/*
 * Runs one API request as an Android AsyncTask and turns the resulting status code into app-wide
 * reactions. loadData builds a JSONClient, takes a status code from the subclass's requestData and
 * stores it in statusCode, mapping I/O and JSON failures to local codes. onPostExecute then
 * dismisses the optional loading dialog and switches on that code: success codes call
 * processResponse, and a session expiry logs the user out. Maintenance, update, connection and SSL
 * outcomes go to NetworkStatus. If loadData has not run, statusCode stays 0 and client stays null,
 * so the default branch is taken.
 */
package nl.melbelia.mijnsimyo.model.tasks.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import nl.melbelia.mijnsimyo.DeprecatedLoader;
import nl.melbelia.mijnsimyo.app.MelbeliaApplication;
import nl.melbelia.mijnsimyo.controller.activities.AuthenticatedActivity;
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity;
import nl.melbelia.mijnsimyo.controller.dialogs.PopUpDialogPresenter;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.feature.network.NetworkStatus;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.tasks.common.session.LoadDataLoginTask;
import nl.melbelia.mijnsimyo.utils.ConnectivityChecking;
import nl.melbelia.mijnsimyo.utils.JSONClient;
import nl.melbelia.mijnsimyo.utils.apiclient.ApiBusinessErrorModel;
import nl.melbelia.mijnsimyo.utils.apiclient.ApiErrorModel;
import nl.melbelia.mijnsimyo.view.PopUpDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base service request worker object standardizing the flow in which the request
 * is done, providing an unified strategy which provides callbacks of the error
 * in order to enable centralize the error handling
 */
public abstract class LoadDataTask extends AsyncTask {
	public static final String TAG = "LOADDATA";
	
	/**
	 * These are HTTP status codes. 600 and 601 below lie outside the HTTP range and report local
	 * conditions, and loadData sets 600 itself on an IOException.
	 */
	public static final int SC_APP_UPDATE_NEEDED = 426;
	public static final int SC_BLOCKED = 423;
	public static final int SC_SESSION_EXPIRED = 401;
	public static final int SC_UNDER_MAINTENANCE = 503;
	public static final int SC_API_BUSINESS_ERROR = 400;
	
	public static final int SC_SSL_ERROR = 601;
	public static final int SC_NO_CONNECTION = 600;
	
	public static final int SC_RESPONSE_OK = 200;
	public static final int SC_RESPONSE_OK_CREATED = 201;
	public static final int SC_RESPONSE_OK_CREATED_NO_DATA = 204;
	
	/**
	 * A dialog is created only when this is true and the listener has an activity at construction
	 * time, so loadingDialog can be null even when the flag is set.
	 */
	protected boolean isLoadingDialogShowed;
	protected Dialog loadingDialog;
	
	protected Context context;
	protected OnDataLoadedListener listener;
	protected JSONClient client;
	
	protected int statusCode;
	
	/**
	 * This is the delay in milliseconds before onPostExecute dismisses the loading dialog. Zero or
	 * less dismisses it at once.
	 */
	protected long dialogDismissDelay = 0;
	
	public LoadDataTask(Context context, OnDataLoadedListener listener, boolean isLoadingDialogShowed){
		
		// init never reads showloadingAnim, so both constructors build the dialog the same way.
		init(context, listener, isLoadingDialogShowed, true);
	}
	
	public LoadDataTask(Context context, OnDataLoadedListener listener, boolean isLoadingDialogShowed, boolean showloadingAnim){
		
		init(context, listener, isLoadingDialogShowed, showloadingAnim);
	}
	
	private void init(Context context, OnDataLoadedListener listener, boolean isLoadingDialogShowed, boolean showloadingAnim){
		this.context = context;
		this.listener = listener;
		this.isLoadingDialogShowed = isLoadingDialogShowed;
		
		// The listener must be non-null here, because getActivity is called on it.
		if(isLoadingDialogShowed && listener.getActivity() != null){
			loadingDialog = DeprecatedLoader.INSTANCE.provideLoader(listener.getActivity());
			
			// Cancelling the dialog cancels the task with interruption allowed. AsyncTask then
			// calls onCancelled instead of onPostExecute, so no status handling runs.
			loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					LoadDataTask.this.cancel(true);
				}
			});
		}
	}
	
	public void loadData(){
		client  = new JSONClient(MelbeliaApplication.getApiBaseUrl());
		
		try {
			
			// The url argument is null here, so requestData has to choose its own endpoint.
			statusCode = requestData(client, null);
			
			Log.d(TAG, "statusCode: "+statusCode);
			//set model status code
			AppFacade.getInstance(context).getLoginDataModel().setStatusCodeLogin(statusCode);
			
		} catch (IOException e) {
			statusCode = SC_NO_CONNECTION;
		} catch (JSONException e) {
			// 499 has no case in the switch, so an unparsable response falls to the default branch
			// as a generic API error.
			statusCode = 499;
		}
	}
	
	/**
	 * This adds a no-argument execute that first checks connectivity through the listener's
	 * activity. Without a connection the task never starts, the listener gets no callback, and
	 * only NetworkStatus is told.
	 */
	public void execute() {
		
		if(ConnectivityChecking.hasInternet(listener.getActivity()))
			super.execute();
		else
			NetworkStatus.INSTANCE.setDisconnected();
	
	}
	
	@Override
	protected void onPreExecute() {
		
		// Any exception from show is swallowed, and checkActivityRunning skips showing the dialog
		// while the activity is finishing.
		if(isLoadingDialogShowed && loadingDialog != null && loadingDialog.getWindow() != null){
			
			if(checkActivityRunning())
				try{
					loadingDialog.show();
				}catch(Exception e){}
		}
		
	}
	
	/**
	 * Returns true only when the listener's activity exists and is not finishing.
	 */
	protected boolean checkActivityRunning() {
		
		boolean isActRunning = false;
		
		Activity listenerAct = listener.getActivity();
		
		if ( listenerAct != null && !listenerAct.isFinishing()) {
			
			isActRunning = true;
		}
		
		return isActRunning;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		
		try{
			if(isLoadingDialogShowed && loadingDialog != null && loadingDialog.getWindow() != null){
				
				// With a delay of, for example, 500, a Timer dismisses the dialog about 500 ms
				// later. The timer then cancels itself so its thread ends.
				if(dialogDismissDelay <= 0){
					loadingDialog.dismiss();
					loadingDialog = null;
					
				}else{
					
					final Timer timerDelay = new Timer();
					timerDelay.schedule(new TimerTask() {
						
						@Override
						public void run() {
							
							loadingDialog.dismiss();
							loadingDialog = null;
							timerDelay.cancel();
						}
					}, dialogDismissDelay);
				}
			}
			
			switch (statusCode) {
			
				//check Session
				case SC_SESSION_EXPIRED:
					
					// For the login task, a 401 goes to the listener as a data error. Any other
					// task resets app state and sends the current activity to the login screen
					// instead.
					if(this instanceof LoadDataLoginTask){
						
						if(listener != null)
							listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
						
					}else{
						
					//log out user
						Activity activity = AppFacade.getCurrentActivity();
						
						if(activity !=  null){
							
							AppFacade.getInstance(activity).reset(activity);
							
							if(activity instanceof AuthenticatedActivity){
								((AuthenticatedActivity)activity).navigateToLogin();
							}
							else{
								// Activities other than AuthenticatedActivity start LoginActivity
								// and then finish, so pressing back does not return to them.
								Intent i = new Intent(activity, LoginActivity.class);
								activity.startActivity(i);
								activity.finish();
								
							}
						}
					}
					
					break;
					
				//check under Maintenance
				case SC_UNDER_MAINTENANCE:
					
					// This is null when the client holds no error model, and NetworkStatus
					// receives that null as it is.
					ApiErrorModel.ErrorMessageContent errorMessages =
						client.getApiErroModel() != null ? client.getApiErroModel().getErrorMessageContent() : null;
					
					NetworkStatus.INSTANCE.setMaintenance(errorMessages);
					
					break;
					
				case SC_API_BUSINESS_ERROR:
					
					ApiBusinessErrorModel errorModel = client.getApiBussinessErroModel();
					
					// Business errors whose target is "developer" show nothing. For any other
					// target a popup appears, and the listener gets DATA_ERROR only after the user
					// confirms or cancels it, because dismissing it gives no callback.
					if(errorModel != null && !"developer".equalsIgnoreCase(errorModel.getTarget())){
						Activity listenerAct = listener.getActivity();
						Activity currentAct = listenerAct != null ?
								listenerAct : AppFacade.getCurrentActivity();
								
						if(listener != null && currentAct != null)
						PopUpDialogPresenter.INSTANCE.showApiErrorPopUp(currentAct, errorModel, new PopUpDialogPresenter.OnNotificationListener() {

							@Override
							public void onDismissed(String message, PopUpDialog dialog) {
								// Do nothing
							}
							
							@Override
							public void onConfirmed(String key, PopUpDialog dialog) {
								
								listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
								
							}
							
							@Override
							public void onCanceled(String key, PopUpDialog dialog) {
								
								listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
								
							}
						});
					}
					break;
					
				case SC_BLOCKED:
					
					// A 423 reaches the listener only for the login task, and other tasks get no
					// callback.
					if(this instanceof LoadDataLoginTask){
						
						if(listener != null)
							listener.onDataLoaded(TAG, BaseFragment.ErrorType.DATA_ERROR);
					}
					break;
					
				case SC_APP_UPDATE_NEEDED:
					//check update needed
					ApiErrorModel.ErrorMessageContent errContent =
						client.getApiErroModel() != null ? client.getApiErroModel().getErrorMessageContent() : null;
					NetworkStatus.INSTANCE.setForceUpdate(errContent);
					break;
					
				// 204 has no case of its own and goes to the default branch.
				case SC_RESPONSE_OK:
				case SC_RESPONSE_OK_CREATED:
					NetworkStatus.INSTANCE.setConnected();
					
					processResponse(client);
					break;
					
				case SC_NO_CONNECTION:
					NetworkStatus.INSTANCE.setDisconnected();
					
					break;
					
				case SC_SSL_ERROR:
					
					NetworkStatus.INSTANCE.setSSLError();
					
					break;
			
				default:
					
					NetworkStatus.INSTANCE.setApiError(null);
					
					break;
			}
			
		}catch(Exception e){
			
			// Any exception, including one from processResponse, is reported with a null tag
			// instead of TAG.
			listener.onDataLoaded(null, BaseFragment.ErrorType.DATA_ERROR);
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs the request with the given client and returns its status code. In loadData, an
	 * IOException becomes 600 and a JSONException becomes 499.
	 */
	protected abstract int requestData(JSONClient client, String url) throws IOException, JSONException;
	
	protected abstract void processResponse(JSONClient client) throws JSONException;
	
	/**
	 * Returns the "result" object when the response holds one that is not an array,
	 * otherwise the whole response object
	 */
	public JSONObject resolveResponseAndNotify(Context context, String response) throws JSONException {
        
		// {"result":{"a":1}} returns the inner object, while {"result":[1]} or a missing or null
		// result returns the whole object. The array probe throws when result is not an array, and
		// that exception selects the inner-object branch. A string result makes getJSONObject
		// throw out of this method.
		JSONObject jsonObject = new JSONObject(response);
        if (jsonObject.has("result") && !jsonObject.isNull("result")) {
                try {
                		jsonObject.getJSONArray("result");
                		return jsonObject;
                } catch (JSONException e) {
                		return jsonObject.getJSONObject("result");
                }
        }


		return jsonObject;
		
	}
	
	public JSONClient getClient() {
		return client;
	}

	public OnDataLoadedListener getListener() {
		return listener;
	}
	
	/**
	 * Subclasses supply the background work here. It runs before onPostExecute reads statusCode
	 * and client.
	 */
	@Override
	protected abstract Object doInBackground(Object... params);

}
