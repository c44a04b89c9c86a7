/*
 * Single-method callback, initializeView, with no arguments or result.
 */
package nl.melbelia.mijnsimyo.model.common.listeners;

public interface OnFragmentOrientationChange {
    void initializeView();
}
