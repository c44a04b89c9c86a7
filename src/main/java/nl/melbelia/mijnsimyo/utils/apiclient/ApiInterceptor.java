/*
 * OkHttp interceptor that decorates each outgoing API request and turns each outcome into an
 * app-wide status signal. Per call it reads the Retrofit method's annotations from the request
 * tag, may swap the API version in the URL, adds client, device, session and IP headers, and
 * follows one 307 redirect. The body is unwrapped from its "result" envelope by
 * resolveResponseAndNotify. processStatusCode then dispatches the status code, or local code
 * 600/601 for I/O failures, to NetworkStatus, login or popup handling on the main thread. The
 * rewritten body goes back to Retrofit, and the public IP and App Set ID are looked up once and
 * kept in fields that all later calls share.
 */
package nl.melbelia.mijnsimyo.utils.apiclient;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.app.MelbeliaApplication;
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity;
import nl.melbelia.mijnsimyo.controller.dialogs.PopUpDialogPresenter;
import nl.melbelia.mijnsimyo.data.caching.DTORepositoryCacheTag;
import nl.melbelia.mijnsimyo.feature.network.NetworkStatus;
import nl.melbelia.mijnsimyo.flutter.FlutterHelper;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.utils.appconfig.CustomAppConfigManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Invocation;

public class ApiInterceptor implements Interceptor {
    /**
     * Public IP sent as X-Customer-IP. Any non-null value, the "Error" fallback included, stops
     * further lookups, so it is reused for the life of this interceptor.
     */
    private String initialPublicIp;
    /**
     * Device ID sent as X-Device-ID. It is set once, so an "unknown" from a slow or failing lookup
     * is kept like a real ID.
     */
    private String appSetId;

