/*
 * Sends the app's API requests over one lazily built Apache HttpClient and hands back the raw JSON
 * text. Each request method builds a GET, POST or PUT, and executeRequest adds the client and
 * session headers from AppFacade, runs it through Firebase Performance's wrapper and follows
 * same-origin 3xx redirects itself. Every body is read by convertStreamToString, which also parses
 * it into the two error models, so those getters reflect whichever body was read last. Bodies,
 * error models and the stored session token are instance fields that each call overwrites.
 */
package nl.melbelia.mijnsimyo.utils;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.app.MelbeliaApplication;
import nl.melbelia.mijnsimyo.model.common.customer_service.ContactForumModel;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.utils.apiclient.ApiBusinessErrorModel;
import nl.melbelia.mijnsimyo.utils.apiclient.ApiErrorModel;
import nl.melbelia.mijnsimyo.utils.apiclient.ApiInterceptor;
import nl.melbelia.mijnsimyo.utils.appconfig.CustomAppConfigManager;

import org.apache.commons.io.IOUtils;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpMessage;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseFactory;
import org.apache.http.HttpVersion;
import org.apache.http.ProtocolException;
import org.apache.http.StatusLine;
import org.apache.http.client.RedirectHandler;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.DefaultHttpResponseFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.message.BasicStatusLine;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Synchronous JSON client for the session and overview endpoints and those of the older AsyncTask
 * screens. Each request method stores the response body in a field and returns the HTTP status,
 * with 601 standing for an SSL failure.
 */
public class JSONClient {
    private static final String TAG = "JSONClient";

    /**
     * Sent as the X-Client-Token, X-Client-Platform and X-Client-Version headers on every request
     * by appendHeadersIntoRequest.
     */
    public static final String CLIENT_TOKEN = "YOUR_CLIENT_TOKEN";
    public static final String CLIENT_PLATFORM = "android";
    public static final String CLIENT_VERSION = "4.22.0";

    /**
     * One field per endpoint keeps the body last read for it, overwritten by the next call of its
     * method and read through the getters at the end.
     */
    private String responseLogin;
    private String responseWidgetLogin;
    private String responseWidgetData;
    private String responseCallCenterAvaibility;
    private String responseMemberGetMember;
    private String responseFAQCategories;
    private String responseFAQSearch;
    private String responseCustomerServiceEnquiryTopics;
    private String responseFeedbackEligible;
    private String responsePaymentIssuers;
    private String responseInvoice;
    private String responsePostpaidInvoiceDetail;
    private String responseInvoiceDetail;
    private String responseSubscriptionOptions;
    private String responseSubscriptionContract;
    private String responseBuyTopup;
    private String responseUsageOfTheDay;

    /**
     * Set only by the second constructor; every method that builds its address from it, all but
     * those taking a full url, needs that constructor.
     */
    private String baseApiUrl;
    /**
     * Built on first use by getHttpClient and reused for every later request of this instance.
     */
    private DefaultHttpClient httpClient;
    /**
     * Written by the request methods and cleared by requestLogin.
     */
    private String sessionToken;
    /**
     * Both are replaced whenever a body is read; apiErrorModel is reset to null first, while
     * apiBussinessErrorModel keeps its earlier value if parsing fails.
     */
    private ApiErrorModel apiErrorModel;
    private ApiBusinessErrorModel apiBussinessErrorModel;

    /**
     * In seconds; getHttpClient turns it into 30 * 1000 = 30000 ms for the connect timeout.
     */
    private static final int CONNECTION_TIMEOUT = 30;

    /**
     * The two widget bodies start as an empty string, so their getters return "" before the first
     * call, while every other body field starts as null.
     */
    public JSONClient() {
        responseWidgetLogin = "";
        responseWidgetData = "";
    }

    public JSONClient(String baseApiUrl) {
        responseWidgetLogin = "";
        responseWidgetData = "";
        this.baseApiUrl = baseApiUrl;
    }

    /**
     * Both error models come from the last body read by any request on this instance, not from a
     * particular endpoint.
     */
    public ApiErrorModel getApiErroModel() {
        return apiErrorModel;
    }
    public ApiBusinessErrorModel getApiBussinessErroModel() {
        return apiBussinessErrorModel;
    }

