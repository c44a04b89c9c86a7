// Stand-in for com.lormero.dynamicappconfig.plugin.AppConfigPlugin, written for this project from its
// callers (the maker's in-app config library is not available). An extra entry of the config screen:
// ManageAppConfigActivity lists displayName/displayValue and on tap calls interact (or edit).
package com.lormero.dynamicappconfig.plugin;

import android.app.Activity;

public interface AppConfigPlugin {
    String displayName();

    /** A value shown beside the name, or null for none. */
    String displayValue();

    boolean canInteract();

    void interact(Activity fromActivity);

    boolean canEdit();

    void edit(Activity fromActivity);
}
