/*
 * Turns automatic contacts sync on or off for the manager's account and keeps its syncable flag
 * matching; with no account nothing changes.
 */
package app.contacts.sync

import android.accounts.Account
import android.content.ContentResolver
import net.dorviria.R
import net.dorviria.datasource.account.EightNewAccountManager

internal fun EightNewAccountManager.setContactsSyncEnabled(enabled: Boolean) {
    val account: Account? = getAccount()
    if (account != null) {
        val authority = context.getString(R.string.contacts_sync_content_authority)
        ContentResolver.setSyncAutomatically(account, authority, enabled)
        // Only a positive value counts as syncable, so an unknown (-1) state with enabled true is
        // set to 1.
        val syncable = ContentResolver.getIsSyncable(account, authority) > 0
        if (enabled && !syncable) {
            ContentResolver.setIsSyncable(account, authority, 1)
        } else if (!enabled && syncable) {
            ContentResolver.setIsSyncable(account, authority, 0)
        }
    }
}

/** setContactsSyncEnabled under the object name the contacts-sync screens use. */
object AccountSyncUtils {
    @JvmStatic
    fun setContactsSyncEnabled(accountManager: EightNewAccountManager, enabled: Boolean) =
        accountManager.setContactsSyncEnabled(enabled)
}
