/*
 * Feeds a list view with rows from a caller-owned list that may mix SubCategory and Item objects,
 * showing one title per row. getView recycles rows through a ViewHolder and writes the title. It
 * hides the divider on the last row and picks a rounded background from the row's place in the
 * list and from hasHeader, which callers set through setHasHeader. getCount and getItem read the
 * list the constructor stored, not ArrayAdapter's own storage.
 */
package nl.melbelia.mijnsimyo.model.common.customer_service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public class FAQListAdapter extends ArrayAdapter {
    private Context context;
    private int layoutResourceId;
    private ArrayList list;
    /**
     * When true, no row gets top corners: the first row is drawn mid-shaped, or bottom-rounded
     * only when it is the single row.
     */
    private boolean hasHeader = false;

    public FAQListAdapter(Context context, int layoutResourceId, ArrayList data) {
        // No data goes to the superclass, so ArrayAdapter's internal list stays empty, and the
        // count and items come from the overrides below.
        super(context, layoutResourceId);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.list = data;
    }

    public ArrayList getListData() {
        return list;
    }

    public boolean hasHeader() {
        return hasHeader;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        //create a new view of my layout and inflate it in the row
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(layoutResourceId, null);

            holder = new ViewHolder();

            holder.title = (CustomFontTextView) convertView.findViewById(R.id.title);
            holder.dividerView = convertView.findViewById(R.id.space_line);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int size = list.size();
        // Runs at most once because of the break. A SubCategory supplies its name and an Item its
        // title, while any other type, or a position at or past the end, leaves the old text in
        // place.
        for (; position < size; ) {
            Object data = list.get(position);
            if (data instanceof CustomerServiceDataModel.SubCategory) {
                CustomerServiceDataModel.SubCategory item = (CustomerServiceDataModel.SubCategory) data;
                holder.title.setText(item.getName());
            } else if (data instanceof CustomerServiceDataModel.Item) {
                CustomerServiceDataModel.Item item = (CustomerServiceDataModel.Item) data;
                holder.title.setText(item.getTitle());
            }
            break;
        }

        if (position == size - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        // Round Corners
        if (getCount() == 1) {
            // A single row gets all corners rounded when hasHeader is false, and only its bottom
            // rounded when a header is present.
            int resource = R.drawable.box_light_blue_rounded_bottom;
            if (!hasHeader) {
                resource = R.drawable.box_light_blue_rounded_all;
            }
            Utils.setViewBackground(holder.title, context, resource);
        } else {
            // With several rows and no header, three rows map to top, mid and bottom; with a
            // header the first row becomes mid instead of top.
            if (position == 0) {
                int resource = R.drawable.box_light_blue_rounded_mid;
                if (!hasHeader) {
                    resource = R.drawable.box_light_blue_rounded_top;
                }
                Utils.setViewBackground(holder.title, context, resource);
            } else if (position == getCount() - 1) {
                Utils.setViewBackground(holder.title, context, R.drawable.box_light_blue_rounded_bottom);
            } else {
                Utils.setViewBackground(holder.title, context, R.drawable.box_light_blue_rounded_mid);
            }
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        Object mObject = null;
        // Positions at or past the end yield null rather than an index error.
        if (position < list.size()) {
            mObject = list.get(position);
        }
        return mObject;
    }

    private static class ViewHolder {
        CustomFontTextView title;
        View dividerView;
    }
}
