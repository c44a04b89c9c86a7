/*
 * Feeds an expandable list with invoices grouped by year. Each InvoiceListGroup becomes a header
 * that shows its year, and each InvoiceListChild under it becomes a row that shows the month, the
 * amount and a payment status. getChild and getChildrenCount read through the shared groups list.
 * getChildView picks the status from three checks in order: whether the invoice is outdated,
 * whether its total is negative, and then its ApiPaymentStatus. Ids are plain positions, and the
 * groups list is held by reference, not copied.
 */
package nl.melbelia.mijnsimyo.model.postpaid.invoice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public class InvoiceListAdapter extends BaseExpandableListAdapter {

    /** Cross in status text */
    private static final String CROSS_CHARACTER = "\u00D7";

    /** Check mark in status text */
    private static final String CHECK_MARK = "\u2713";

    private Context context;
    private ArrayList<InvoiceListGroup> groups;

    public InvoiceListAdapter(Context context, ArrayList<InvoiceListGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    public Object getChild(int groupPosition, int childPosition) {
        ArrayList<InvoiceListChild> chList = groups.get(groupPosition).getChildren();
        return chList.get(childPosition);
    }

    /**
     * Child and group ids are just their positions. Because hasStableIds returns true, the widget
     * treats a position as identity, so reordering the lists changes which item an id refers to.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @SuppressLint("InflateParams")
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        InvoiceListChild child = (InvoiceListChild) getChild(groupPosition, childPosition);
        LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is ignored, so the visibility,
        // weight, gravity and padding changes below never carry over from another row.
        convertView = infalInflater.inflate(R.layout.expandlist_child_item, null);

        View vArrow = convertView.findViewById(R.id.invoice_row_arrow);
        vArrow.setVisibility(View.VISIBLE);

        CustomFontTextView textview = (CustomFontTextView) convertView.findViewById(R.id.txtBillingMonth);

        String month = Utils.GetMonthName(context, child.getMonth());
        textview.setText(Utils.capitalizeFirstLetter(month));

        String strAmount = "";
        textview = (CustomFontTextView) convertView.findViewById(R.id.txtBillingAmount);
        // Concept invoices show an empty amount; every other invoice shows its formatted total.
        if(!child.isConcept()) {
            strAmount = Utils.formatFloat(child.getTotal());
        }
        textview.setText(strAmount);

        boolean bShowProcDate = false;
        textview = (CustomFontTextView) convertView.findViewById(R.id.txtInvoicesStatus);
        ApiPaymentStatus apiPaymentStatus = child.getApiPaymentStatus();
        String strStatus = "";
        // Outdated takes priority over every other case, then a negative total, then the payment
        // status, so an outdated credit invoice shows the download text. The arrow is made
        // INVISIBLE rather than GONE, so it keeps its space in the row.
        if (child.isOutdated()) {
            // hide arrow for outdated entries
            vArrow.setVisibility(View.INVISIBLE);

            textview.setTextColor(context.getResources().getColor(R.color.purple_sereneLavender));
            // underlined download text for outdated invoices
            strStatus = "<u>" + context.getString(R.string.invoices_download) + "</u>";
            // Html.fromHtml renders the underline markup, so the row shows underlined text instead
            // of the raw tags.
            textview.setText(Html.fromHtml(strStatus));
        }
        else if (child.getTotal() < 0) {
            // negative totals are shown as credit
            textview.setTextColor(context.getResources().getColor(R.color.forestGreen));
            // A total such as -5.00 lands here whatever its payment status, and is shown as a
            // check mark plus the credit text.
            strStatus = CHECK_MARK + " " + context.getString(R.string.invoices_credit);
            textview.setText(strStatus);
        }
        else {
            // The default branch covers every status not listed: Undefined, Overdue, the six
            // OverdueReminder values, NotPaid and PaymentPlan all show a cross plus the not-paid
            // text in crimson.
            switch (apiPaymentStatus) {
                case Paid: {
                    textview.setTextColor(context.getResources().getColor(R.color.forestGreen));
                    strStatus = CHECK_MARK + " " + context.getString(R.string.invoices_paid);
                    textview.setText(strStatus);
                    break;
                }
                case Pending: {
                    textview.setTextColor(context.getResources().getColor(R.color.deepCrimson));
                    strStatus = CROSS_CHARACTER + " " + context.getString(R.string.invoices_pending);
                    textview.setText(strStatus);
                    break;
                }
                case ToBeProcessed: {
                    // The two date cases set no text colour, so the layout's own colour applies.
                    // They also flag the row for the wider status layout below.
                    bShowProcDate = true;
                    String strDate = "";
                    try {
                        Calendar c = Utils.convertStringtoCalendar(child.getProcessDate());
                        // For a process date on day 5 this builds "5 " plus the short month name
                        // plus "."; the month passed is Calendar.MONTH, which counts from 0.
                        strDate = Integer.toString(c.get(Calendar.DAY_OF_MONTH)) + " "
                                + Utils.getShortMonthName(c.get(Calendar.MONTH)) + ".";
                    }
                    catch (ParseException exc) {
                        // On a parse failure strDate stays empty, so the "#" placeholder in the
                        // resource is replaced by nothing.
                        exc.printStackTrace();
                    }

                    strStatus = context.getString(R.string.invoices_not_processed);
                    // The string resource uses "#" as the date placeholder, and replace swaps
                    // every occurrence of it.
                    strStatus = strStatus.replace("#", strDate);
                    textview.setText(strStatus);
                    break;
                }
                case NotAvailable: {
                    bShowProcDate = true;
                    String strDate = "";
                    try {
                        // Same formatting as the ToBeProcessed case, but taken from the available
                        // date.
                        Calendar c = Utils.convertStringtoCalendar(child.getAvailableDate());
                        strDate = Integer.toString(c.get(Calendar.DAY_OF_MONTH)) + " "
                                + Utils.getShortMonthName(c.get(Calendar.MONTH)) + ".";
                    }
                    catch (ParseException error) {
                        error.printStackTrace();
                    }

                    strStatus = context.getString(R.string.invoices_not_available);
                    strStatus = strStatus.replace("#", strDate);
                    textview.setText(strStatus);
                    break;
                }
                default: {
                    textview.setTextColor(context.getResources().getColor(R.color.deepCrimson));
                    strStatus = CROSS_CHARACTER + " " + context.getString(R.string.invoices_not_paid);
                    textview.setText(strStatus);
                }
            }
        }

        // The date text needs room, so the amount is removed with GONE and the status takes weight
        // 3, left-aligned and without padding.
        if (bShowProcDate) {
            // hide amount and set wider status for it

            View vAmount = convertView.findViewById(R.id.txtBillingAmount);
            vAmount.setVisibility(View.GONE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)textview.getLayoutParams();
            params.weight = 3;
            textview.setLayoutParams(params);
            textview.setGravity(Gravity.LEFT);
            textview.setPadding(0, 0, 0, 0);
        }

        // The invoice number is stored as the row's tag, so code holding the row view can read
        // which invoice it shows.
        convertView.setTag(child.getInvoiceNumber());

        // if last row in expandable list is opened, set a 40dp bottom padding
        if (groupPosition == getGroupCount() - 1) {
            // Only the very last child of the last group gets the extra 40dp of bottom padding,
            // converted to pixels for the device density.
            if (childPosition == getChildrenCount(groupPosition) - 1) {
                convertView.setPadding(convertView.getPaddingLeft(), convertView.getPaddingTop(),
                        convertView.getPaddingRight(), Utils.convertDpToPixel(40.0F, context));
            }
        }

        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        ArrayList<InvoiceListChild> chList = groups.get(groupPosition).getChildren();
        return chList.size();
    }

    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public int getGroupCount() {
        // A null groups list counts as zero groups; getGroup, getChild and getChildrenCount index
        // into groups without this check.
        return groups != null ? groups.size() : 0;
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @SuppressLint("InflateParams")
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        InvoiceListGroup group = (InvoiceListGroup) getGroup(groupPosition);

        // Unlike child rows, group rows reuse convertView, since only the year text changes
        // between them.
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.expandlist_group_item, null);
        }

        CustomFontTextView textview = (CustomFontTextView) convertView.findViewById(R.id.txtBillingYear);
        // Concatenating with "" turns the int year into a String.
        textview.setText("" + group.getYear());

        return convertView;
    }

    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        // Every child row is selectable, outdated rows included.
        return true;
    }

}
