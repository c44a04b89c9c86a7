/*
 * Contract for storing UserData under string keys in encrypted form; SecuredStorage delegates to
 * it.
 */
package nl.melbelia.mijnsimyo.utils.storage;

import android.content.Context;

public interface ISecuredStorage {

    String getUserStoreAlias(String userStoreName);
    void init(Context context);
    boolean writeEncrypted(String key, UserData userData);
    UserData readEncrypted(String key);
    boolean remove(String key);
    String getName();
}
