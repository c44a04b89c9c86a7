/*
 * Receives the boolean outcome of a storage read or write.
 */
package nl.melbelia.mijnsimyo.utils.storage;

public interface StoreOperationListener {
    void operationFinishedWithResult(final boolean result);
}
