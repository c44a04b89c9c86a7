/*
 * Process-wide entry point to encrypted storage: a lazily created singleton that delegates to a
 * GoogleTinkSecuredStorage once init has run. Reads are synchronous, writes run in a
 * StorageWriteOperationTask keyed by the UserData alias, and remove runs on the calling thread.
 */
package nl.melbelia.mijnsimyo.utils.storage;

import android.content.Context;
import android.util.Log;

public final class SecuredStorage {

    private boolean initialized = false;
    private ISecuredStorage storageImpl;

    private SecuredStorage() {
    }



    public boolean isInitialized() {
        return initialized;
    }

    public String getUserStoreAlias(String userStoreName) {
        return storageImpl != null ? storageImpl.getUserStoreAlias(userStoreName) : null;
    }

    /**
     * The holder class loads only on the first getInstance call, which gives lazy, thread-safe
     * creation without locking.
     */
    private static class SingletonHolder {
        private static final SecuredStorage INSTANCE = new SecuredStorage();
    }

    public static SecuredStorage getInstance() {
        Log.d("SecuredStorage", "getInstance");
        return SecuredStorage.SingletonHolder.INSTANCE;
    }

    /**
     * Initialize storage for work
     */

    public void init(Context context) {
        Log.d("SecuredStorage", "init");

        // Each call builds a new implementation; its map and cipher are static, so earlier data
        // stays available.
        ISecuredStorage storage = new GoogleTinkSecuredStorage();
        storageImpl = storage;
        storage.init(context);

        initialized = true;
    }


    public ISecuredStorage getStorage() {
        return storageImpl;
    }

    /**
     * Get value by the key provided
     */
    public UserData readEncrypted(String key, StoreOperationListener listener) {
        UserData data = null;
        try {
            data = getStorage().readEncrypted(key);
            if (listener != null) {
                // The listener hears whether a value was found. Before init, getStorage() is null,
                // so the exception is caught, null is returned and the listener is not called.
                listener.operationFinishedWithResult(data != null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return data;
    }

    /**
     * Save key and its value in Asynchronous mode
     */
    public boolean writeEncrypted(final UserData userData, final StoreOperationListener listener) {
        boolean result = false;
        try {
            String alias = userData.getAlias();
            new StorageWriteOperationTask(getStorage(), alias, userData, listener).execute();
            // True only means the task was started; the listener receives the actual write result.
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public boolean remove(String key) {
        return getStorage().remove(key);
    }

}