    /**
     * Lazily creates the shared client on first call; later calls return the same instance without
     * rebuilding anything.
     */
    public DefaultHttpClient getHttpClient() {
        if (httpClient == null) {
            HttpParams params = new BasicHttpParams();
            // Only the connect timeout is set; no read timeout is set here.
            HttpConnectionParams.setConnectionTimeout(params, CONNECTION_TIMEOUT * 1000);

            httpClient = new DefaultHttpClient(params);

            // Redirects are followed manually in executeRequest
            httpClient.setRedirectHandler(new RedirectHandler() {

                // Answering false makes the client return every 3xx response unchanged, so
                // executeRequest sees it and decides whether to follow.
                @Override
                public boolean isRedirectRequested(HttpResponse paramHttpResponse, HttpContext paramHttpContext) {
                    return false;
                }

                @Override
                public URI getLocationURI(HttpResponse paramHttpResponse, HttpContext paramHttpContext) throws ProtocolException {
                    return null;
                }
            });

            // The same verifier is installed further down as the process-wide default for
            // HttpsURLConnection, so it also applies to connections opened outside this class.
            X509HostnameVerifier hostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;

            SchemeRegistry registry = new SchemeRegistry();
            SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
            socketFactory.setHostnameVerifier(hostnameVerifier);
            registry.register(new Scheme("https", socketFactory, 443));
            SingleClientConnManager mgr = new SingleClientConnManager(httpClient.getParams(), registry);

            // Set verifier

            HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
        }

        return httpClient;
    }

    /**
     * Clears sessionToken and responseLogin first, so a failed call never leaves an earlier body
     * behind, then posts phoneNumber, password and, only when non-null, impersonatedPhoneNumber to
     * /sessions.
     */
    public int requestLogin(String phoneNumber, String password, String impersonatedPhoneNumber) throws IOException, JSONException {
        sessionToken = null;
        responseLogin = null;
        HttpResponse httpResponse;
        HttpEntity httpEntity = null;
        JSONObject jsonParam = new JSONObject();

        jsonParam.put("phoneNumber", phoneNumber);
        jsonParam.put("password", password);
        if (impersonatedPhoneNumber != null) {
            jsonParam.put("impersonatedPhoneNumber", impersonatedPhoneNumber);
        }

        StringEntity stringEntity = new StringEntity(jsonParam.toString(), "UTF-8");
        stringEntity.setContentEncoding("UTF-8");
        stringEntity.setContentType("application/json");

        HttpPost httpRequest = new HttpPost(baseApiUrl + "/sessions");
        httpRequest.setEntity(stringEntity);

        httpResponse = executeRequest(httpRequest);

        if (httpResponse != null)
            httpEntity = httpResponse.getEntity();

        if (httpEntity != null) {
            responseLogin = convertStreamToString(httpEntity.getContent());
        }

        // Return code is not always 200, check api errorModel
        if (responseLogin == null) {
            // With no body, the synthetic 601 response from executeRequest is passed on and any
            // other case, including no response at all, reports 503; with a body the real status
            // is returned, so a 401 carrying error JSON gives 401.
            if (httpResponse != null && httpResponse.getStatusLine().getStatusCode() == 601) {
                // SSL Error
                return 601;
            }

            return 503;
        } else {
            return getResponseStatusCode(httpResponse);
        }
    }

    /**
     * Same request as requestLogin without impersonation, but responseWidgetLogin is not cleared
     * and starts as "", so it is null, giving 503, only when reading the body failed; with no
     * response the old value stays and the method returns 0, and the bodiless 601 response also
     * comes back as 601 through the last branch.
     */
    public int requestWidgetLogin(String phoneNumber, String password) throws IOException, JSONException {
        HttpResponse httpResponse;
        HttpEntity httpEntity = null;
        JSONObject jsonParam = new JSONObject();

        jsonParam.put("phoneNumber", phoneNumber);
        jsonParam.put("password", password);

        StringEntity stringEntity = new StringEntity(jsonParam.toString(), "UTF-8");
        stringEntity.setContentEncoding("UTF-8");
        stringEntity.setContentType("application/json");

        HttpPost httpRequest = new HttpPost(baseApiUrl + "/sessions");
        httpRequest.setEntity(stringEntity);

        httpResponse = executeRequest(httpRequest);

        httpEntity = getResponseEntity(httpResponse);

        if (httpEntity != null) {
            responseWidgetLogin = convertStreamToString(httpEntity.getContent());
        }

        // Return code is not always 200, check api errorModel
        if (responseWidgetLogin == null) {
            if (httpResponse != null && httpResponse.getStatusLine().getStatusCode() == 601) {
                // SSL Error
                return 601;
            }

            return 503;
        } else {
            return getResponseStatusCode(httpResponse);
        }
    }

