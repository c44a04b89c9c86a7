/*
 * Keeps a map from key to UserData in memory and persists it as one encrypted entry. The whole map
 * is turned into JSON by Gson, encrypted with a Tink AEAD primitive, Base64-encoded and stored in
 * a private SharedPreferences file. init must run first: it registers Tink, loads or creates an
 * AES-256-GCM keyset kept in the same preferences file under the Android Keystore master key, and
 * then loads the saved map. Every write or remove changes the map and rewrites the full entry,
 * while reads come only from memory. The Gson instance, AEAD primitive and map are static, so all
 * instances share them.
 */
package nl.melbelia.mijnsimyo.utils.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.Config;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadFactory;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.config.TinkConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import nl.melbelia.mijnsimyo.app.MelbeliaApplication;

/**
 * Wrapper for Google Tink Library
 * for secure storing of information
 */

public class GoogleTinkSecuredStorage implements ISecuredStorage {

    public static final String TAG = GoogleTinkSecuredStorage.class.getSimpleName();
    public static final String STORAGE_NAME = GoogleTinkSecuredStorage.class.getSimpleName();
    private static final String KEY_STORE_ALIAS_PREFIX = "mijnsimyo_v3_";
    private static final String PREF_FILE_NAME = "cache_" + "CcQRgyCk6K2BaF3Ve4HN" + "v1";
    private static final String MASTER_KEY_UID = "yyr1Z6wTtJ5xuoFtbgkh_v:1";
    private static final String MASTER_KEY_URI = "android-keystore://" + MASTER_KEY_UID;
    private static final String SOLUTION_VERSION = "v1";
    private static final String PREF_KEY_TINK_KEYSET = "tks";
    private static final String PREF_KEY_ENCRYPTED_USER_DATA = "temp";
    /**
     * Encryption and decryption both pass this same empty array; data sealed with other associated
     * data would fail to decrypt.
     */
    private static final byte[] EMPTY_ASSOCIATED_DATA = new byte[0];



    private SharedPreferences sharedPreferences;
    private static Gson gson;
    private static Aead aead;
    /**
     * Starts empty and is replaced by loadCredentials only when saved data decrypts and parses to
     * a non-null map.
     */
    private static HashMap<String, UserData> credentials = new HashMap<>();


    private static Type CREDENTIALS_DATA_TYPE = new TypeToken<HashMap<String, UserData>>() {
    }.getType();


    /**
     * Returns KEY_STORE_ALIAS_PREFIX followed by the given name; a null name yields the prefix
     * followed by the text null.
     */
    public String getUserStoreAlias(String userStoreName) {
        return KEY_STORE_ALIAS_PREFIX + userStoreName;
    }

