/*
 * Keeps a process-wide list of user accounts, copied from the database, and pairs each account
 * with its password, PIN and PIN attempt count held in encrypted storage. getInstance builds the
 * single instance, and init must run next: it reads the auto-login id from shared preferences and
 * starts observing the repository's account list. Each emission replaces userList and reloads the
 * secrets into the new objects. Mutating methods change the list and the Account objects right
 * away, write to the database on GlobalScope coroutines, and many push the changed account through
 * the account LiveData.
 */
package nl.melbelia.mijnsimyo.controller.accounts

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nl.melbelia.mijnsimyo.R
import nl.melbelia.mijnsimyo.data.AccountsRepository
import nl.melbelia.mijnsimyo.data.db.PersistentDatabase
import nl.melbelia.mijnsimyo.data.db.entity.Account
import nl.melbelia.mijnsimyo.model.AppFacade
import nl.melbelia.mijnsimyo.model.common.LoginDataModel
import nl.melbelia.mijnsimyo.utils.Utils
import nl.melbelia.mijnsimyo.utils.apiclient.service.SessionsService
import nl.melbelia.mijnsimyo.utils.storage.SecuredStorage
import nl.melbelia.mijnsimyo.utils.storage.StoreOperationListener
import nl.melbelia.mijnsimyo.utils.storage.UserData

/**
 * Acts as an observer of the database account list; its StoreOperationListener callback is left
 * empty, and the storage calls here pass their own empty lambdas.
 */
class UserManager private constructor(): StoreOperationListener, Observer<List<Account>> {

    // current account and additional data
    private var parentUserAccount: Account? = null
    /**
     * Written with setValue, which LiveData only allows on the main thread, so every method that
     * sets it must be called from the main thread.
     */
    private val _account = MutableLiveData<Account>()

    val account : LiveData<Account>
        get() = _account

    // used to impersonate app's user
    var impersonatedAccount: Account? = null

    /**
     * Only replaces the parent account; any impersonated account stays in effect, so
     * currentUserAccount may still return something else. With notify false, observers are not
     * told.
     */
    fun setCurrentUserAccount(account: Account?, notify: Boolean = true) {
        parentUserAccount = account
        if (notify)
            _account.setValue(account)
    }

    val parentAccount
        get() = parentUserAccount

    /**
     * The impersonated account wins whenever it is set, otherwise the parent account is returned.
     */
    val currentUserAccount: Account?
        @JvmName("currentUserAccount") get() = if (impersonatedAccount != null) impersonatedAccount else parentUserAccount

    /**
     * The property getter is renamed with JvmName so that this explicit function can keep the
     * getCurrentUserAccount JVM signature without a clash.
     */
    fun getCurrentUserAccount(): Account? = currentUserAccount

    /**
     * Emits the current account again, so observers re-read its data after a change on the server.
     */
    fun notifyAccountChanged() {
        // Emits the effective account, so it sends the impersonated account when one is set,
        // unlike setCurrentUserAccount.
        _account.value = currentUserAccount
    }

    // account and user data
    private var context: Context? = null
    /**
     * Stays null until init runs; the coroutine writes use a safe call, so writes made before init
     * are silently dropped.
     */
    private var repository: AccountsRepository? = null

    private var settings : SharedPreferences? = null

    // Do we have initialized UserManager, valid list, uptodate data
    var isInitialized = false

    // accounts live data
    private var dbAccounts: LiveData<List<Account>>? = null
    /**
     * Holds the objects from the latest database emission, with secrets filled in; callers must
     * not keep references across emissions, because each emission swaps in new objects.
     */
    var userList: MutableList<Account>? = null
        private set
    /**
     * Relies on userList being non-null, which the context constructor guarantees by starting with
     * an empty list.
     */
    val usersCount: Int
        get() = userList!!.size

    private constructor(context: Context): this() {
        isInitialized = false
        userList = ArrayList()
        this.context = context
        // Mode 0 is MODE_PRIVATE, so the preferences file is readable only by this app.
        settings = context.getSharedPreferences(SETTINGS_FILE_PATH,0)
    }

