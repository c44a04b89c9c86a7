package nl.melbelia.mijnsimyo.controller.dialogs;

public class PopUpScreenUIDs {

    /**
     * Pin code PopUps
     */

    // If client wants to change pin code to an unsupported sequence
    public static final String USER_PIN_CODE_UNSUPPORTED_SEQUENCE   = "pincode_unsupported_sequence";
    // If client changed pin code successfully
    public static final String USER_PIN_CODE_CHANGED                = "settings_change_pincode_confirmation";

    /**
     * Billing PopUps
     */
    public static final String INVOICE_PAID_SUCCESS                 = "invoice_paid_success";
    /**
     * The value says fail while the name says error, so code matching on the string must use the
     * value.
     */
    public static final String INVOICE_PAID_ERROR                   = "invoice_paid_fail";

    public static final String PRE_TO_POST_MIGRATION_SUCCESS = "prepaid_subscription_success";
}