    /**
     * Besides what the final fallback proceed may throw, it rethrows IOExceptions only for
     * cancelled calls and for failures while reading a body that already arrived.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Both lookups run synchronously on the first request, so that request can wait about 2
        // seconds to connect, 2 seconds to read, plus up to 1 second more.
        if(initialPublicIp == null) initialPublicIp = getPublicIpAddress();
        if(appSetId == null) appSetId = getAppSetId();

        //Read the annotations of the Retrofit method from the request tag
        SuppressErrorScreen suppressErrorScreen = null;
        Invocation invocation;
        NoSuppressConnectionFailure noSuppressConnectionFailure = null;
        SuppressSessionExpired suppressSessionExpired = null;
        CacheTag cacheTagAnnotation = null;
        Request request = chain.request();
        // Retrofit attaches an Invocation naming the interface method. Without it the lookups
        // below throw, the catch leaves all four annotations null, and the call gets default
        // handling.
        invocation = request.tag(Invocation.class);
        try {
            suppressErrorScreen = invocation.method().getAnnotation(SuppressErrorScreen.class);
            noSuppressConnectionFailure = invocation.method().getAnnotation(NoSuppressConnectionFailure.class);
            suppressSessionExpired = invocation.method().getAnnotation(SuppressSessionExpired.class);
            cacheTagAnnotation = invocation.method().getAnnotation(CacheTag.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tokens are read again on every call, so a login, logout or impersonation change applies
        // from the next request on. A null impersonated token leaves its header out.
        AppFacade appFacade = AppFacade.getInstance(MelbeliaApplication.getInstance().getContext());
        String parentToken = appFacade.getParentSessionToken();
        String impersonatedToken = appFacade.getImpersonatedSessionToken();

        //Change ApiVersion in URL based on annotation
        HttpUrl url = request.url();
        try {
            // For version v2 and a base URL ending in "/v1/", the first "/v1" in the base becomes
            // "/v2" and the matching leading part of the request URL is replaced with it. v1
            // leaves the URL as it was, and so does a URL without the base. Any failure keeps the
            // original URL.
            ApiVersion apiVersion = invocation.method().getAnnotation(ApiVersion.class);

            if(apiVersion != null) {
                ApiVersion.Versions version = apiVersion.version();
                if(version != null) {

                    String baseUrl = CustomAppConfigManager.Companion.currentConfig().getApiUrl();

                    String replacer = baseUrl.replaceFirst("/v1", "/" + version.name());
                    HttpUrl.Builder builder = url.newBuilder(url.url().toString().replaceFirst(baseUrl, replacer));
                    // newBuilder returns null when the rewritten text is not a valid URL, and the
                    // original URL is kept then.
                    if (builder != null) {
                        url = builder.build();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 0 means no I/O failure has set a local code yet.
        int statusCode = 0;
        String response = null;
        okhttp3.Response resp = null;
        IOException readFailure = null;
        Request sentRequest = null;
        try {
            // Headers are added, not set, so values already on the Retrofit request stay next to
            // these.
            Request.Builder builder = request.newBuilder()
                    .url(url)
                    .addHeader("X-Client-Token", "YOUR_CLIENT_TOKEN")
                    .addHeader("X-Client-Platform", "android")
                    .addHeader("X-Client-Version", "4.22.0")
                    .addHeader("X-Device-ID", appSetId)
                    .addHeader("X-Session-Token", parentToken)
                    .addHeader("X-Customer-IP", initialPublicIp)
                    .addHeader("User-Agent", GetUserAgentInfo());

            if(impersonatedToken != null) {
                builder.addHeader("X-Session-Token-Imp", impersonatedToken);
            }

            // Mock headers go out only when the current config asks for them, with the configured
            // API URL sent as X-Mock-Replace-Output.
            if(CustomAppConfigManager.Companion.currentConfig().getIncludeMockSecret()) {
                builder.addHeader("X-Mock-Secret", MelbeliaApplication.getInstance().getContext().getString(R.string.mockSecretHeader));
                builder.addHeader("X-Mock-Replace-Output", CustomAppConfigManager.Companion.currentConfig().getApiUrl());
            }

            // Kept so the fallback at the end can resend the request exactly as it was built.
            sentRequest = builder.build();
            okhttp3.Response response1 = chain.proceed(sentRequest);
            resp = response1;
            // Only one 307 is followed: the redirected call's response is used as is, even when it
            // is another 307. A relative Location such as "/next" is resolved against the URL that
            // produced the redirect.
            if(resp != null && resp.code() == 307) { //Temporary redirect with a new request
                String location = response1.header("Location");
                HttpUrl currentUrl = response1.request().url();
                HttpUrl redirectUrl = location != null ? currentUrl.resolve(location) : null;
                if (redirectUrl != null) {
                    builder.url(redirectUrl);
                    // Credentials are dropped when the redirect leaves the host or changes scheme.
                    // The same host with the same scheme keeps every header.
                    if (!redirectUrl.host().equalsIgnoreCase(currentUrl.host())
                            || !redirectUrl.scheme().equals(currentUrl.scheme())) {
                        builder.removeHeader("X-Session-Token")
                                .removeHeader("X-Session-Token-Imp")
                                .removeHeader("X-Client-Token")
                                .removeHeader("X-Mock-Secret");
                    }
                    // The first response is closed to release its connection before the second
                    // call, and resp then refers to the new one.
                    response1.close();
                    response1 = chain.proceed(builder.build());
                    resp = response1;
                }
            }
            // A 204 or a missing body leaves response null, and the body returned to Retrofit then
            // becomes "{}".
            if (response1 != null && response1.code() != 204 && response1.body() != null) {
                response = response1.body().string();
            }
        } catch (IOException e) {
            // 600 and 601 are local codes, not HTTP codes. Timeouts, unknown hosts, refused
            // connections and any other IOException give 600. SSL failures give 601. A call the
            // app cancelled itself (its screen closed, or a newer call replaced it: disposing the
            // subscription interrupts its thread) is no connection failure: it only ends.
            if ("CANCELLED".equalsIgnoreCase(e.getMessage()) || "Canceled".equalsIgnoreCase(e.getMessage()) || Thread.currentThread().isInterrupted()) throw e;
            statusCode = 600;
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException || e instanceof ConnectException) {
                //no connection
            } else if (e instanceof SSLException) {
                //ssl (sub)domain
                statusCode = 601;
            } else if (!"CANCELLED".equalsIgnoreCase(e.getMessage()) && !"Canceled".equalsIgnoreCase(e.getMessage())) {
                //other errors
            }

            e.printStackTrace();
            // A failure after a response arrived, such as while reading its body, is kept and
            // thrown again at the end, after the 600/601 status has been dispatched.
            if (resp != null) readFailure = e;
        } catch (Exception e){
            // Any other exception, such as one while building the request, leaves statusCode at 0
            // and may leave resp null.
            e.printStackTrace();
        }

        //After an IOException the status code is already 600 or 601 and the response is null
        try {
            if (statusCode == 0) {
                if (resp != null) {
                    Log.d("API RESPONSE", "url=" + resp.request().url() + " code=" + resp.code() + " response=" + response);
                }
                // With no response, resp.code() throws and the catch clears response. statusCode
                // stays 0, which processStatusCode handles like any unlisted code.
                statusCode = resp.code();

                // Malformed JSON throws JSONException here, and the catch then sets response to
                // null.
                response = resolveResponseAndNotify(response);
            }
        } catch (Exception e) {
            // Failures on a 201 response are not printed, but the body still becomes null.
            if(statusCode != 201) e.printStackTrace();
            response = null;
        }

        // Runs for every outcome, success or failure. The three flags say which annotations the
        // method carries.
        processStatusCode(statusCode, response, suppressErrorScreen != null,
                noSuppressConnectionFailure != null, suppressSessionExpired != null);

        // Only successful calls of a method with CacheTag clear that repository cache, and the
        // request is posted to the main thread for the Flutter side.
        if(statusCode >= 200 && statusCode < 300) {
            if (cacheTagAnnotation != null && cacheTagAnnotation.value() != null) {
                DTORepositoryCacheTag tag = cacheTagAnnotation.value();
                new Handler(Looper.getMainLooper()).post(() -> FlutterHelper.INSTANCE.sendRepositoryClearCache(tag));
            }
        }

        if(resp != null) {
            // Thrown only after status handling and cache clearing have already run.
            if (readFailure != null) throw readFailure;
            // The converter sees the unwrapped body, not the server's text: {"result":{"id":5}}
            // arrives as {"id":5}, and a null body as "{}". The original content type is kept.
            ResponseBody responseBody = okhttp3.ResponseBody.create(resp.body().contentType(), response == null ? "{}" : response);
            return resp.newBuilder()
                    .body(responseBody)
                    .build();
        }

        // Sent once more as it was built (headers, version), or as it came when building it failed.
        return chain.proceed(sentRequest != null ? sentRequest : chain.request());
    }

    /**
     * Maps a status code to app-wide effects. The work is posted to the main thread, so this
     * method returns before any effect happens and no UI is touched from the network thread.
     */
    private void processStatusCode(final int statusCode, String response, boolean suppressErrorScreen,
                                   boolean noSuppressConnectionFailure, boolean suppressSessionExpired) {
        ApiErrorModel error = null;
        ApiBusinessErrorModel businessError = null;
        if(response != null) {
            // Both models are filled from the same JSON. Gson leaves absent fields null, so a
            // success body usually yields an error model whose content is null.
            error = new Gson().fromJson(response, ApiErrorModel.class);
            businessError = new Gson().fromJson(response, ApiBusinessErrorModel.class);
        }

        // Read before posting, so the effects target the activity that was current when the
        // response arrived. It may be null.
        final Activity activity = AppFacade.getCurrentActivity();
        final ApiErrorModel finalError = error;
        final ApiBusinessErrorModel finalBusinessError = businessError;
        new Handler(Looper.getMainLooper()).post(() -> {
            switch (statusCode) {
                case 200:
                case 201:
                case 204:
                    NetworkStatus.INSTANCE.setConnected();
                    break;
                // Unless suppressed, the session cache is cleared and the logout tracked even with
                // no activity. Only with an activity is the app state reset and the login screen
                // opened in its place.
                case 401:
                    if(!suppressSessionExpired) {
                        FlutterHelper.INSTANCE.sendRepositoryClearCache(DTORepositoryCacheTag.UserSession);
                        FirebaseAnalyticsTracker.Logout(true, null);
                        if (activity != null) {
                            AppFacade.getInstance(activity).reset(activity);
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            activity.finish();
                        }
                    }
                    break;
                case 426:
                    NetworkStatus.INSTANCE.setForceUpdate(finalError != null ? finalError.getErrorMessageContent() : null);
                    break;
                case 503:
                    NetworkStatus.INSTANCE.setMaintenance(finalError != null ? finalError.getErrorMessageContent() : null);
                    break;
                // Business errors show a popup unless their target is "developer" or no activity
                // is current.
                case 400: {
                    if(
                            finalBusinessError != null &&
                                    !"developer".equalsIgnoreCase(finalBusinessError.getTarget()) &&
                                    activity != null
                    ) {
                        PopUpDialogPresenter.INSTANCE.showApiErrorPopUp(activity, finalBusinessError, null);
                    }
                    break;
                }
                // A call with SuppressErrorScreen also hides connection failures unless
                // NoSuppressConnectionFailure is present too. Suppress with no override hides the
                // failure, and suppress with override reports it.
                case 600: {
                    if(!suppressErrorScreen || noSuppressConnectionFailure) {
                        NetworkStatus.INSTANCE.setDisconnected();
                    }
                    break;
                }
                // SSL failures are always reported, and no annotation suppresses them.
                case 601: {
                    NetworkStatus.INSTANCE.setSSLError();
                    break;
                }
                // Every code not listed above, such as 404, 500 or the 0 left by a non-I/O
                // failure, reports a generic API error unless the call suppresses error screens.
                default: {
                    if(!suppressErrorScreen) {
                        NetworkStatus.INSTANCE.setApiError(finalError != null ? finalError.getErrorMessageContent() : null);
                    }
                    break;
                }
            }
        });

    }