    /**
     * The body field is assigned only when an entity arrives, so after a call without one it still
     * holds the previous overview; the status is 0 when there was no response at all.
     */
    public int requestWidgetData(String sessionToken, boolean isPrepaid) throws IOException, JSONException {
        this.sessionToken = sessionToken;
        HttpResponse httpResponse;
        HttpEntity httpEntity;

        // isPrepaid true asks for /overview/prepaid, false for /overview/postpaid.
        HttpGet httpRequest = new HttpGet(baseApiUrl + "/overview/" + (isPrepaid ? "prepaid" : "postpaid"));
        httpResponse = executeRequest(httpRequest);

        httpEntity = getResponseEntity(httpResponse);

        if (httpEntity != null) {
            responseWidgetData = convertStreamToString(httpEntity.getContent());
        }

        return getResponseStatusCode(httpResponse);
    }

    /*
     * The requests below work like requestWidgetData: each keeps the response body (null when
     * there is none) for its getter and returns the HTTP status, 0 without a response. The session
     * token argument is only stored; the session headers are always taken from AppFacade.
     */

    public int checkCallCenterAvaibility(String sessionToken, String url) throws IOException {
        this.sessionToken = sessionToken;
        HttpResponse httpResponse = executeRequest(new HttpGet(url));
        responseCallCenterAvaibility = readResponseBody(httpResponse);
        return getResponseStatusCode(httpResponse);
    }

    public int requestContactCall(String sessionToken, String url, String phoneNumber, String type) throws IOException, JSONException {
        this.sessionToken = sessionToken;
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("phoneNumber", phoneNumber);
        jsonParam.put("type", type);
        HttpPost httpRequest = new HttpPost(url);
        httpRequest.setEntity(createJsonEntity(jsonParam.toString()));
        HttpResponse httpResponse = executeRequest(httpRequest);
        // The body is read only for its side effect: convertStreamToString refreshes the error
        // models the caller can inspect afterwards.
        readResponseBody(httpResponse);
        return getResponseStatusCode(httpResponse);
    }

    /**
     * The model is sent as Gson writes it, its field names being the JSON keys.
     */
    public int requestContactForum(String sessionToken, String url, ContactForumModel contactForumModel) throws IOException {
        this.sessionToken = sessionToken;
        HttpPost httpRequest = new HttpPost(url);
        httpRequest.setEntity(createJsonEntity(new Gson().toJson(contactForumModel)));
        HttpResponse httpResponse = executeRequest(httpRequest);
        readResponseBody(httpResponse);
        return getResponseStatusCode(httpResponse);
    }

    public int requestMemberGetMember(String sessionToken) throws IOException {
        this.sessionToken = sessionToken;
        HttpResponse httpResponse = executeRequest(new HttpGet(baseApiUrl + "/mgm"));
        responseMemberGetMember = readResponseBody(httpResponse);
        return getResponseStatusCode(httpResponse);
    }

    public int requestClientServiceFAQCategories(String sessionToken) throws IOException {
        this.sessionToken = sessionToken;
        HttpResponse httpResponse = executeRequest(new HttpGet(baseApiUrl + "/faq/categories"));
        responseFAQCategories = readResponseBody(httpResponse);
        return getResponseStatusCode(httpResponse);
    }

    /**
     * encodedQuery must already be URL encoded; it becomes the last path segment.
     */
    public int requestCustomerServiceFAQSearch(String sessionToken, String encodedQuery) throws IOException {
        this.sessionToken = sessionToken;
        HttpResponse httpResponse = executeRequest(new HttpGet(baseApiUrl + "/faq/search/" + encodedQuery));
        responseFAQSearch = readResponseBody(httpResponse);
        return getResponseStatusCode(httpResponse);
    }

