/*
 * Hosts an account sync adapter and returns its binder when the sync framework binds to the
 * service. BaseSyncAdapter is created from the four injected fields through LazyFactory when
 * onBind reads it, so injection must finish before the first bind. The SyncRequester companion
 * builds a bundle with the sync type number and a person id, then asks ContentResolver to schedule
 * a sync for the app account under the contacts authority.
 */
package net.dorviria.component.services.contactsSync

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import baseservice.BaseAccountService
import intents.FeatureProvider
import javax.inject.Inject
import lazyinit.LazyFactory
import lazyinit.LazyValue
import net.dorviria.R
import net.dorviria.datasource.account.EightNewAccountManager
import app.db.PersonRepository
import app.cardimage.UserStatusChecker

class ContactsSyncService : BaseAccountService() {

    @Inject
    lateinit var contactsSyncUseCase: PersonRepository

    @Inject
    lateinit var contactsSyncDispatcher: UserStatusChecker

    @Inject
    lateinit var contactsSyncRepository: FeatureProvider

    @Inject
    lateinit var accountManager: EightNewAccountManager

    private val syncAdapterHolder: LazyValue<BaseSyncAdapter> =
        LazyFactory.create {
            BaseSyncAdapter(
                this,
                contactsSyncUseCase,
                accountManager,
                contactsSyncDispatcher,
                contactsSyncRepository
            )
        }

    override fun onBind(intent: Intent?): IBinder {
        return syncAdapterHolder.value.syncAdapterBinder
    }

    /**
     * 同期リクエストを Sync Framework へ渡します。
     */
    companion object SyncRequester {
        fun requestSync(context: Context, syncType: SyncType, personId: Long) {
            val authority = context.getString(R.string.contacts_sync_content_authority)
            // The account comes from the account manager's singleton, and the authority must match
            // the one the adapter is registered for, or the request reaches no adapter.
            val account = EightNewAccountManager.getInstance(context).account

            val bundle = Bundle()
            // SyncType の数値を渡す
            bundle.putInt("PARAM_SYNC_TYPE", syncType.type)
            // The person id is sent with every sync type.
            bundle.putLong("PARAM_PERSON_ID", personId)
            // This only queues the request; the framework later runs the adapter through the
            // binder that onBind returns.
            ContentResolver.requestSync(account, authority, bundle)
        }
    }

    // 同期リクエストの bundle に type の数値として渡される同期種別
    enum class SyncType(val type: Int) {
        // 全同期
        SYNC_ALL(1),
        // 個別同期
        SYNC_SINGLE(2),

        /**
         * Like the other values, only its number, 3, is put into the bundle.
         */
        DELETE_ALL(3);

        companion object
    }
}