    /**
     * Returns this so it can be chained after getInstance. isInitialized becomes true only after
     * the observer is registered.
     */
    fun init(): UserManager {

        // check for auto login user id
        settings?.let { settings ->
            autoLoginUserId = settings.getString(AUTOLOGIN_USER_KEY,"") ?: ""
        }

        // synchronize user(s) account data
        val dao = PersistentDatabase.getDatabase(context!!.applicationContext, GlobalScope).accountDao()
        repository = AccountsRepository(dao)

        dbAccounts = repository!!.allAccounts
        if (dbAccounts != null)
            // observeForever needs no lifecycle owner, and nothing in this class removes the
            // observer, so it lives as long as the instance does.
            dbAccounts!!.observeForever(this)

        isInitialized = true
        return this
    }

    // Observer<List<Account>>
    override fun onChanged(accountList: List<Account>) {
        // Database rows carry no secrets, so the new copies are filled from secure storage before
        // use. The parent account is then re-pointed at the fresh object with the same id, or
        // becomes null if that id is gone. The impersonated account is not refreshed.
        userList = accountList.toMutableList()
        loadAllUsersFromStorage()
        if (null != parentUserAccount) {
            parentUserAccount = getUserAccountById(parentUserAccount!!.id)
        }
        Log.d(TAG, "Account LifeData has been updated. count:" + accountList.size)
    }

    fun disableAutoLogin() {
        // An empty id is the stored marker for no auto-login user.
        enableAutoLoginForUserById("")
    }

    fun enableAutoLoginForUserById(userId: String) {
        autoLoginUserId = userId
        settings?.edit()?.putString(AUTOLOGIN_USER_KEY, autoLoginUserId)?.apply()
    }

    /**
     * Empty until init reads the stored value; it is changed only through the two auto-login
     * methods above.
     */
    var autoLoginUserId = ""
        private set

    // controlling of users
    fun createNewUserFromDataModel(dataModel: LoginDataModel?): Account {
        // The phone number fills both of the first two constructor arguments, and
        // changeUserPhoneAndId later keeps id and phone number equal the same way. The account is
        // neither listed nor stored until addUserAccount is called.
        val user = Account(
            dataModel!!.phoneNumber, dataModel.phoneNumber,
            dataModel.isPrepaid, dataModel.clientNumber,
            dataModel.isContractAccepted, dataModel.firstName,
            dataModel.lastName, null,
            dataModel.firstName, null, null,
            false, false, false
        )

        // remember and update credentials
        user.password = dataModel.password
        user.pinCode = null
        return user
    }

    fun updateAccountFromDataModel(account: Account?, dataModel: LoginDataModel?) {
        // Missing input is ignored without any signal to the caller.
        if (account == null || dataModel == null) {
            return
        }
        account.prepaid = dataModel.isPrepaid
        account.firstName = dataModel.firstName
        account.lastName = dataModel.lastName
        account.contractAccepted = dataModel.isContractAccepted
        val userModel: SessionsService.Profile? = dataModel.profile
        // Nickname and avatar are only overwritten when the model carries a profile; otherwise the
        // old values stay.
        if (null != userModel) {
            account.userName = userModel.nickName
            account.avatarId = userModel.avatarId
        }
        // Persists and emits the account only if its id is already in userList.
        updateUserAccount(account)
    }

    /**
     * Duplicates are detected by id, and a null argument throws through !!. The database insert is
     * asynchronous while the secrets are written at once. The result reports only the id check and
     * ignores whether the secret write succeeded.
     */
    fun addUserAccount(newUser: Account?): Boolean {
        if (getUserAccountById(newUser!!.id) == null) {
            userList?.add(newUser)
            if (repository != null) {
                GlobalScope.launch {
                    repository?.insertAccount(newUser)
                }
            }
            saveUserSecretData(newUser)
            return true
        }
        return false
    }

    /**
     * Replaces the list entry with the same id by index, then emits the new object even if it is
     * not the current account. Returns false when no entry matches.
     */
    fun updateUserAccount(newUser: Account?) : Boolean {
        newUser ?: run {
            Log.e(TAG, "Cannot update Account which is null!")
            return false
        }

        userList?. let { list ->
            var idx = 0
            for (u in list) {
                if (u.id == newUser.id) {
                    list[idx] = newUser
                    GlobalScope.launch {
                        repository?.updateAccount(newUser)
                    }
                    _account.value = newUser
                    return true
                }
                ++idx
            }
        }
        return false
    }

