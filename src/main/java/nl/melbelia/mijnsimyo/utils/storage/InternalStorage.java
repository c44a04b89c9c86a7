package nl.melbelia.mijnsimyo.utils.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Class for solution of problems with saving files in Internal Storage
 */

public final class InternalStorage {

    private static final String TAG = InternalStorage.class.getSimpleName();


    private InternalStorage() {

    }

    /**
     * Check if name of file or URI exists in Internal Storage
     */
    public static boolean fileExists(Context context, String name) {
        // getFileStreamPath resolves a plain name inside the app's files directory. A name
        // containing a path separator throws.
        File file = context.getApplicationContext().getFileStreamPath(name);
        if (file == null) {
            return false;
        }
        return file.exists();
    }

    /**
     * Save image into Internal Storage of the device
     */
    public static boolean writeBitmapToInternalStorage(Context context, Bitmap imageToSave, String fileName) {
        try {
            // MODE_PRIVATE replaces any existing file with the same name.
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            // PNG is lossless, so the quality value of 100 has no effect.
            imageToSave.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            return true;
        } catch (Exception ex) {
            Log.e(TAG, "error:" + ex.getMessage());
            return false;
        }
    }

    /**
     * Remove file from Internal Storage by file's name or URI
     */
    public static boolean deleteFileFromInternalStorage(Context context, String fileName) {
        File file = context.getFileStreamPath(fileName);
        // False when the file does not exist.
        return file.delete();
    }

    /**
     * Retrieve image saved in the Internal Storage by File name or URI
     */
    public static Bitmap readBitmapFromInternalStorage(Context context, String fileName) {
        Bitmap bitmap = null;
        try {
            File file = context.getFileStreamPath(fileName);
            // Null when the file is missing or cannot be decoded as an image.
            try (FileInputStream fis = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(fis);
            }
        } catch (Exception ex) {
            Log.e(TAG, "error:" + ex.getMessage());
        }
        return bitmap;
    }
}
