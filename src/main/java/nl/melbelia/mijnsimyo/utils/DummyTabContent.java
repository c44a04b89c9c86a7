package nl.melbelia.mijnsimyo.utils;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Tab content for a TabHost whose tabs only switch fragments: every tab gets an empty view of no
 * size, the real content is placed elsewhere.
 */
public class DummyTabContent implements TabHost.TabContentFactory {

    private final Context context;

    public DummyTabContent(Context context) {
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        View view = new View(context);
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);
        return view;
    }
}
