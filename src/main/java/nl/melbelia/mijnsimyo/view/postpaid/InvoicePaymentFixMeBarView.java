/*
 * Turns an invoice's payment status into a coloured status bar. setDataModel stores the
 * InvoiceDetailDataModel and calls init, which picks a background, text colour, message and
 * highlighted part for the status and passes them to the inherited set method. Message strings
 * carry a {VALUE} placeholder, and the bold highlight text is substituted into the full message.
 * For some statuses a formatted day-and-month date is first substituted into the highlight.
 * Statuses without a case hide the bar, and a null model leaves it as it was.
 */
package nl.melbelia.mijnsimyo.view.postpaid;

import android.content.Context;
import android.util.AttributeSet;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.model.postpaid.invoice.ApiPaymentStatus;
import nl.melbelia.mijnsimyo.model.postpaid.invoice.InvoiceDetailDataModel;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.view.common.FixMeBarView;

public class InvoicePaymentFixMeBarView extends FixMeBarView {

    /**
     * Passed to setIcon for statuses that should show no icon; 0 is not a valid Android resource
     * id.
     */
    public static final int NO_ICON = 0;

    /**
     * Model from the last setDataModel call; init reads it, and while it is null nothing is shown
     * or changed.
     */
    protected InvoiceDetailDataModel mModel;

    public InvoicePaymentFixMeBarView(Context context) {
        super(context);
    }

    public InvoicePaymentFixMeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvoicePaymentFixMeBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InvoicePaymentFixMeBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setDataModel(InvoiceDetailDataModel dataModel) {
        this.mModel = dataModel;
        // Rebuilds the bar at once, so each new model replaces the previous status display.
        init();
    }

    protected void init() {
        // Visibility and content stay as they were, including a GONE from an earlier unknown
        // status.
        if (mModel == null) {
            return;
        }
        // Made visible before the switch so a bar hidden for an earlier status reappears; the
        // default branch hides it again.
        setVisibility(VISIBLE);

        // Default icon
        setIcon(R.drawable.exclamation);
        switch (mModel.getApiPaymentStatus()) {
            // NotAvailable falls through into ToBeProcessed. Both show the same message and differ
            // only in the date: the available date for NotAvailable, the process date otherwise.
            case NotAvailable:
                // Nieuwe rekening
            case ToBeProcessed:
                // Rekening in verwerking - status
                final String date = mModel.getApiPaymentStatus() == ApiPaymentStatus.NotAvailable ? getAvailableDate() :
                        getProcessedDate();
                // With a bold template such as "by {VALUE}" and a formatted date D, highlight
                // becomes "by D". That then replaces {VALUE} in the full message and is also
                // passed as the part to emphasise.
                String highlight = getContext().getText(R.string.overview_costs_status_current_month_bold).toString().replace("{VALUE}", date);
                set(R.drawable.bgr_rounded_frosty_grey, R.color.purple_midnightIndigo, getContext().getText(R.string
                        .overview_costs_status_current_month).toString().replace("{VALUE}", highlight), highlight);
                // Overrides the exclamation default set above, so these two statuses show no icon.
                setIcon(NO_ICON);
                break;
            case Paid:
                // Rekening betaald
                set(R.drawable.bgr_rounded_frosty_grey, R.color.purple_midnightIndigo, getContext().getText(R.string
                        .overview_costs_status_paid).toString(), null);
                // Paid swaps the default for the valid icon and passes a null highlight, since its
                // message has no placeholder.
                setIcon(R.drawable.icon_valid);
                break;
            // All three overdue levels share the first-reminder texts and the process date, and
            // they keep the default exclamation icon.
            case Overdue:
            case OverdueReminder1:
            case OverdueReminder2:
                // Rekening niet op tijd betaald
                highlight = getContext().getText(R.string.overview_costs_status_reminder_1_bold).toString().replace("{VALUE}", getProcessedDate());
                set(R.drawable.bgr_rounded_frosty_grey, R.color.purple_midnightIndigo, getContext().getText(R.string
                        .overview_costs_status_reminder_1).toString().replace("{VALUE}", highlight), highlight);
                break;
            // Same pattern as above with the reminder-3 strings, but on the low-urgency background
            // with white text.
            case OverdueReminder3:
                // Rekening niet op tijd betaald - third reminder (low urgency)
                highlight = getContext().getText(R.string.overview_costs_status_reminder_3_bold).toString().replace("{VALUE}", getProcessedDate());
                set(R.drawable.bgr_rounded_invoice_reminder_low, R.color.white, getContext().getText(R.string
                        .overview_costs_status_reminder_3).toString().replace("{VALUE}", highlight), highlight);
                break;
            // The bold text is used as is, without a date.
            case OverdueReminder4:
                // Rekening niet op tijd betaald - fourth reminder (low urgency)
                highlight = getContext().getText(R.string.overview_costs_status_reminder_4_bold).toString();
                set(R.drawable.bgr_rounded_invoice_reminder_low, R.color.white, getContext().getText(R.string
                        .overview_costs_status_reminder_4).toString().replace("{VALUE}", highlight), highlight);
                break;
            // Reuses the reminder-4 strings; only the medium-urgency background differs from
            // OverdueReminder4.
            case OverdueReminder5:
                // Rekening niet op tijd betaald - fifth reminder (medium urgency)
                highlight = getContext().getText(R.string.overview_costs_status_reminder_4_bold).toString();
                set(R.drawable.bgr_rounded_invoice_reminder_med, R.color.white, getContext().getText(R.string
                        .overview_costs_status_reminder_4).toString().replace("{VALUE}", highlight), highlight);
                break;
            // Own reminder-6 strings on the high-urgency background.
            case OverdueReminder6:
                // Rekening niet op tijd betaald - sixth reminder (high urgency)
                highlight = getContext().getText(R.string.overview_costs_status_reminder_6_bold).toString();
                set(R.drawable.bgr_rounded_invoice_reminder_high, R.color.white, getContext().getText(R.string
                        .overview_costs_status_reminder_6).toString().replace("{VALUE}", highlight), highlight);
                break;
            // The message gets no {VALUE} replacement; the fixed string is passed only as the part
            // to emphasise.
            case PaymentPlan:
                // Afbetaling
                highlight = "Mijn Melbelia";
                set(R.drawable.bgr_rounded_invoice_reminder_high, R.color.white, getContext().getText(R.string
                        .overview_costs_status_payment_plan).toString(), highlight);
                break;
            default:
                // Any status without its own case hides the bar entirely.
                setVisibility(GONE);
                break;
        }
    }

    /**
     * Formats the model's available date as day and month. Any exception is printed and yields an
     * empty string, so the message still renders without a date.
     */
    private String getAvailableDate() {
        String result = "";
        if (mModel != null) {
            try {
                result = Utils.formatDateToDayAndMonth(mModel.getAvailableDate());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Same as getAvailableDate but for the process date, which ToBeProcessed and every overdue
     * status use.
     */
    private String getProcessedDate() {
        String result = "";
        if (mModel != null) {
            try {
                result = Utils.formatDateToDayAndMonth(mModel.getProcessDate());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }
}
