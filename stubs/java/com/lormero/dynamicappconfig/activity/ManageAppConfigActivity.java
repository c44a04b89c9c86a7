// Stand-in for com.lormero.dynamicappconfig.activity.ManageAppConfigActivity, written for this project
// from its callers (the maker's in-app config library is not available). A plain Activity built in code:
// it lists the configs of AppConfigStorage (tap selects one), the plugins (tap interacts, else edits) and
// the current config's values (read only).
package com.lormero.dynamicappconfig.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.lormero.dynamicappconfig.manager.AppConfigStorage;
import com.lormero.dynamicappconfig.model.AppConfigBaseModel;
import com.lormero.dynamicappconfig.plugin.AppConfigPlugin;
import java.lang.reflect.Field;

public class ManageAppConfigActivity extends Activity {
    private LinearLayout list;

    public static Intent newInstance(Context context) { return new Intent(context, ManageAppConfigActivity.class); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("App configuration");
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    @Override
    protected void onResume() {
        super.onResume();
        render();
    }

    private void render() {
        list.removeAllViews();
        AppConfigStorage storage = AppConfigStorage.instance;
        if (!storage.isInitialized()) {
            row("App configuration is not initialized", false);
            return;
        }
        row("Configurations", true);
        for (String name : storage.getConfigNames()) {
            boolean selected = name.equals(storage.getSelectedConfigName());
            row((selected ? "\u2713 " : "   ") + name, false).setOnClickListener(v -> {
                storage.selectConfig(name);
                render();
            });
        }
        if (!storage.getPlugins().isEmpty()) row("Plugins", true);
        for (AppConfigPlugin plugin : storage.getPlugins()) {
            String value = plugin.displayValue();
            row(plugin.displayName() + (value == null ? "" : ": " + value), false).setOnClickListener(v -> {
                if (plugin.canInteract()) plugin.interact(this);
                else if (plugin.canEdit()) plugin.edit(this);
                render();
            });
        }
        row("Current values", true);
        AppConfigBaseModel model = storage.getManager().getCurrentConfigInstance();
        try {
            for (Field f : model.configFields()) {
                String category = AppConfigBaseModel.categoryOf(f);
                row((category.isEmpty() ? "" : category + " / ") + f.getName() + (AppConfigBaseModel.isGlobal(f) ? " (global)" : "")
                        + " = " + f.get(model), false);
            }
        } catch (IllegalAccessException e) {
            row(e.toString(), false);
        }
    }

    private TextView row(String text, boolean header) {
        TextView view = new TextView(this);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, header ? pad * 2 : pad, pad, header ? pad / 2 : pad);
        view.setText(text);
        if (header) view.setTypeface(Typeface.DEFAULT_BOLD);
        list.addView(view);
        return view;
    }
}
