/*
 * Callback taking a page name and a BaseFragment.ErrorType, also exposing the implementer's
 * Activity.
 */
package nl.melbelia.mijnsimyo.model.common.listeners;

import android.app.Activity;

import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;

public interface OnDataLoadedListener {
    Activity getActivity();
    public void onDataLoaded(String page, BaseFragment.ErrorType resultCode);
}