    /**
     * Opened lazily. It stays null while the application instance is unavailable, and the next
     * call tries again.
     */
    private SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            if (MelbeliaApplication.getInstance() != null) {
                sharedPreferences = MelbeliaApplication.getInstance().getContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
            }
        }
        return sharedPreferences;
    }


    /**
     * Initialize Google Tink Library
     * Build and save a primitives key in SharedPreferences.
     * Next time, primitives key will be retrieved from SharedPreferences
     */
    public void init(Context context) {
        // Tink setup runs once per process because aead is static; if setup failed, aead stays
        // null and the next init tries again.
        if (aead == null) {
            try {
                sharedPreferences = getSharedPreferences();

                // Version 1.1 makes Gson skip fields whose @Since or @Until annotations fall
                // outside it.
                gson = new GsonBuilder()
                        .setVersion(1.1)
                        .create();

                Config.register(TinkConfig.LATEST);

                KeysetHandle keysetHandle = getOrGenerateNewKeysetHandle(context.getApplicationContext());
                if (keysetHandle != null) {
                    aead = AeadFactory.getPrimitive(keysetHandle);

                    Log.d(TAG, "initialization finished.");
                } else {
                    Log.e(TAG, "initialization could not be finished!");
                }
            } catch (Exception ex) {
                Log.e(TAG, "Error when trying to initialize Google Tink library [Exception]:", ex);
                ex.printStackTrace();
            }
        }
        // Runs even when setup failed; decrypt then fails and the in-memory map is left unchanged.
        loadCredentials();


    }

    /**
     * Save key and its value
     */
    public boolean writeEncrypted(String key, UserData userData) {
        boolean result = false;
        try {
            // The map is updated before saving, so the value is readable from memory even if
            // persisting fails. saveCredentials catches its own errors, so true follows once the
            // map changes.
            credentials.put(key, userData);
            saveCredentials();
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Read value for the key provided
     */
    public UserData readEncrypted(String key) {
        return credentials != null ? credentials.get(key) : null;
    }

    /**
     * Delete key and its value
     */
    public boolean remove(String key) {
        boolean result = false;
        try {
            credentials.remove(key);
            saveCredentials();
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }


    /**
     * Reads the keyset from the PREF_KEY_TINK_KEYSET entry of the preferences file, or generates
     * it there on first use, encrypted with the Keystore master key. Any failure falls back to
     * recoverNewKeysetHandle.
     */
    private synchronized KeysetHandle getOrGenerateNewKeysetHandle(Context context) {

        try {
            return new AndroidKeysetManager.Builder()
                    .withSharedPref(context, PREF_KEY_TINK_KEYSET, PREF_FILE_NAME)
                    .withKeyTemplate(AesGcmKeyManager.aes256GcmTemplate())
                    .withMasterKeyUri(MASTER_KEY_URI)
                    .build()
                    .getKeysetHandle();
        } catch (Exception ex) {
            Log.e(TAG, "Error when trying to initialize Google Tink library", ex);
            ex.printStackTrace();
            return recoverNewKeysetHandle(context);
        }

    }

    private synchronized KeysetHandle recoverNewKeysetHandle(Context context) {

        Log.d(TAG, "Trying to recover from Keystore error by removing corrupted primitives from shared preferences and initialize again.");

        try {
            // Clears the whole preferences file, which also deletes the encrypted user data entry.
            // Stored credentials are therefore lost and a new keyset is generated. If the
            // sharedPreferences field is null, the call ends in the catch and null is returned.
            sharedPreferences.edit().clear().commit();
            return new AndroidKeysetManager.Builder()
                    .withSharedPref(context, PREF_KEY_TINK_KEYSET, PREF_FILE_NAME)
                    .withKeyTemplate(AesGcmKeyManager.aes256GcmTemplate())
                    .withMasterKeyUri(MASTER_KEY_URI)
                    .build()
                    .getKeysetHandle();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private synchronized void loadCredentials() {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences();
            String userSettingsEncrypted = sharedPreferences.getString(PREF_KEY_ENCRYPTED_USER_DATA, null);
            if (userSettingsEncrypted != null) {
                String settings = decrypt(userSettingsEncrypted);
                if (settings != null) {
                    HashMap<String, UserData> data = gson.fromJson(settings, CREDENTIALS_DATA_TYPE);
                    if (data != null) {
                        credentials = data;
                    }
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "Error when read shared preferences and parse JSON data", ex);
        }
    }


    private synchronized void saveCredentials() {
        try {
            // When aead is null, encrypt returns null. Nothing is written then, so the stored
            // entry is kept.
            String userSettingsEncrypted = encrypt(gson.toJson(credentials));
            if (userSettingsEncrypted == null) {
                return;
            }
            SharedPreferences sharedPreferences = getSharedPreferences();
            // commit writes synchronously and returns only after the write completes.
            sharedPreferences.edit().putString(PREF_KEY_ENCRYPTED_USER_DATA, userSettingsEncrypted).commit();
        } catch (Exception ex) {
            Log.e(TAG, "Error when read shared preferences and parse JSON data", ex);
        }
    }

    private synchronized String encrypt(String text) {
        if (aead != null) {
            try {
                // Tink's AEAD output carries its own random nonce, so encrypting the same map
                // twice gives different strings.
                byte[] userSettingsEncrypted = aead.encrypt(text.getBytes(StandardCharsets.UTF_8), EMPTY_ASSOCIATED_DATA);
                return base64Encode(userSettingsEncrypted);
            } catch (Exception ex) {
                Log.e(TAG, "When trying to encrypt and save user data", ex);
            }
        }
        return null;
    }

    private synchronized String decrypt(String text) {
        try {
            byte[] cipherText = base64Decode(text);
            // A null aead throws here. Like a bad Base64 string or a failed authentication check,
            // it ends in the catch and returns null.
            byte[] plainText = aead.decrypt(cipherText, EMPTY_ASSOCIATED_DATA);
            return new String(plainText, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            Log.e(TAG, "When trying to load and decrypt user data", ex);
        }
        return null;
    }


    private static String base64Encode(final byte[] input) {
        // Base64.DEFAULT inserts line breaks; base64Decode uses the same flag and accepts them.
        return Base64.encodeToString(input, Base64.DEFAULT);
    }

    private static byte[] base64Decode(String input) {
        return Base64.decode(input, Base64.DEFAULT);
    }

    public String getName() {
        return STORAGE_NAME;
    }
}