    /**
     * Null or empty input gives null. A body that is not a JSON object throws JSONException, as
     * does a "result" that is a string or number, because getJSONObject fails on it.
     */
    private String resolveResponseAndNotify(String response) throws JSONException {
        String resolved = null;

        if(response != null && response.length() > 0) {
            JSONObject jsonObject = new JSONObject(response);

            if(jsonObject.has("result")) {
                // A "result" that is JSON null gives null, and Retrofit later receives "{}".
                if(jsonObject.isNull("result")) {
                    resolved = null;
                } else {
                    try {
                        // Only probes the type. An array keeps the full envelope, so
                        // {"result":[1,2]} is passed on whole.
                        jsonObject.getJSONArray("result");
                        resolved = jsonObject.toString();
                    } catch (JSONException ee) {
                        resolved = jsonObject.getJSONObject("result").toString();
                    }
                }
            } else {
                // With no "result" key the object is rebuilt by JSONObject, so whitespace may
                // differ from the server's text.
                resolved = jsonObject.toString();
            }
        }

        return resolved;
    }

    /**
     * Example output: "MijnMelbelia/4.22.0 (Linux; Android <release>; Scale/2.63)" for density 2.625.
     */
    public  static String GetUserAgentInfo(){
        String systemVersion = Build.VERSION.RELEASE;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Formatted with the device locale, so a Dutch locale writes 2,63 rather than 2.63.
        String scale = String.format(
                Locale.getDefault(),
                "%.2f",
                density
        );

        // A scale with control or non-ASCII characters, such as digits from a locale with its own
        // numerals, falls back to "1.0" so the header stays valid.
        scale = checkValidHeaderValue(scale) ? scale : "1.0";

        return String.format("MijnMelbelia/%s (%s; Android %s; Scale/%s)", "4.22.0", "Linux", systemVersion, scale);
    }

