/*
 * Holds payment-flow state: a redirect URL, a list of issuers each with a name and code, and a
 * success flag tied to one payment object id. setPaymentResult records the id and flag together,
 * and getPaymentResult answers only for that same id. The TAG constants are key strings kept
 * beside these fields.
 */
package nl.melbelia.mijnsimyo.model.common.payments;

import java.util.ArrayList;

public class PaymentModel {

    private String redirectUrl;
    private ArrayList<IssuerInfo> list;
    private String paymentObjectId;
    private boolean paymentResult;

    public ArrayList<IssuerInfo> getIssuersList() {
        return list;
    }

    public void setIssuersList(ArrayList<IssuerInfo> list) {
        this.list = list;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String url) {
        this.redirectUrl = url;
    }

    // The stored result only applies to the payment object it was set for
    public boolean getPaymentResult(String objectId) {
        // Null-safe id match; after setPaymentResult("a", true), asking for "a" gives true and "b"
        // gives false, and a stored null id matches only a null query.
        boolean sameObject = paymentObjectId == null ? objectId == null : paymentObjectId.equals(objectId);
        return sameObject ? paymentResult : false;
    }

    public void setPaymentResult(String objectId, boolean success) {
        this.paymentObjectId = objectId;
        this.paymentResult = success;
    }

    public static final String TAG = "PaymentModel";
    public static final String TAG_SUCCESS = "success";
    public static final String TAG_RESULT = "result";
    public static final String TAG_REDIRECT_URL = "redirectUrl";
    public static final String TAG_NAME = "name";
    public static final String TAG_CODE = "code";

    /**
     * Plain holder with public fields and no accessors.
     */
    public static class IssuerInfo {
        public String name;
        public String code;
    }

}
