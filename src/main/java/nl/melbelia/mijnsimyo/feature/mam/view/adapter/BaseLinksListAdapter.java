package nl.melbelia.mijnsimyo.feature.mam.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.feature.mam.util.OnLinkItemClickListener;
import nl.melbelia.mijnsimyo.utils.apiclient.service.MAMService;

/**
 * Rows are links and group separators. Subclasses use view types 0 (accepted link), 1 (other link)
 * and 2 (separator).
 */
public abstract class BaseLinksListAdapter extends BaseAdapter {

    /**
     * A section break placed at index in the list, with an optional text shown above the next
     * group.
     */
    public static class GroupSeparator {
        private final int index;
        private final String text;

        public GroupSeparator(int index, String text) {
            this.index = index;
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    protected ArrayList dataSet;
    protected LayoutInflater inflater;
    private final Context context;
    private OnLinkItemClickListener listener;

    public BaseLinksListAdapter(Context context, ArrayList data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataSet = data != null ? data : new ArrayList();
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public void setData(ArrayList data) {
        dataSet = data != null ? data : new ArrayList();
        notifyDataSetChanged();
    }

    public void setOnLinkItemClickListener(OnLinkItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position < dataSet.size() ? dataSet.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        Object item = getItem(position);
        return item instanceof MAMService.LinkResult.Link ? ((MAMService.LinkResult.Link) item).getId() : -1 - position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Rounds the corners of the first and last link of each group, a group being the links between
     * separators.
     */
    protected int getItemBackground(int position) {
        boolean first = !(getItem(position - 1) instanceof MAMService.LinkResult.Link);
        boolean last = !(getItem(position + 1) instanceof MAMService.LinkResult.Link);
        if (first && last) return R.drawable.box_light_blue_rounded_all;
        if (first) return R.drawable.box_light_blue_rounded_top;
        if (last) return R.drawable.box_light_blue_rounded_bottom;
        return R.drawable.box_light_blue_rounded_mid;
    }

    /**
     * Passes a click on a row's view to the listener, with the link at that position.
     */
    protected void notifyListener(View view, int position) {
        Object item = getItem(position);
        if (listener != null && item instanceof MAMService.LinkResult.Link) {
            listener.onItemClick(view, (MAMService.LinkResult.Link) item, position);
        }
    }
}
