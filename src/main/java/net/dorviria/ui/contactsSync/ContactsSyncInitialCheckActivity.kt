/*
 * Shows no UI: on creation it turns contacts sync on for the account, then either enables the sync
 * manager or, if the status check fails, calls onClose on the navigator and clears the stored
 * contacts-sync preference, and finishes at once.
 */
package net.dorviria.ui.contactsSync

import android.os.Bundle
import app.cardimage.UserStatusChecker
import app.contacts.sync.AccountSyncUtils
import app.contacts.sync.ContactSyncManager
import app.preferences.AppPreferences
import dagger.android.support.DaggerAppCompatActivity
import intents.ChatRoomNavigator
import javax.inject.Inject
import net.dorviria.datasource.account.EightNewAccountManager

class ContactsSyncInitialCheckActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var accountManager: EightNewAccountManager
    @Inject
    lateinit var sharedPreference: AppPreferences
    @Inject
    lateinit var serviceIntentResolver: ChatRoomNavigator
    @Inject
    lateinit var feature: UserStatusChecker
    @Inject
    lateinit var cardUpdateSyncObserver: ContactSyncManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before the status check, so the account flag is set to true even when the
        // preference is then cleared.
        AccountSyncUtils.setContactsSyncEnabled(accountManager, true)
        if (feature.isActive()) {
            cardUpdateSyncObserver.setSyncEnabled(true)
        } else {
            serviceIntentResolver.onClose()
            sharedPreference.isContactsSyncEnabled = false
        }

        finish()
    }
}
