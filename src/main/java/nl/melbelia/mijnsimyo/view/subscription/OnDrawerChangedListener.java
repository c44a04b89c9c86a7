/*
 * Callback with a single no-argument method signalling a drawer change.
 */
package nl.melbelia.mijnsimyo.view.subscription;

public interface OnDrawerChangedListener {

    void OnDrawerChanged();

}