    fun removeUserAccount(account: Account?): Boolean {
        account ?: run {
            return false
        }

        // Identity comparison, so a different object with the same id leaves the parent account
        // set.
        if (account === parentUserAccount) {
            parentUserAccount = null
        }

        // Returns true whenever userList exists, even if the account was not in it. Secrets and
        // the picture are removed synchronously, the row asynchronously, and observers receive
        // null.
        userList?.let {
            it.remove(account)
            eraseUserSecretData(account)
            removeUserAccountPicture(account)
            GlobalScope.launch {
                repository?.removeAccount(account)
            }
            _account.value = null
            return true
        }

        return false
    }

    /**
     * Linear scan by id. A null or empty id gives null, and a null userList throws.
     */
    fun getUserAccountById(accountId: String?): Account? {
        if (accountId.isNullOrEmpty()) {
            return null
        }
        userList!!.forEach {
            if (accountId == it.id) {
                return it
            }
        }
        return null
    }

    fun changeUserPhoneAndId(
        account: Account?,
        newPhone: String,
        notify: Boolean = false
    ): Boolean {
        account ?: run {
            return false
        }

        // The object changes at once, but storage follows in the coroutine. The row and secrets
        // are written under the new id, keeping the original created value, before the old row and
        // secrets are deleted. For example, id A becomes B: insert B, save B's secrets, delete row
        // A, erase A's secrets.
        val oldId = account.id
        account.id = newPhone
        account.phoneNumber = newPhone
        GlobalScope.launch {
            val repository = repository ?: return@launch
            repository.insertAccount(account, account.created)
            saveUserSecretData(account)
            repository.removeAccountWithID(oldId)
            eraseUserSecretDataByUserId(oldId)
        }

        if (notify) {
            _account.value = account
        }

        return true
    }

    /**
     * The PIN lives only in secure storage, and the result is the outcome of that write.
     */
    fun changeUserPinCode(account: Account?, newPinCode: String): Boolean {
        if (account != null) {
            account.pinCode = newPinCode
            _account.value = account
            return saveUserSecretData(account)
        }
        return false
    }

    fun changeUserPassword(account: Account?, password: String): Boolean {
        if (account != null) {
            account.password = password
            _account.value = account
            return saveUserSecretData(account)
        }
        return false
    }

    /**
     * The fingerprint flag is a database field, so it goes through updateUserAccount and fails if
     * the account is not listed.
     */
    fun changeFingerprint(account: Account?, enabled: Boolean): Boolean {
        if (account != null) {
            account.hasFingerPrint = enabled
            return updateUserAccount(account)
        }
        return false
    }

    /**
     * Stored only in secure storage; observers are not notified.
     */
    fun changeUserPinAttemptsCount(account: Account?, newValue: Int) {
        account?.let {
            it.pinCodeAttemptsCount = newValue
            saveUserSecretData(it)
        }
    }

    /**
     * A null date keeps the existing value rather than clearing it.
     */
    fun setUserAccountPictureDate(account: Account, date: Date?) {
        if (date != null) {
            account.pictureModifiedDate = date
        }
    }

    /**
     * The image is stored under the account id, used as its picture URI. With a null bitmap, the
     * store call runs on the current URI before that URI is cleared. Neither branch writes the
     * account to the database.
     */
    fun setUserAccountPicture(account: Account?, srcBitmap: Bitmap?) {
        if (account != null && srcBitmap != null) {
            account.pictureURI = account.id
            _account.value = account
            Utils.storeUserProfileImage(context?.applicationContext, account.pictureURI, srcBitmap)
        }
        if (srcBitmap == null && account != null) {
            Utils.storeUserProfileImage(context?.applicationContext, account.pictureURI, null)
            setUserAccountPictureDate(account, null)
            account.pictureURI = null
        }
    }


    fun getUserAccountPicture(account: Account?): Bitmap? {
        return if (account != null) {
            Utils.getUserProfileImage(context?.applicationContext, account.pictureURI)
        } else
            null
    }

    fun removeUserAccountPicture(account: Account?): Boolean {
        return if (account != null) {
            Utils.removeUserProfileImage(context?.applicationContext, account.pictureURI)
        } else
            false
    }

