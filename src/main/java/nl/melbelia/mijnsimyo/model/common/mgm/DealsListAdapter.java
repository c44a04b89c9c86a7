/*
 * Shows DealEntry rows in a list, either all at once or page by page. setData either replaces the
 * contents or appends the next slice, which lastIndex tracks. getView draws each entry with
 * alternating stripes, the new member text, and a waiting or done status taken from the formatted
 * processed date.
 */
package nl.melbelia.mijnsimyo.model.common.mgm;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public class DealsListAdapter extends ArrayAdapter {

    private static final int layoutResourceId = R.layout.mgm_deal_item;

    /**
     * Start of the next slice to append; only paged calls advance it, by n each time, and nothing
     * here resets it.
     */
    private int lastIndex = 0;

    public DealsListAdapter(Context context, ArrayList<DealEntry> data) {
        super(context, layoutResourceId, data);
    }

    /**
     * With n equal to 0 the adapter is cleared and refilled and true is returned. Otherwise up to
     * n items from lastIndex are appended, and false means more remain. With 25 items and n of 10,
     * the calls add 0–9 and 10–19 (both false), then 20–24 (true); later calls add nothing and
     * return true.
     */
    public boolean setData(ArrayList<DealEntry> items, int n) {
        boolean allAdded = true;
        if (n == 0) {
            clear();
            addAll(items);
        } else {
            if (lastIndex < items.size()) {
                int startIndex = lastIndex;
                int endIndex = Math.min(startIndex + n, items.size());
                addAll(items.subList(startIndex, endIndex));
                lastIndex += n;
                if (endIndex < items.size()) {
                    allAdded = false;
                }
            }
        }
        return allAdded;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        //create a new view of my layout and inflate it in the row
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layoutResourceId, null);

            holder = new ViewHolder();

            holder.bgr = convertView.findViewById(R.id.bgr);
            holder.title = (CustomFontTextView) convertView.findViewById(R.id.title);
            holder.description = (CustomFontTextView) convertView.findViewById(R.id.description);
            holder.date = (CustomFontTextView) convertView.findViewById(R.id.date);
            // The defaults are captured once at inflation, so a recycled row can be put back into
            // the waiting look after it has shown a done entry.
            holder.defaultDescriptionColors = holder.description.getTextColors();
            holder.defaultDateText = holder.date.getText();

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The stripe view shows only on odd positions, giving alternating rows.
        holder.bgr.setVisibility(position % 2 == 0 ? View.GONE : View.VISIBLE);

        DealEntry dealEntry = (DealEntry) getItem(position);

        holder.title.setText(dealEntry.getNewMember());

        // Format processeddate
        String processedStr = Utils.formatStringDate(dealEntry.getProcessedDate(),
                "d MMMM yyyy", false);
        String orderStr = Utils.formatStringDate(dealEntry.getOrderDate(),
                "d MMM yyyy", false);

        // An empty formatted processed date marks the deal as waiting. Otherwise the status turns
        // green and shows that date, and the order date replaces the default date text.
        if (processedStr.isEmpty()) {
            holder.description.setTextColor(holder.defaultDescriptionColors);
            holder.description.setText(getContext().getString(R.string.mgm_status_waiting));
            holder.date.setText(holder.defaultDateText);
        } else {
            holder.description.setTextColor(getContext().getResources().getColor(R.color.light_green));
            holder.description.setText(getContext().getString(R.string.mgm_status_done) + " " + processedStr);
            holder.date.setText(orderStr);
        }

        return convertView;
    }

    private static class ViewHolder {
        View bgr;
        CustomFontTextView title;
        CustomFontTextView description;
        CustomFontTextView date;
        ColorStateList defaultDescriptionColors;
        CharSequence defaultDateText;
    }
}
