package nl.melbelia.mijnsimyo.model.postpaid.invoice;

import android.text.TextUtils;

/**
 * Enum to store the known possible values of the "apiPaymentStatus" JSON field
 * from invoice detail API response.
 */
public enum ApiPaymentStatus {

    Undefined,
    NotAvailable,
    ToBeProcessed,
    Pending,
    Overdue,
    OverdueReminder1,
    OverdueReminder2,
    OverdueReminder3,
    OverdueReminder4,
    OverdueReminder5,
    OverdueReminder6,
    Paid,
    NotPaid,
    PaymentPlan;

    /**
     * Parses the given string to the concrete Enum's member.
     * For a null or empty string, returns default {@link #Undefined}.
     * @param name A string that must be equal to one of the Enum's member names(Java style).
     * @return Matched member.
     */
    public static ApiPaymentStatus ParseFromString(String name) {
        if (!TextUtils.isEmpty(name)) {
            // valueOf is case-sensitive and throws IllegalArgumentException for any name not
            // declared here. Only null or empty input becomes Undefined.
            return ApiPaymentStatus.valueOf(name);
        }
        return Undefined;
    }
}
