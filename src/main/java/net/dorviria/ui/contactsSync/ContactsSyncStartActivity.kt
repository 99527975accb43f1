/*
 * Shows no UI: it starts or removes contact sync, based on a sync type passed in the intent, and
 * returns a result. If the sync service is already running, it posts a toast and returns
 * RESULT_CANCELED. Otherwise, when the status check passes, it enables account sync and calls
 * onRefresh on the navigator for ALL or onClose for DELETE, returning RESULT_OK; if the check
 * fails it returns RESULT_CANCELED. The companion factories build the intents that carry the type.
 */
package net.dorviria.ui.contactsSync

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.cardimage.ShowToastRunnable
import app.cardimage.UserStatusChecker
import app.contacts.sync.AccountSyncUtils
import app.sync2.ServiceRunningStatusRepository
import dagger.android.support.DaggerAppCompatActivity
import intents.ChatRoomNavigator
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.datasource.account.EightNewAccountManager

class ContactsSyncStartActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var accountManager: EightNewAccountManager
    @Inject
    lateinit var serviceInteResolver: ChatRoomNavigator
    @Inject
    lateinit var feature: UserStatusChecker
    @Inject
    lateinit var serviceRunningStatusRepository: ServiceRunningStatusRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (serviceRunningStatusRepository.isSyncServiceRunning()) {
            // A running sync cannot be interrupted, so the toast text says whether enabling or
            // disabling was refused.
            val message = when(syncType) {
                SyncType.ALL -> getString(R.string.v8_fragment_setting_contact_sync_enable_during_syncing)
                SyncType.DELETE -> getString(R.string.v8_fragment_setting_contact_sync_disable_during_syncing)
            }

            // The toast is posted to the main looper, so it is queued and not shown inside this
            // onCreate call.
            Handler(Looper.getMainLooper()).post(ShowToastRunnable(this, message, Toast.LENGTH_SHORT))

            setResult(Activity.RESULT_CANCELED)
        } else {
            if (feature.isActive()) {
                AccountSyncUtils.setContactsSyncEnabled(accountManager, true)
                when(syncType) {
                    SyncType.ALL -> serviceInteResolver.onRefresh()
                    SyncType.DELETE -> serviceInteResolver.onClose()
                }

                setResult(Activity.RESULT_OK)
            } else {
                setResult(Activity.RESULT_CANCELED)
            }
        }

        finish()
    }

    internal val syncType: SyncType by lazy {
        // The extra must be present; the cast fails on a missing value, so the activity should be
        // started through the companion factories.
        intent.getSerializableExtra(RECEIVE_KEY_SYNC_TYPE) as SyncType
    }

    companion object {
        private const val RECEIVE_KEY_SYNC_TYPE = "RECEIVE_KEY_SYNC_TYPE"

        enum class SyncType {
            ALL, DELETE
        }

        @JvmStatic
        fun newIntentForSyncAll(context: Context): Intent = newIntent(context, SyncType.ALL)
        @JvmStatic
        fun newIntentForDeleteAll(context: Context): Intent = newIntent(context, SyncType.DELETE)

        /**
         * Both public factories go through here, so every intent built by them carries exactly one
         * SyncType under the private key.
         */
        @JvmStatic
        private fun newIntent(context: Context, syncType: SyncType): Intent =
            Intent(context, ContactsSyncStartActivity::class.java).apply {
                putExtra(RECEIVE_KEY_SYNC_TYPE, syncType)
            }
    }
}