    public int requestCustomerServiceQuestionCategories(String sessionToken) throws IOException {
        this.sessionToken = sessionToken;
        HttpResponse httpResponse = executeRequest(new HttpGet(baseApiUrl + "/customerservice/categories"));
        responseCustomerServiceEnquiryTopics = readResponseBody(httpResponse);
        return getResponseStatusCode(httpResponse);
    }

    public int requestFeedbackEligible(String sessionToken) throws IOException {
        this.sessionToken = sessionToken;
        HttpResponse httpResponse = executeRequest(new HttpGet(baseApiUrl + "/feedback/eligible"));
        responseFeedbackEligible = readResponseBody(httpResponse);
        return getResponseStatusCode(httpResponse);
    }

    public int requestSendFeedback(String sessionToken, String feedback, int rating, int ratingBase) throws IOException, JSONException {
        this.sessionToken = sessionToken;
        JSONObject jsonParam = new JSONObject();
        // A null feedback leaves the key out, as for the impersonated number in requestLogin.
        jsonParam.put("feedback", feedback);
        // Both numbers go out unchanged, so four stars out of five gives "rating": 4 and
        // "ratingBase": 5.
        jsonParam.put("rating", rating);
        jsonParam.put("ratingBase", ratingBase);
        HttpPost httpRequest = new HttpPost(baseApiUrl + "/feedback");
        httpRequest.setEntity(createJsonEntity(jsonParam.toString()));
        HttpResponse httpResponse = executeRequest(httpRequest);
        readResponseBody(httpResponse);
        return getResponseStatusCode(httpResponse);
    }

    public int requestPaymentIssuers(String sessionToken) throws IOException {
        this.sessionToken = sessionToken;
        HttpResponse httpResponse = executeRequest(new HttpGet(baseApiUrl + "/payments/issuers"));
        responsePaymentIssuers = readResponseBody(httpResponse);
        return getResponseStatusCode(httpResponse);
    }

    public int requestInvoice(String sessionToken, boolean disableCache) throws IOException {
        this.sessionToken = sessionToken;
        // The flag is appended as text, giving /invoices?disableCache=true or
        // /invoices?disableCache=false.
        HttpResponse httpResponse = executeRequest(new HttpGet(baseApiUrl + "/invoices?disableCache=" + disableCache));
        responseInvoice = readResponseBody(httpResponse);
        return getResponseStatusCode(httpResponse);
    }

    public int requestPostpaidInvoiceDetail(String sessionToken, String invoiceNumber) throws IOException {
        this.sessionToken = sessionToken;
        // invoiceNumber is placed into the path as given, so it must already be a valid path
        // segment.
        HttpResponse httpResponse = executeRequest(new HttpGet(baseApiUrl + "/invoices/" + invoiceNumber));
        responsePostpaidInvoiceDetail = readResponseBody(httpResponse);
        return getResponseStatusCode(httpResponse);
    }

    /**
     * The body is the PDF as Base64 text.
     */
    public int requestInvoiceDetailPDF(String invoiceNumber, String sessionToken) throws IOException {
        this.sessionToken = sessionToken;
        HttpResponse httpResponse = executeRequest(new HttpGet(baseApiUrl + "/invoices/" + invoiceNumber + "/pdf"));
        responseInvoiceDetail = readResponseBody(httpResponse);
        return getResponseStatusCode(httpResponse);
    }

    public int requestSubscriptionOptions(String sessionToken) throws IOException {
        this.sessionToken = sessionToken;
        HttpResponse httpResponse = executeRequest(new HttpGet(baseApiUrl + "/subscription/postpaid/options"));
        responseSubscriptionOptions = readResponseBody(httpResponse);
        return getResponseStatusCode(httpResponse);
    }