    /**
     * True when every character is a tab or printable ASCII from 0x20 to 0x7E. An empty string
     * passes.
     */
    private static boolean checkValidHeaderValue(String val) {
        for (int i = 0, len = val.length(); i < len; i++) {
            char c = val.charAt(i);
            if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                return false;
            }
        }
        return true;
    }

    private String getAppSetId() {
        final String NOT_FOUND = "unknown";
        try {
            Task<AppSetIdInfo> task = AppSet.getClient(MelbeliaApplication.getInstance().getContext()).getAppSetIdInfo();
            // Blocks this thread for at most one second. A timeout, interruption or task failure
            // throws, and the catch turns it into "unknown".
            AppSetIdInfo appSetIdInfo = Tasks.await(task, 1l, TimeUnit.SECONDS);

            if(appSetIdInfo != null && appSetIdInfo.getId() != null) {
                return appSetIdInfo.getId();
            } else return NOT_FOUND;
        } catch (Exception e) {
            return NOT_FOUND;
        }
    }

    private String getPublicIpAddress() {
        try {
            // Asks a public IP echo service for the device's public address as plain text. The
            // body is read line by line and trimmed.
            URL url = new URL("https://api.ipify.org");
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            // Connecting and reading the body each have their own timeout. The
            // call is instrumented for Firebase Performance.
            connection.setConnectTimeout(2000); // Timeout in milliseconds
            connection.setReadTimeout(2000); // Timeout in milliseconds

            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder response = new StringBuilder();
                String inputLine;

                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine).append("\n");
                }
                in.close();

                return response.toString().trim();
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any I/O failure, the two-second timeouts included, returns "Error", which the caller
            // stores like a real address.
            return "Error";
        }
    }
}
