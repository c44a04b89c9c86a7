/*
 * Runs ISecuredStorage.writeEncrypted on a background thread and reports its boolean result to the
 * listener on the main thread through onPostExecute.
 */
package nl.melbelia.mijnsimyo.utils.storage;

import android.os.AsyncTask;

/**
 * Asynchronous task for saving key and its value to the storage
 */

public class StorageWriteOperationTask extends AsyncTask<Void, Void, Boolean> {
    private ISecuredStorage storage;
    private String key;
    private UserData data;
    private StoreOperationListener listener;

    public StorageWriteOperationTask(ISecuredStorage storage, String key, UserData data, StoreOperationListener listener) {
        this.storage = storage;
        this.key = key;
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // The storage call and its disk write happen here, off the main thread.
        return storage.writeEncrypted(this.key, data);
    }

    @Override
    protected void onPostExecute(final Boolean success) {
        // With a null listener the write still happens, but nobody hears the result.
        if (listener != null) {
            listener.operationFinishedWithResult(success);
        }

    }
}
