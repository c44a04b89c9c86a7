package nl.melbelia.mijnsimyo.model.common.listeners;

import android.app.Activity;

/**
 * Callback taking a scroll direction, an alpha value and two ints l and t, plus an Activity
 * accessor.
 */
public interface OnScrollviewChangedListener {
    public void onDataChanged(boolean scrollingUp, float alpha, int l, int t);

    public Activity getActivity();
}
