package nl.melbelia.mijnsimyo.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.melbelia.mijnsimyo.data.AccountsRepository
import nl.melbelia.mijnsimyo.data.db.PersistentDatabase
import nl.melbelia.mijnsimyo.data.db.entity.Account

/**
 * ViewModel is a class that is responsible for preparing and managing the data for an Activity.
 * It also handles the communication of the Activity / Fragment to the rest of the application (e.g. calling the repository).
 *
 */
class AccountsViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: AccountsRepository

    val allAccounts: LiveData<List<Account>>

    init {
        // The database gets viewModelScope, so anything it launches in that scope is cancelled
        // when this ViewModel is cleared.
        val accountsDao = PersistentDatabase.getDatabase(application, viewModelScope).accountDao()
        repository = AccountsRepository(accountsDao)
        allAccounts = repository.allAccounts
    }

    /**
     * Each write returns its Job and is cancelled if the ViewModel is cleared before it finishes.
     */
    fun insertAccount(account: Account) = viewModelScope.launch {
        repository.insertAccount(account)
    }

    fun removeAccount(account: Account) = viewModelScope.launch {
        repository.removeAccount(account)
    }

    fun removeAll() = viewModelScope.launch {
        repository.removeAll()
    }

    override fun onCleared() {
        super.onCleared()
    }
}
