package nl.melbelia.mijnsimyo.utils.storage;

import android.os.AsyncTask;

/**
 * Asynchronous task for saving key and its value to the storage
 */

public class StorageWriteOperationTask extends AsyncTask<Void, Void, Boolean> {
    private ISecuredStorage executor;
    /**
     * The key under which data is stored, taken from the UserData alias.
     */
    private String url;
    private UserData data;
    private StoreOperationListener listener;

    public StorageWriteOperationTask(ISecuredStorage executor, String url, UserData data, StoreOperationListener listener) {
        this.executor = executor;
        this.url = url;
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Runs on a background thread, so the storage write blocks neither the caller nor the UI.
        return executor.writeEncrypted(this.url, data);
    }

    @Override
    protected void onPostExecute(final Boolean success) {
        if (listener != null) {
            // Called on the main thread, so the listener may update the UI.
            listener.operationFinishedWithResult(success);
        }

    }
}
