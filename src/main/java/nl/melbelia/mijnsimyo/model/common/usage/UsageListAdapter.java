package nl.melbelia.mijnsimyo.model.common.usage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.hb.views.PinnedSectionListView;

import java.util.ArrayList;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

/**
 * Adapter for the usage and cost detail lists. The adapter's own item store holds at most the
 * placeholder for the tabs row. Data rows are read from the separate list field, and getCount is
 * computed from that list rather than from the store.
 */
public class UsageListAdapter extends ArrayAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    public final static int UNDEFINED_BUNDLE = 0;
    public final static int INSIDE_BUNDLE = 1;
    public final static int OUTSIDE_BUNDLE = 2;

    private static final int ITEM_STICKY_TAB_POS = 0;
    private static final int ITEM_DATA_ROW = 1;

    private Context context;
    private int layoutResourceId;
    private ArrayList list;
    int bundleUsageType;
    private boolean isCostDetailList;
    private OnUsageListTabClickListener tabClickListener;

    /**
     * Interface for listener on tab click events.
     */
    public interface OnUsageListTabClickListener {
        /**
         * Invoked when tab (inside or outside) is clicked.
         * @param whichTab 0 for the inside bundle tab, 1 for the outside bundle tab.
         * @param tabView View that represents the selected tab.
         * @param adapter Adapter this message handled from.
         */
        void onTabClick(int whichTab, View tabView, UsageListAdapter adapter);
    }

    /**
     * Creates a new adapter for usage list or cost detail list.
     * @param context Context.
     * @param layoutResourceId Resource id for the item layout
     *                         (cost detail and usage list item views are different).
     * @param data List of usage entries.
     * @param usageType Some list can contain tabs on listview. First tab is the sticky one.
     *                  It is pinned to top of list when need to scroll. Possible values:
     *                  {@link #UNDEFINED_BUNDLE}, {@link #INSIDE_BUNDLE}, {@link #OUTSIDE_BUNDLE}.
     */
    public UsageListAdapter(Context context, int layoutResourceId, ArrayList data, int usageType) {
        // No data goes to the superclass. Rows come from the list field, so the superclass store
        // only receives the tabs placeholder added in setData.
        super(context, layoutResourceId);
        this.bundleUsageType = usageType;
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        // Cost detail mode is chosen by layout id alone. Any other layout gets the usage list
        // formatting (time with seconds, value, duration label).
        this.isCostDetailList = layoutResourceId == R.layout.cost_detail_list_item;
        setData(data, usageType, true);
    }

    /**
     * Sets click listener to listen handle events from bundle tabs.
     * @param listener Listener object.
     */
    public void setOnTabClickListener(OnUsageListTabClickListener listener) {
        tabClickListener = listener;
    }

    /**
     * Gives new data to the adapter.
     * @param data Data list.
     * @param usageType Type of the given usage in data list.
     * @param bRemoveOldItems Whether to clear old items from list or not.
     */
    @SuppressWarnings("unchecked")
    public void setData(ArrayList data, int usageType, boolean bRemoveOldItems) {
        if (bRemoveOldItems) {
            clear();
        }
        // The caller's list is kept by reference, not copied. Later changes to it appear on the
        // next getView or getCount.
        this.list = data;
        // Changing the type here also adds or removes the tabs row at position 0 in getCount and
        // getView.
        this.bundleUsageType = usageType;
        // inside or outside bundle usage list; add tabs entry at the beginning
        if (usageType != UNDEFINED_BUNDLE) {
            // note: set just empty object to item, to make handle it in getView() to return tabs view
            add(new Object());
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        // Position 0 is the tabs row only when a bundle type is set. With UNDEFINED_BUNDLE,
        // position 0 is the first data row.
        if (bundleUsageType != UNDEFINED_BUNDLE && position == ITEM_STICKY_TAB_POS) {
            // return tabs view
            View tabsView;
            View btnInside, btnOutside;
            if (bundleUsageType == INSIDE_BUNDLE) {
                // for inside bundle usage
                tabsView = LayoutInflater.from(getContext()).inflate(R.layout.usage_inside_list_tabs, null, false);
                btnInside = tabsView.findViewById(R.id.btn_inside_bundle);
                btnOutside = tabsView.findViewById(R.id.btn_outside_bundle);
                btnInside.setSelected(true);
            }
            else {
                // for outside bundle usage
                tabsView = LayoutInflater.from(getContext()).inflate(R.layout.usage_outside_list_tabs, null, false);
                btnInside = tabsView.findViewById(R.id.btn_inside_bundle);
                btnOutside = tabsView.findViewById(R.id.btn_outside_bundle);
                // outside bundle is selected by default
                btnOutside.setSelected(true);
            }

            // Without a listener the tab buttons get no click handlers at all.
            if (tabClickListener != null) {
                // add bundle tab button listeners
                btnInside.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tab index passed on is 0 or 1. It is not the INSIDE_BUNDLE (1) or
                        // OUTSIDE_BUNDLE (2) constant.
                        tabClickListener.onTabClick(0, v, UsageListAdapter.this);
                    }
                });
                btnOutside.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tabClickListener.onTabClick(1, v, UsageListAdapter.this);
                    }
                });
            }

            // if outside bundle list is empty, display empty textview
            View vEmptyText = tabsView.findViewById(R.id.no_outside_bundle);
            // The empty text follows only the size of the data list, for either tab layout.
            int state = list.size() == 0 ? View.VISIBLE : View.GONE;
            vEmptyText.setVisibility(state);
            // hide list title text if no items to display
            if (state == View.VISIBLE) {
                tabsView.findViewById(R.id.list_title).setVisibility(View.GONE);
            }
            return tabsView;
        }
        else {
            // compute real list position in case if tabs item is in list
            if (bundleUsageType != UNDEFINED_BUNDLE) {
                // Shifts past the tabs row. For example, with tabs, adapter position 3 reads list
                // index 2.
                position--;
            }

            ViewHolder holder = null;
            // Positions outside the list return convertView unchanged.
            if (position >= 0 && position < list.size()) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(layoutResourceId, null);

                    holder = new ViewHolder();
                    holder.timeTextView = (CustomFontTextView) convertView.findViewById(R.id.timestamp);
                    holder.descTextView = (CustomFontTextView) convertView.findViewById(R.id.description);
                    holder.durationLabel = convertView.findViewById(R.id.durationLabel);
                    holder.valueTextView = (CustomFontTextView) convertView.findViewById(R.id.value);
                    holder.priceTextView = (CustomFontTextView) convertView.findViewById(R.id.price);

                    convertView.setTag(holder);
                }
                else {
                    // A recycled row keeps the visibility set for its previous item, which is why
                    // each branch below sets visibility explicitly.
                    holder = (ViewHolder) convertView.getTag();
                }

                UsageEntry item = (UsageEntry) list.get(position);

                if (isCostDetailList) {
                    holder.timeTextView.setText(Utils.formatStringDate(item.getDateTime(),
                            "dd MMMM yyyy, HH:mm", false));
                    // hide value and duration labels in cost detail list
                    holder.valueTextView.setVisibility(View.GONE);
                    // The duration label may be absent from a layout, so it is checked for null.
                    // The price view is treated the same way below.
                    if (holder.durationLabel != null) {
                        holder.durationLabel.setVisibility(View.GONE);
                    }
                }
                else {
                    holder.timeTextView.setText(Utils.formatStringDate(item.getDateTime(),
                            "HH:mm:ss", false));
                    if (holder.durationLabel != null) {
                        holder.durationLabel.setVisibility(View.VISIBLE);
                    }

                    // value
                    String value = Utils.formatUnitsToString(item.getValue(), item.getUnitType(), true);
                    holder.valueTextView.setVisibility(View.VISIBLE);
                    holder.valueTextView.setText(value);
                }

                // common set for description
                holder.descTextView.setText(item.getDescription());

                // price
                if (holder.priceTextView != null) {
                    // Inside bundle rows clear the price rather than skipping it, so a recycled
                    // row does not keep an older price.
                    if (bundleUsageType != INSIDE_BUNDLE) {
                        String price = Utils.formatFloat(item.getPrice());
                        holder.priceTextView.setText(price);
                    } else {
                        holder.priceTextView.setText("");
                    }
                }
            }
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // With tabs, the count is one higher than the data, e.g. 5 entries give 6 rows.
        int size = list.size();
        if (bundleUsageType != UNDEFINED_BUNDLE) {
            // increase size by one to make it as the 1st item for tabs
            ++size;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Returned type ids must stay within 0 to getViewTypeCount() - 1.
        return bundleUsageType != UNDEFINED_BUNDLE && position == ITEM_STICKY_TAB_POS
                ? ITEM_STICKY_TAB_POS : ITEM_DATA_ROW;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return (0 and 1).
        return 2;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // PinnedSectionListView pins only rows of this type, which is the tabs row.
        return viewType == ITEM_STICKY_TAB_POS;
    }

    /**
     * Caches view lookups per row. The duration and price views can be null for layouts that lack
     * them.
     */
    private static class ViewHolder {
        CustomFontTextView timeTextView;
        CustomFontTextView descTextView;
        View durationLabel;
        CustomFontTextView valueTextView;
        CustomFontTextView priceTextView;
    }
}
