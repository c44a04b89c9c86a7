/*
 * Holds the signed-in account's state in memory: phone number, password, session token, names,
 * login status code, prepaid flag, rate plan, contract and eSIM details, subscription duration, a
 * retry counter and a sessions-service profile. Every member is a plain field with a getter and
 * setter, and no method validates or derives anything, so callers keep the values consistent. The
 * public constants name a SharedPreferences file and key strings that other classes use with it,
 * for example OverviewPostpaidDataModel reading its prepaid flag from DATA_FILE.
 */
package nl.melbelia.mijnsimyo.model.common;

import nl.melbelia.mijnsimyo.feature.esim.model.ContractStatus;
import nl.melbelia.mijnsimyo.utils.apiclient.service.SessionsService;

public class LoginDataModel {

    /**
     * These String fields start as empty strings, so their getters return non-null until a setter
     * is given null; ratePlan, esimCode and portDateConfirmed have no initializer and start null.
     */
    private String phoneNumber = "";
    private String password = "";
    private String firstName = "";
    private String lastName = "";
    private String sessionToken = "";
    /**
     * Defaults to 0 until setStatusCodeLogin is called.
     */
    private int statusCodeLogin;
    /**
     * Starts false and changes only through setInitialized; no other method here sets it.
     */
    private boolean initialized = false;
    private boolean isPrepaid;
    private String ratePlan;
    private String clientNumber = "";
    /**
     * The only boolean that defaults to true; the others start false.
     */
    private boolean feedbackEligible = true;
    private boolean contractAccepted;
    private ContractStatus contractStatus;
    private String esimCode;
    private String portDateConfirmed;
    private SubscriptionDurationType subscriptionDurationType;
    /**
     * Defaults to 0 until setRemainingNumberOfTries is called.
     */
    private int remainingNumberOfTries;

    /**
     * Name of the private SharedPreferences file; OverviewPostpaidDataModel opens it to read and
     * write a PREPAID entry.
     */
    public final static String DATA_FILE = "user_data";
    public static final String PHONE_NUMBER = "PHONE_NUMBER";
    public static final String PASSWORD = "PASSWORD";
    public static final String SESSION_TOKEN = "SESSION_TOKEN";
    /**
     * Boxed, so it stays null until seIsEsim is called; unboxing getIsEsim() into a boolean before
     * then throws NullPointerException.
     */
    private Boolean isEsim;

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setPhoneNumber(String phone) {
        phoneNumber = phone;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public int getStatusCodeLogin() {
        return statusCodeLogin;
    }

    public void setStatusCodeLogin(int statusCodeLogin) {
        this.statusCodeLogin = statusCodeLogin;
    }

    public boolean isPrepaid() {
        return isPrepaid;
    }

    /**
     * Stores the flag only in this object; OverviewPostpaidDataModel keeps a separate prepaid flag
     * in SharedPreferences, and this setter does not update it.
     */
    public void setPrepaid(boolean prepaid) {
        this.isPrepaid = prepaid;
    }

    public String getRatePlan() {
        return ratePlan;
    }

    public void setRatePlan(String ratePlan) {
        this.ratePlan = ratePlan;
    }

    public String getClientNumber() { return clientNumber; }

    public void setClientNumber(String clientNumber) { this.clientNumber = clientNumber; }

    public boolean isFeedbackEligible() { return feedbackEligible; }

    public void setFeedbackEligible(boolean isFeedbackEligible) { this.feedbackEligible = isFeedbackEligible; }

    public boolean isContractAccepted()  { return contractAccepted; }

    public void setContractAccepted(boolean contractAccepted) { this.contractAccepted = contractAccepted; }

    public ContractStatus getContractStatus() { return contractStatus; }

    public void setContractStatus(ContractStatus contractStatus) { this.contractStatus = contractStatus; }

    public String getEsimCode() {
        return esimCode;
    }

    public void setEsimCode(String esimCode) {
        this.esimCode = esimCode;
    }

    public String getPortDateConfirmed() {
        return portDateConfirmed;
    }

    public void setPortDateConfirmed(String portDateConfirmed) {
        this.portDateConfirmed = portDateConfirmed;
    }

    public Boolean getIsEsim() {
        return isEsim;
    }

    /**
     * Setter for getIsEsim under this exact name; it accepts null.
     */
    public void seIsEsim(Boolean isEsim) {
        this.isEsim = isEsim;
    }

    public SubscriptionDurationType getSubscriptionDurationType() {
        return subscriptionDurationType;
    }

    public void setSubscriptionDurationType(SubscriptionDurationType subscriptionDurationType) {
        this.subscriptionDurationType = subscriptionDurationType;
    }

    public int getRemainingNumberOfTries() {
        return remainingNumberOfTries;
    }

    public void setRemainingNumberOfTries(int remainingNumberOfTries) {
        this.remainingNumberOfTries = remainingNumberOfTries;
    }

    /**
     * Null until setProfile is called.
     */
    private SessionsService.Profile profile;

    public SessionsService.Profile getProfile() {
        return profile;
    }

    public void setProfile(SessionsService.Profile profile) {
        this.profile = profile;
    }
}