    @Deprecated("Will need to be refactored and removed in future")
    fun synchronizeUserListWithStorage(): Boolean {
        try {
            userList?.forEach {
                saveUserSecretData(it)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Called from onChanged. An exception stops the loop, so accounts after the failing one keep
     * no secrets, and the method returns false.
     */
    private fun loadAllUsersFromStorage(): Boolean {
        // synchronize user(s) data with secured storage
        try {
            userList?.forEach {
                loadUserSecretData(it)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * When no encrypted record exists, only the PIN is reset to an empty string; the password and
     * attempt count keep their current values.
     */
    private fun loadUserSecretData(account: Account?): Boolean {
        var loaded = false
        if (account != null) {
            val storageManager = SecuredStorage.getInstance()
            val alias = storageManager.getUserStoreAlias(account.id)
            val userData: UserData? = storageManager.readEncrypted(alias) { }
            if (userData != null) {
                account.password = userData.password
                account.pinCode = userData.pin
                account.pinCodeAttemptsCount = userData.pinCodeAttemptsCount
                loaded = true
            } else {
                account.pinCode = ""
            }
        }
        return loaded
    }

    /**
     * The record is keyed by an alias derived from the account id, so an id change needs a new
     * record under the new alias.
     */
    private fun saveUserSecretData(account: Account?): Boolean {
        var saved = false
        if (account != null) {
            val storageManager = SecuredStorage.getInstance()
            val userStoreAlias = storageManager.getUserStoreAlias(account.id)
            val data = UserData(
                userStoreAlias,
                null,
                account.password,
                account.pinCode,
                account.pinCodeAttemptsCount
            )
            saved = storageManager.writeEncrypted(data) { }
        }
        return saved
    }

    private fun eraseUserSecretData(account: Account?): Boolean {
        if (account != null) {
            val userStoreAlias = SecuredStorage.getInstance()
                .getUserStoreAlias(account.id)
            return SecuredStorage.getInstance()
                .remove(userStoreAlias)
        }
        return false
    }

    private fun eraseUserSecretDataByUserId(userId: String): Boolean {
        val userStoreAlias = SecuredStorage.getInstance().getUserStoreAlias(userId)
        return SecuredStorage.getInstance().remove(userStoreAlias)
    }

    // StoreOperationListener
    override fun operationFinishedWithResult(opResult: Boolean) {
    }

    /**
     * The auto-login key and preference file name must stay unchanged, or stored auto-login
     * choices are lost.
     */
    companion object {
        private const val TAG = "UserManager"
        private const val SETTINGS_FILE_PATH = "user_accounts_settings"
        private const val AUTOLOGIN_USER_KEY = "auto_login_user_id"

        const val MSG_DATA_PASSWORD = "MSG_PASSWORD"
        const val MSG_DATA_PHONE_NUMBER = "MSG_PHONE_NUMBER"
        const val MSG_DATA_USER_ID = "MSG_DATA_USER_ID"

        // singleton pattern
        private var instance: UserManager? = null

        /**
         * Double-checked creation under a lock. The context from the first call is kept, and the
         * contexts of later calls are ignored.
         */
        fun getInstance(context: Context): UserManager {
            return instance ?: synchronized(this) {
                instance ?: UserManager(context).also { instance = it }
            }
        }

        // end of singleton code

        @Deprecated("Will be removed soon!")
        fun showScreen(fragment: Fragment, backStackId: String?, replaceExisting: Boolean = true) {
            try {
                val activity = AppFacade.getCurrentActivity()
                // Assumes the current activity is a FragmentActivity with a login_container view.
                // A failed cast or transaction is caught and only logged, so no screen change
                // happens.
                val fragmentManager = (activity as FragmentActivity).supportFragmentManager
                val tx = fragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.show_with_alpha,
                        R.anim.hide_with_alpha,
                        R.anim.show_with_alpha,
                        R.anim.hide_with_alpha
                    )
                if (replaceExisting)
                    tx.replace(R.id.login_container, fragment)
                else
                    tx.add(R.id.login_container, fragment)
                // Without a back stack id the transaction cannot be undone with the back button.
                if (backStackId != null) {
                    tx.addToBackStack(backStackId)
                }
                tx.commit()
            } catch (ex: Exception) {
                Log.e(TAG, "Error when trying to replace fragment")
            }
        }
    }
}