    /**
     * The new bundles are the campaign ids; only 200 counts as done.
     */
    public int subscribeNewBundles(String sessionToken, String[] campaignIds, boolean contractAccepted) throws IOException, JSONException {
        this.sessionToken = sessionToken;
        JSONObject jsonParam = new JSONObject();
        JSONArray campaigns = new JSONArray();
        // The array keeps the order of campaignIds and an empty array sends "campaigns": []; ids
        // "A" and "B" with acceptance give campaigns ["A","B"] and contractAccepted true.
        for (String campaignId : campaignIds) {
            campaigns.put(campaignId);
        }
        jsonParam.put("campaigns", campaigns);
        jsonParam.put("contractAccepted", contractAccepted);
        // A PUT, so a redirect keeps the method and executeRequest resends the same entity.
        HttpPut httpRequest = new HttpPut(baseApiUrl + "/subscription/postpaid");
        httpRequest.setEntity(createJsonEntity(jsonParam.toString()));
        HttpResponse httpResponse = executeRequest(httpRequest);
        readResponseBody(httpResponse);
        return getResponseStatusCode(httpResponse);
    }

    /**
     * url is the full address of the contract, which the caller knows; the answer holds the PDF
     * as Base64 under "key".
     */
    public int requestSubscriptionContract(String sessionToken, String url, boolean isPostpaid) throws IOException {
        this.sessionToken = sessionToken;
        HttpResponse httpResponse = executeRequest(new HttpGet(url));
        responseSubscriptionContract = readResponseBody(httpResponse);
        return getResponseStatusCode(httpResponse);
    }

    public int requestBuyTopup(String sessionToken, String bundleId, boolean isPostpaid) throws IOException, JSONException {
        this.sessionToken = sessionToken;
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("bundleId", bundleId);
        // Unlike the usage and overview calls, the prepaid or postpaid choice goes into the body
        // here, not into the path.
        jsonParam.put("isPostpaid", isPostpaid);
        HttpPost httpRequest = new HttpPost(baseApiUrl + "/subscription/topup");
        httpRequest.setEntity(createJsonEntity(jsonParam.toString()));
        HttpResponse httpResponse = executeRequest(httpRequest);
        responseBuyTopup = readResponseBody(httpResponse);
        return getResponseStatusCode(httpResponse);
    }

    /**
     * month counts from 0 as in Calendar.MONTH and goes into the path counting from 1. A day of -1
     * asks for the whole month: usage/prepaid/2024/3 for March 2024, usage/prepaid/2024/3/5 for
     * the 5th.
     */
    public int requestUsageOfTheDay(int year, int month, int day, boolean isPostpaid, String sessionToken) throws IOException {
        this.sessionToken = sessionToken;
        String url = baseApiUrl + "/usage/" + (isPostpaid ? "postpaid" : "prepaid") + "/" + year + "/" + (month + 1)
                + (day != -1 ? "/" + day : "");
        HttpResponse httpResponse = executeRequest(new HttpGet(url));
        responseUsageOfTheDay = readResponseBody(httpResponse);
        return getResponseStatusCode(httpResponse);
    }

    /**
     * The text is encoded as UTF-8 bytes and labelled so; appendHeadersIntoRequest also sets a
     * Content-Type header, so both say application/json.
     */
    private static StringEntity createJsonEntity(String json) throws UnsupportedEncodingException {
        StringEntity stringEntity = new StringEntity(json, "UTF-8");
        stringEntity.setContentEncoding("UTF-8");
        stringEntity.setContentType("application/json");
        return stringEntity;
    }

    /**
     * Returns null when there is no response or it has no entity, as with the 601 response from
     * executeRequest; otherwise the whole stream is read as UTF-8 text.
     */
    private String readResponseBody(HttpResponse httpResponse) throws IOException {
        HttpEntity httpEntity = getResponseEntity(httpResponse);
        return httpEntity != null ? convertStreamToString(httpEntity.getContent()) : null;
    }

    /**
     * Starts the redirect count at zero.
     */
    private HttpResponse executeRequest(HttpUriRequest request) {
        return executeRequest(request, 0);
    }

