/*
 * Moves an account from a temporary phone number to its ported number through the user manager.
 * Auto-login is carried over when it pointed at the temporary number.
 */
package nl.melbelia.mijnsimyo

import android.util.Log
import nl.melbelia.mijnsimyo.app.MelbeliaApplication
import nl.melbelia.mijnsimyo.controller.accounts.UserManager
import nl.melbelia.mijnsimyo.data.db.entity.Account

object NumberPortingMigration {

    /**
     * Migrates old for new Account associated data
     */
    fun migratePhoneNumber(temporaryPhoneNumber: String, newPhoneNumber: String, account: Account): Boolean {
        Log.d(javaClass.simpleName, "NP migrate number: >>>>>>>>>>>> migratePhoneNumber() temp phone nbr=$temporaryPhoneNumber -> new nbr=$newPhoneNumber .......")
        // Without an application instance nothing is migrated, but true is still returned.
        MelbeliaApplication.instance?.applicationContext?.let { applicationContext ->
            val userManager by lazy { UserManager.getInstance(applicationContext) }
            userManager.changeUserPhoneAndId(account, newPhoneNumber)
            // Auto-login follows the number only if it targeted the temporary one. For example,
            // auto-login on 0612 migrating to 0699 is re-enabled for 0699.
            if (userManager.autoLoginUserId == temporaryPhoneNumber) {
                userManager.enableAutoLoginForUserById(newPhoneNumber)
            }
        }
        return true
    }
}
