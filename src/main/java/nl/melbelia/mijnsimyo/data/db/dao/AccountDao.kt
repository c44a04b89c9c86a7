/*
 * Declares the queries on the accounts table that Room generates code for. The LiveData readers
 * re-emit whenever the table changes. The suspend writers run on Room's own executor.
 */
package nl.melbelia.mijnsimyo.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import nl.melbelia.mijnsimyo.data.db.entity.Account

@Dao
interface AccountDao {

    @Query("SELECT * FROM accounts")
    fun getAllAccounts(): LiveData<List<Account>>

    /**
     * Returns an empty array when no row matches. Because it is neither LiveData nor suspend, it
     * runs on the calling thread, which Room refuses on the main thread by default.
     */
    @Query("SELECT * FROM accounts where id = :id")
    fun getAccountByID(id: String): Array<Account>

    @Query("SELECT * FROM accounts where phoneNumber = :phoneNumber")
    fun getAccountByPhoneNumber(phoneNumber: String): LiveData<Account>

    @Query("SELECT * FROM accounts where parentId = :parentId")
    fun getChildrenAccounts(parentId: String): LiveData<List<Account>>

    @Update
    suspend fun updateAccount(account: Account)

    @Update
    suspend fun updateAll(accounts: List<Account>)

    /**
     * REPLACE removes any row with the same ID before inserting, so inserting a known account
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAccount(account: Account)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAccountsList(accounts: List<Account>)

    @Query("DELETE FROM accounts")
    suspend fun removeAll()

    @Query("DELETE FROM accounts WHERE id = :id")
    suspend fun removeAccountByID(id: String)

}
