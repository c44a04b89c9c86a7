/*
 * Turns a UsageDataModel into list rows for a PinnedSectionListView. setData adds a month header,
 * then one section per day and one item per usage entry, and drops entries that fail the filter's
 * date or type checks. It also sums all entry prices into the header's usage and top-up totals.
 * getView binds each row type to its layout. Section rows are pinned at the top while their day
 * scrolls by, and item rows expand to show their details. Binding the last row calls the
 * OnScrollListener.
 */
package nl.melbelia.mijnsimyo.controller.fragments.usage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.hb.views.PinnedSectionListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.model.common.usage.UsageDataModel;
import nl.melbelia.mijnsimyo.model.common.usage.UsageEntry;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

class PrepaidUsageListAdapter extends ArrayAdapter<PrepaidListItem>
        implements PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * Called whenever the last row is bound, so the owner can fetch more data and append it with
     * setData(..., false).
     */
    public interface OnScrollListener {
        void onReachScrollBottom(final PrepaidUsageListAdapter adapter);
    }

    private OnScrollListener scrollListener;
    private static final String SECRET_NUMBER_PATTERN = "XXXX";

    public PrepaidUsageListAdapter(Context context) {
        super(context, 0);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.scrollListener = onScrollListener;
    }

    /**
     * Adds a header for the month of data's start date, then the day sections and item rows. With
     * clear_data false, a new header and its rows are appended after the existing rows.
     */
    public void setData(UsageDataModel data, UsageListFilter filter, boolean clear_data) {

        int usage_list_size = data.getUsageList().size();

        if (clear_data) {
            clear();
        }

        Date start = Utils.convertStringToDate(data.getStartDate());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);

        // Example title: the header label, the long month name and the year, all taken from the
        // start date.
        String headerTitle = String.format("%s %s %d",
                getContext().getString(R.string.usage_prepaid_header_title),
                Utils.getLongMonthName(calendar.get(Calendar.MONTH)),
                calendar.get(Calendar.YEAR));
        PrepaidListItem header = new PrepaidListItem(PrepaidListItem.HEADER, headerTitle,0,0);
        add(header);

        final SimpleDateFormat sectionFormatter = new SimpleDateFormat("EEEE d MMMM",
                new Locale("nl","NL"));
        final SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm",
                new Locale("nl","NL"));

        // -1 never equals a real day of the month, so the first entry always opens a section.
        int currDayOfMonth = -1;
        int countOfItemsOwnedBySection = 0;
        float usageTotals = 0;
        float topUpTotals = 0;
        // The section of the day being filled; it is removed again when none of its entries pass.
        PrepaidListItem section = null;

        for (int i = 0; i < usage_list_size; i++) {

            UsageEntry entry = data.getUsageList().get(i);
            if (entry != null) {
                Date date = Utils.convertStringToDate(entry.getDateTime());
                calendar.setTime(date);
                int entryDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                // Entries are grouped by runs with the same day of the month. A new section starts
                // whenever this value changes from the previous entry.
                if (currDayOfMonth != entryDayOfMonth) {
                    // The previous day's section is dropped if none of its entries passed the type
                    // check.
                    if (section != null && countOfItemsOwnedBySection == 0) {
                        remove(section);
                    }
                    // insert section if no section exists for entry's day, so first insert
                    // a temporary section before the first entry of the day. If the entry
                    // does not belong to the section, it is deleted again
                    if (checkFilterDate(calendar, filter)) {
                        final String sectionTitle = Utils.capitalizeFirstLetter(sectionFormatter.format(date));
                        section = new PrepaidListItem(PrepaidListItem.SECTION, sectionTitle);
                        add(section);
                    } else {
                        // A day outside the date range gets no section, and every later entry of
                        // that day is skipped. The date is only checked for the day's first entry.
                        section = null;
                    }

                    currDayOfMonth = entryDayOfMonth;
                    countOfItemsOwnedBySection = 0;
                }

                // An entry needs an open section and must pass the type check. Its detail text is
                // the long description plus a duration or count suffix.
                if (section != null && checkFilterType(entry, filter)) {
                    PrepaidListItem item = new PrepaidListItem(
                            PrepaidListItem.ITEM,
                            timeFormatter.format(date),
                            parseEntryTitle(entry),
                            entry.getDescriptionLong() + getDurationOrCount(entry),
                            entry.getPrice(),
                            entry.getUsageType());
                    add(item);

                    countOfItemsOwnedBySection++;
                }

                // The totals count every non-null entry, including filtered ones. For example,
                // prices 2.5, 1.0 and -10 give usage 3.5 and top-up -10, and the header shows 3.5
                // and 10.
                if (entry.getPrice() < 0) {
                    topUpTotals += entry.getPrice();
                } else {
                    usageTotals += entry.getPrice();
                }
            }
        }

        // The last day's section gets the same empty check once the loop ends.
        if (section != null && countOfItemsOwnedBySection == 0) {
            remove(section);
        }

        header.price = Math.abs(usageTotals);
        header.topUp = Math.abs(topUpTotals);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PrepaidListItem item = getItem(position);
        int layoutRes;
        // The layout is only chosen when inflating. A recycled view matches its row's type because
        // the ListView reuses views per getItemViewType.
        if (convertView == null) {
            if (item.type == PrepaidListItem.HEADER) {
                layoutRes = R.layout.usage_prepaid_list_header;
            } else {
                layoutRes = R.layout.usage_prepaid_list_row;
            }
            convertView = LayoutInflater.from(getContext()).inflate(layoutRes, null,
                    false);
        }

        switch (item.type) {
            case PrepaidListItem.ITEM:
                Utils.setTextViewText(convertView, R.id.time, item.time);

                // The sign is flipped for display. A usage price of 2.5 shows -2.5 with the
                // subtract icon, a top-up of -10 shows 10 with the increase icon, and 0 shows no
                // direction icon.
                Utils.setTextViewText(convertView, R.id.price, Utils.formatFloat(
                        item.price * -1));

                ImageView icon = convertView.findViewById(R.id.icon_1);
                icon.setImageResource(getIconResourceFromType(item.iconResId));

                ImageView directionIcon = convertView.findViewById(R.id.icon_2);
                if (item.price != 0) {
                    directionIcon.setImageResource(item.price > 0 ? R.drawable.prepaid_substract_image : R.drawable.prepaid_increase_image);
                } else {
                    directionIcon.setImageDrawable(null);
                }

                Utils.setTextViewText(convertView, R.id.description,
                        item.title);

                final CustomFontTextView detailView = convertView.findViewById(R.id.detail);
                detailView.setText(item.detail);
                // Each bind starts collapsed with the arrow reset, so a recycled row does not keep
                // an earlier row's expanded state.
                detailView.setVisibility(View.GONE);

                final View arrowView = convertView.findViewById(R.id.icon_arrow);
                arrowView.setRotation(0);

                // A tap toggles the detail text and flips the arrow 180 degrees.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        detailView.getHeight();
                        if (detailView.getVisibility() == View.VISIBLE) {
                            detailView.setVisibility(View.GONE);
                            arrowView.setRotation(0);
                        } else {
                            detailView.setVisibility(View.VISIBLE);
                            arrowView.setRotation(180);
                        }
                    }
                });

                break;

            case PrepaidListItem.HEADER:
                Utils.setTextViewText(convertView, R.id.title, item.title);
                Utils.setTextViewText(convertView, R.id.value_usage, "- " + Utils.formatFloat(item.price));
                Utils.setTextViewText(convertView, R.id.value_topups, Utils.formatFloat(item.topUp));
                break;

            case PrepaidListItem.SECTION:
                Utils.setTextViewText(convertView, R.id.header, item.title);
                // hide chevron, we cannot collapse a date section
                View chevron = convertView.findViewById(R.id.icon_arrow);
                // INVISIBLE keeps the chevron's space, so section titles line up with item rows.
                chevron.setVisibility(View.INVISIBLE);
                convertView.setBackgroundColor(parent.getResources().getColor(R.color.neutrals_frostyGrey));
                break;
        }

        // This fires on every bind of the last position, including scrolling back to it, so the
        // listener may be called more than once.
        if (scrollListener != null && reachedEndOfList(position)) {
            scrollListener.onReachScrollBottom(this);
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return PrepaidListItem.TYPES_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // A row's type doubles as its view type, which is always below TYPES_COUNT.
        return getItem(position).type;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only day section rows stay pinned at the top while their entries scroll.
        return viewType == PrepaidListItem.SECTION;
    }

    /* header rows are not selectable */
    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != PrepaidListItem.HEADER;
    }

    private boolean reachedEndOfList(int position) {
        return position == getCount() - 1;
    }

    /**
     * A null filter lets everything pass. Usage types 1 to 7 each need their option bit, and other
     * types always pass. For example, a data entry (type 3) with options 0xFB, bit 0x04 cleared,
     * returns false.
     */
    private boolean checkFilterType(UsageEntry entry, UsageListFilter filter) {
        if (filter == null) {
            return true;
        }

        int usageType = entry.getUsageType();
        int filterFlags = filter.getOptions();

        if (usageType == 1 || usageType == 2) {
            // check if calling should be filtered
            if ((filterFlags & 0x01) == 0) {
                return false;
            }
        }

        if (usageType == 3) {
            // check if data should be filtered
            if ((filterFlags & 0x04) == 0) {
                return false;
            }
        }

        if (usageType == 4) {
            // check if sms should be filtered
            if ((filterFlags & 0x02) == 0) {
                return false;
            }
        }

        if (usageType == 7) {
            // check if onetime bundle should be filtered
            if ((filterFlags & 0x08) == 0) {
                return false;
            }
        }

        if (usageType == 5) {
            // check if top up should be filtered
            if ((filterFlags & 0x10) == 0) {
                return false;
            }
        }

        if (usageType == 6) {
            // check if other should be filtered
            if ((filterFlags & 0x20) == 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * A date passes when it lies from the start date's midnight up to the day after the end date.
     * A null filter passes, and a parse error is logged and also passes.
     */
    private boolean checkFilterDate(Calendar date, UsageListFilter filter) {
        if (filter == null) {
            return true;
        }

        final String first_date = filter.getStartDate();
        final String last_date = filter.getEndDate();
        try {
            Calendar calFirstDate = Calendar.getInstance();
            calFirstDate.setTime(UsageListFilter.getFormatter().parse(first_date));
            Calendar calLastDate = Calendar.getInstance();
            calLastDate.setTime(UsageListFilter.getFormatter().parse(last_date));
            // The end date counts as a whole day, so entries up to its midnight pass.
            calLastDate.add(Calendar.DAY_OF_MONTH, 1);

            // For example, an end date D becomes the midnight that starts the next day, so an
            // entry at 23:59 on D passes and one at 0:00 the next day does not.
            if (date.before(calFirstDate) || !date.before(calLastDate)) {
                return false;
            }

        } catch (ParseException pex) {
            pex.printStackTrace();
        }
        return true;
    }

    /**
     * Builds the suffix for the detail line, for example ". <count label> 3 sms". Calls give
     * seconds, data gives MB, and other types give an empty string.
     */
    private String getDurationOrCount(UsageEntry entry) {

        if (entry == null) {
            return "";
        }

        switch (entry.getUsageType()) {

            case 4: { // sms
                String count = Utils.formatUnitsToString(entry.getValue(), UsageEntry.Units.UNITS, false);
                return ". " + getContext().getString(R.string.overview_prepaid_count) + " "
                        + count + " sms";
            }

            case 3: { // data
                String count = Utils.formatUnitsToString(entry.getValue(), UsageEntry.Units.BYTES, false);
                return ". " + getContext().getString(R.string.overview_prepaid_count) + " "
                        + count + " MB";
            }

            case 2: // outgoing call
            case 1: { // incoming call
                String duration = Utils.formatUnitsToString(entry.getValue(), UsageEntry.Units.SECONDS, false);
                return ". " + getContext().getString(R.string.overview_prepaid_duration) + " "
                        + duration + " sec";
            }
        }
        return "";
    }

    public String parseEntryTitle(UsageEntry entry) {

        if (entry == null) {
            return "";
        }

        switch (entry.getUsageType()) {

            case 1: // incoming call
            case 2: { // outgoing call
                String number = entry.getDescription();
                String res = Utils.parsePhoneNumber(number);

                // Add secret pattern if enabled
                boolean isSecretNumber = number.contains(SECRET_NUMBER_PATTERN);
                if (isSecretNumber) {
                    res += SECRET_NUMBER_PATTERN;
                }

                return res;
            }
            case 3: // data
                return getContext().getString(R.string.overview_prepaid_internet);

            case 4: // sms
                return getContext().getString(R.string.overview_prepaid_sms);

            case 7: // onetime bundle
            case 6: // other
            case 5: // top up
                // Bundle, other and top-up entries use their own description, with the first
                // letter capitalized.
                return Utils.capitalizeFirstLetter(entry.getDescription());
        }
        return "";
    }

    /**
     * Maps a usage type to its row icon. Unknown types give 0.
     */
    public int getIconResourceFromType(int type) {

        switch (type) {
            case 1: // incoming call
                return R.drawable.prepaid_incoming_call;
            case 2: // outgoing call
                return R.drawable.prepaid_outgoing_call;
            case 3: // data
                return R.drawable.prepaid_globe;
            case 4: // sms
                return R.drawable.prepaid_sms;
            case 7: // onetime bundle
            case 6: // other
            case 5: // top up
                return R.drawable.prepaid_euro;
        }

        return 0;
    }

}
