// Stand-in for com.lormero.dynamicappconfig.manager.AppConfigStorage, written for this project from its
// callers (the maker's in-app config library is not available). Singleton `instance` holding the app's
// config list: the model's defaults (named by its "name" field) plus the configs of a JSON data file the app
// ships (res/raw), each one = defaults overlaid with its JSON values. Selecting a config stores its name in
// SharedPreferences, applies its values to the manager's current model and calls every ChangedConfigListener.
package com.lormero.dynamicappconfig.manager;

import android.content.Context;
import android.content.SharedPreferences;
import com.lormero.dynamicappconfig.model.AppConfigBaseModel;
import com.lormero.dynamicappconfig.plugin.AppConfigPlugin;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppConfigStorage {
    public static final AppConfigStorage instance = new AppConfigStorage();

    public static final String PREFERENCES_NAME = "dynamic_app_config";
    public static final String KEY_SELECTED_CONFIG = "selected_config";
    /** A JVM system property that, when set at init, selects that config (e.g. -Ddynamicappconfig.select=Local). */
    public static final String PROPERTY_SELECT = "dynamicappconfig.select";

    public interface ChangedConfigListener {
        void onChangedConfig();
    }

    private Context context;
    private AppConfigBaseManager manager;
    private final Map<String, Map<String, Object>> configs = new LinkedHashMap<>();
    private String selectedConfigName;
    private final List<ChangedConfigListener> listeners = new CopyOnWriteArrayList<>();
    private final List<AppConfigPlugin> plugins = new CopyOnWriteArrayList<>();

    public boolean isInitialized() { return manager != null; }

    public void init(Context context, int rawConfigResId, AppConfigBaseManager manager) { init(context, rawConfigResId, manager, null); }

    /** Loads the config list from the raw resource (see initWithJson) and applies the stored selection. */
    public void init(Context context, int rawConfigResId, AppConfigBaseManager manager, List<? extends AppConfigPlugin> plugins) {
        try (InputStream in = context.getResources().openRawResource(rawConfigResId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            initWithJson(context, out.toString(StandardCharsets.UTF_8.name()), manager, plugins);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read app config list", e);
        }
    }

    /**
     * json is {"configs": [{"name": "...", field: value, ...}, ...]} or just the array. The selection is the
     * system property PROPERTY_SELECT, else the stored one, else the first config (the model's defaults).
     * Listeners are not called here.
     */
    public synchronized void initWithJson(Context context, String json, AppConfigBaseManager manager, List<? extends AppConfigPlugin> plugins) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.manager = manager;
        configs.clear();
        Map<String, Object> defaults = manager.getBaseModelInstance().configValues();
        Object defaultName = defaults.get("name");
        configs.put(defaultName == null ? "Default" : defaultName.toString(), defaults);
        try {
            String trimmed = json.trim();
            JSONArray list = trimmed.startsWith("[") ? new JSONArray(trimmed) : new JSONObject(trimmed).getJSONArray("configs");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                Map<String, Object> values = new LinkedHashMap<>(defaults);
                for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, item.get(key));
                }
                configs.put(item.getString("name"), values);
            }
        } catch (JSONException e) {
            throw new IllegalStateException("Invalid app config list", e);
        }
        if (plugins != null) { this.plugins.clear(); this.plugins.addAll(plugins); }
        String wanted = System.getProperty(PROPERTY_SELECT);
        if (wanted == null || !configs.containsKey(wanted)) wanted = preferences().getString(KEY_SELECTED_CONFIG, null);
        if (wanted == null || !configs.containsKey(wanted)) wanted = configs.keySet().iterator().next();
        apply(wanted);
    }

    public void addChangedConfigListener(ChangedConfigListener listener) { if (!listeners.contains(listener)) listeners.add(listener); }

    public void removeChangedConfigListener(ChangedConfigListener listener) { listeners.remove(listener); }

    public void addPlugin(AppConfigPlugin plugin) { plugins.add(plugin); }

    public List<AppConfigPlugin> getPlugins() { return new ArrayList<>(plugins); }

    public AppConfigBaseManager getManager() { return manager; }

    /** Config names in list order; the first is the model's defaults. */
    public synchronized List<String> getConfigNames() { return new ArrayList<>(configs.keySet()); }

    /** The values of a config (field name to value as loaded), or null for an unknown name. */
    public synchronized Map<String, Object> getConfigValues(String name) {
        Map<String, Object> values = configs.get(name);
        return values == null ? null : new LinkedHashMap<>(values);
    }

    public synchronized String getSelectedConfigName() { return selectedConfigName; }

    /**
     * Selects a config by name: stores the choice, applies its values to the current model and calls every
     * listener (on the calling thread). Returns false (and changes nothing) if not initialized or unknown.
     */
    public boolean selectConfig(String name) {
        synchronized (this) {
            if (!isInitialized() || !configs.containsKey(name)) return false;
            preferences().edit().putString(KEY_SELECTED_CONFIG, name).commit();
            apply(name);
        }
        for (ChangedConfigListener listener : listeners) listener.onChangedConfig();
        return true;
    }

    private void apply(String name) {
        AppConfigBaseModel model = manager.getCurrentConfigInstance();
        model.applyConfigValues(configs.get(name));
        selectedConfigName = name;
    }

    private SharedPreferences preferences() { return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE); }
}
