/*
 * Wraps the account DAO for suspend callers, exposes all accounts as LiveData, and silently skips
 * null accounts on insert, update and remove.
 */
package nl.melbelia.mijnsimyo.data

import androidx.lifecycle.LiveData

import nl.melbelia.mijnsimyo.data.db.dao.AccountDao
import nl.melbelia.mijnsimyo.data.db.entity.Account

class AccountsRepository(private val accountDao: AccountDao) {

    val allAccounts: LiveData<List<Account>> = accountDao.getAllAccounts()

    suspend fun getAccountByID(id: String): Account? {
        // An unknown ID yields null; if several rows match, the first one returned by the DAO is
        // used.
        return accountDao.getAccountByID(id).firstOrNull()
    }

    /**
     * Overwrites the account's created field before inserting, by default with the current time in
     * milliseconds.
     */
    suspend fun insertAccount(account: Account?, timeStamp: Long = generateTimestamp()) {
        account?.let { a ->
            a.created = timeStamp
            accountDao.insertAccount(a)
        }
    }

    suspend fun removeAccount(account: Account?) {
        // Deletes by id only, so the stored row with that id is removed even if its other fields
        // differ.
        account?.let {
            accountDao.removeAccountByID(it.id)
        }
    }

    suspend fun removeAccountWithID(id: String) {
        accountDao.removeAccountByID(id)
    }

    suspend fun removeAll() {
        accountDao.removeAll()
    }

    suspend fun updateAccount(account: Account?) {
        account?.let {
            accountDao.updateAccount(it)
        }
    }

    suspend fun updateAll(accounts: List<Account>) {
        accountDao.updateAll(accounts)
    }

    companion object {
        private fun generateTimestamp() = System.currentTimeMillis()
    }

}