    /**
     * Sends the request and follows redirects by calling itself with iteration + 1; it returns
     * null for a null request or a failure, and a response without entity for an SSLException.
     * Exceptions in a followed hop are handled inside that call, whose result then becomes this
     * call's result.
     */
    private HttpResponse executeRequest(HttpUriRequest request, int iteration) {
        if (request != null) {
            HttpResponse response = null;
            try {
                // Append headers
                appendHeadersIntoRequest(request);

                // Firebase Performance's wrapper runs the request on the shared client and records
                // it as a network trace.
                response = FirebasePerfHttpClient.execute(getHttpClient(), request);

                // Any status from 300 to 399 counts, 304 included; when it is not followed (20
                // hops already, no Location, another origin or an unsupported method) the 3xx
                // response itself is returned. With iteration 0 for the first request, at most 20
                // redirects are followed, so 21 requests in all.
                if (response != null && response.getStatusLine().getStatusCode() >= 300 && response.getStatusLine().getStatusCode() <= 399) {
                    // Redirect detected
                    if (iteration < 20) {
                        // Location is resolved against the current URI, so a relative value such
                        // as /login takes the scheme, host and port of the request that got the
                        // redirect.
                        Header redirect = response.getFirstHeader("Location");
                        URI target = redirect != null ? request.getURI().resolve(redirect.getValue()) : null;
                        // Only same-origin targets are followed; as each hop is compared with the
                        // one before, every followed request stays on the origin of the first,
                        // along with its session headers.
                        if (target != null && isSameOrigin(request.getURI(), target)) {
                            HttpUriRequest nextRequest = null;
                            // Every 3xx code keeps the original method; POST and PUT carry over
                            // the same entity, and other request types leave nextRequest null, so
                            // the 3xx is returned.
                            if (request instanceof HttpGet) {
                                nextRequest = new HttpGet(target);
                            } else if (request instanceof HttpPost) {
                                nextRequest = new HttpPost(target);
                                ((HttpPost) nextRequest).setEntity(((HttpPost) request).getEntity());
                            } else if (request instanceof HttpPut) {
                                nextRequest = new HttpPut(target);
                                ((HttpPut) nextRequest).setEntity(((HttpPut) request).getEntity());
                            } else if (request instanceof HttpDelete) {
                                nextRequest = new HttpDelete(target);
                            }

                            if (nextRequest != null) {
                                // The headers are copied, and appendHeadersIntoRequest sets them
                                // again on the next pass, replacing same-name values with the
                                // current AppFacade tokens.
                                nextRequest.setHeaders(request.getAllHeaders());
                                return executeRequest(nextRequest, iteration + 1);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Callers only see status codes, so an SSL failure becomes a response with status
                // 601 and no entity; any other exception gives null, which getResponseStatusCode
                // turns into 0 and requestLogin into 503.
                if (e instanceof SSLException) {
                    // SSL Error
                    StatusLine statusLine = new BasicStatusLine(HttpVersion.HTTP_1_1, 601, null);
                    HttpResponseFactory factory = new DefaultHttpResponseFactory();
                    response = factory.newHttpResponse(statusLine, null);
                } else {
                    response = null;
                }
            }

            return response;
        }

        // A null request is never sent and yields null, like a failed one.
        return null;
    }

    /**
     * Scheme and host compare case-insensitively and ports exactly, with -1 for no explicit port,
     * so a target naming port 443 differs from a source naming none; a target without scheme or
     * host never matches.
     */
    private static boolean isSameOrigin(URI source, URI target) {
        return source.getScheme() != null && source.getScheme().equalsIgnoreCase(target.getScheme())
                && source.getHost() != null && source.getHost().equalsIgnoreCase(target.getHost())
                && source.getPort() == target.getPort();
    }

    /**
     * Null-safe: no response gives no entity.
     */
    private HttpEntity getResponseEntity(HttpResponse httpResponse) {
        HttpEntity httpEntity = null;

        if (httpResponse != null) {
            httpEntity = httpResponse.getEntity();
        }

        return httpEntity;
    }

    /**
     * 0 stands for no response at all, so callers can tell it apart from any real HTTP status.
     */
    private int getResponseStatusCode(HttpResponse httpResponse) {
        int statusCode = 0;

        if (httpResponse != null) {
            statusCode = httpResponse.getStatusLine().getStatusCode();
        }

        return statusCode;
    }

    private String convertStreamToString(InputStream is) {
        String result = null;

        apiErrorModel = null;
        try {
            // The whole stream is read as UTF-8; if this fails, result stays null and
            // apiErrorModel stays null.
            result = IOUtils.toString(is, "UTF-8");

            // Every body is parsed into both models whatever its status, and Gson skips unknown
            // keys, so a success body without their keys gives models with unset fields and an
            // empty body gives null; non-object text such as a JSON array throws, which is caught
            // with the text already kept in result.
            apiErrorModel = new Gson().fromJson(result, ApiErrorModel.class);
            apiBussinessErrorModel = new Gson().fromJson(result, ApiBusinessErrorModel.class);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Buffer Error", "Error converting result " + e.toString());
        }

        return result;
    }

    /**
     * setHeader replaces any header of the same name, so calling this again on a redirected copy
     * leaves one value per header.
     */
    private void appendHeadersIntoRequest(HttpMessage httpRequest) {
        if (httpRequest != null) {
            AppFacade appFacade = AppFacade.getInstance(MelbeliaApplication.getInstance().getContext());
            // The parent token always goes out as X-Session-Token; an impersonated session adds
            // its own token in a second header rather than replacing it.
            String sToken = appFacade.getParentSessionToken();
            String impToken = appFacade.getImpersonatedSessionToken();

            httpRequest.setHeader("Content-Type", "application/json");
            httpRequest.setHeader("Accept", "application/json");
            httpRequest.setHeader("X-Client-Token", CLIENT_TOKEN);
            httpRequest.setHeader("X-Client-Platform", CLIENT_PLATFORM);
            httpRequest.setHeader("X-Client-Version", CLIENT_VERSION);
            httpRequest.setHeader("X-Session-Token", sToken);
            httpRequest.setHeader("User-Agent", ApiInterceptor.GetUserAgentInfo());

            if (impToken != null) {
                // Impersonate session has been set then add X-Session-Token-Imp header
                httpRequest.setHeader("X-Session-Token-Imp", impToken);
            }

            // When the current config asks for it, two mock headers are added: a secret from a
            // string resource and the configured API url.
            if (CustomAppConfigManager.Companion.currentConfig().getIncludeMockSecret()) {
                httpRequest.setHeader("X-Mock-Secret", MelbeliaApplication.getInstance().getContext().getString(R.string.mockSecretHeader));
                httpRequest.setHeader("X-Mock-Replace-Output", CustomAppConfigManager.Companion.currentConfig().getApiUrl());
            }
        }
    }

    /**
     * Each getter returns the body of the latest call to its request method, null before any call
     * or after one that read no body, except the two widget bodies that start as "".
     */
    public String getResponseLogin() {
        return responseLogin;
    }

    public String getResponseWidgetLogin() {
        return responseWidgetLogin;
    }

    public String getResponseWidgetData() {
        return responseWidgetData;
    }

    public String getResponseCallCenterAvaibility() {
        return responseCallCenterAvaibility;
    }

    public String getResponseMemberGetMember() {
        return responseMemberGetMember;
    }

    public String getResposeFAQCategories() {
        return responseFAQCategories;
    }

    public String getResposeFAQSearch() {
        return responseFAQSearch;
    }

    public String getResponseCustomerServiceEnquiryTopics() {
        return responseCustomerServiceEnquiryTopics;
    }

    public String getResponseFeedbackEligible() {
        return responseFeedbackEligible;
    }

    public String getResponsePaymentIssuers() {
        return responsePaymentIssuers;
    }

    public String getResponseInvoice() {
        return responseInvoice;
    }

    public String getPostpaidResponseInvoiceDetail() {
        return responsePostpaidInvoiceDetail;
    }

    /**
     * Holds the Base64 PDF body of requestInvoiceDetailPDF, whereas
     * getPostpaidResponseInvoiceDetail holds that of requestPostpaidInvoiceDetail.
     */
    public String getResponseInvoiceDetail() {
        return responseInvoiceDetail;
    }

    public String getResponseSubscriptionOptions() {
        return responseSubscriptionOptions;
    }

    public String getResponseSubscriptionContract() {
        return responseSubscriptionContract;
    }

    public String getResponseBuyTopup() {
        return responseBuyTopup;
    }

    /**
     * Filled by requestUsageOfTheDay for both a single day and a whole month.
     */
    public String getResponseUsageOfTheDay() {
        return responseUsageOfTheDay;
    }
}
