/*
 * Wipes local data step by step, using the fields of the AllDelete it receives. First it stops new
 * and running sync, then it clears the messaging token, the account, preferences, cookies, photo
 * files, database tables and caches, and it tells the listeners partway through. Sync work is
 * cancelled and the running sync waited out before any data is removed, and the preferences are
 * read before they are cleared so that two values survive. The Glide memory clear switches to the
 * main dispatcher; every other step runs on, and blocks, the caller's thread.
 */
package app.cleanup

import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.app.NotificationManager
import android.content.Context
import android.text.TextUtils
import android.webkit.CookieManager

import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

import net.dorviria.R
import net.dorviria.datasource.account.EightNewAccountManager

import app.preferences.AppPreferences

class AllDeleteExecution(private val helper: AllDelete) {

    suspend fun execute() {
        helper.apply {
            val context: Context = context
            // This is the same unique work name that BackgroundSyncScheduler enqueues, so a queued
            // or running background sync is dropped.
            WorkManager.getInstance(context).cancelUniqueWork("BackgroundSync")
            cardUpdateSyncObserver.setSyncEnabled(false)
            notificationManager.cancelAll()

            // Wait while a sync is running; stop waiting when interrupted
            while (true) {
                val statusChecker = serviceRunningStatusRepository
                val isRunning = statusChecker.isAllSyncRunning() || statusChecker.isBackgroundSyncRunning()
                if (!isRunning) break
                try {
                    // Polls both running flags every 3000 ms. An interrupt ends the wait early,
                    // and the wipe continues anyway.
                    Thread.sleep(3000L)
                } catch (e: InterruptedException) {
                    break
                }
            }

            // Firebase messaging token cleanup
            try {
                runBlocking {
                    // await turns the Firebase Task into a suspending call that throws the task's
                    // failure. Only IOException is caught and reported, so any other failure
                    // escapes execute and stops the remaining steps.
                    FirebaseMessaging.getInstance().deleteToken().await()
                }
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            airshipUtil.initialize()

            val prefs = AppPreferences.getPreferences(context)

            // Clear request queue cache
            requestQueue.cache.clear()

            // Reset account manager and remove Android account
            val accountManager = EightNewAccountManager.getInstance(context)
            val lock = EightNewAccountManager.lock
            // Holding the account manager's shared lock keeps the token reset, the account removal
            // and the name reset together as one step.
            synchronized(lock) {
                accountManager.apply {
                    authToken = null
                    val account = getAccount()
                    if (account != null) {
                        val platformAccountManager = AccountManager.get(this.context)
                        try {
                            val future = platformAccountManager.removeAccount(account, null, null)
                            // Reading result blocks until the platform finishes the removal.
                            // accountName is cleared only on success; any of the three caught
                            // failures leaves it set.
                            future.result // block for completion
                            accountName = null
                        } catch (e: OperationCanceledException) {
                            // ignore
                        } catch (e: IOException) {
                            // ignore
                        } catch (e: AuthenticatorException) {
                            // ignore
                        }
                    }
                }
            }

            // Preserve UUID and last search status, then clear prefs
            val uuid = prefs.getString("SHARED_KEY_UUID", "")
            // Both values default to empty, and empty values are not written back below, so a key
            // that was missing stays missing.
            val lastSearchStatus = prefs.getString("SHARED_KEY_LAST_FIRST_MY_CARD_SEARCH_STATUS", "")
            // commit writes synchronously, so the clear is finished before the fresh values are
            // written.
            prefs.edit().clear().commit()

            // Re-write prefs with first-start flag and preserved values
            val freshPrefs = AppPreferences.getPreferences(context)
            freshPrefs.edit().apply {
                putBoolean("SHARED_KEY_FIRST_START", false)
                if (!TextUtils.isEmpty(uuid)) {
                    putString("SHARED_KEY_UUID", uuid)
                }
                if (!TextUtils.isEmpty(lastSearchStatus)) {
                    putString("SHARED_KEY_LAST_FIRST_MY_CARD_SEARCH_STATUS", lastSearchStatus)
                }
            }.commit()

            // Remove all cookies
            CookieManager.getInstance().removeAllCookies(null)

            // Delete photos directory
            AllDelete.deleteRecursively(File(context.filesDir, "photos"))

            // Clear database tables in a transaction
            val db = databaseHelper.openReadable()
            try {
                // All eleven table deletes commit together or not at all. If any of them throws,
                // endTransaction in finally rolls back, because setTransactionSuccessful was never
                // reached.
                db.beginTransaction()
                db.delete("MEMOS", null, null)
                db.delete("LABELS", null, null)
                db.delete("LABELLING", null, null)
                db.delete("CARDS", null, null)
                db.delete("PERSONS", null, null)
                db.delete("PERSONFTS", null, null)
                db.delete("COMPANYFTS", null, null)
                db.delete("UNSENTACTIONLOGS", null, null)
                db.delete("PHOTODATA", null, null)
                db.delete("RECENTACCESS", null, null)
                db.delete("IMAGEMEMOS", null, null)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }

            // Notify listeners
            for (listener in listeners) {
                // Listeners run after the tables are emptied and before the caches below are
                // cleared. A listener that throws stops every later step.
                listener.execute()
            }

            // Cancel friend card worker
            WorkManager.getInstance(context).cancelAllWorkByTag("TAG_SEND_FRIEND_CARD_WORKER")

            // Cancel friend card notification
            (context.getSystemService("notification") as NotificationManager).cancel(
                context.resources.getInteger(R.integer.notification_id_send_friend_card)
            )

            // Clear HTTP disk cache
            diskBasedCache.clear()

            // Reset Crashlytics identifiers
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.apply {
                // Empty strings overwrite the earlier identifiers, so later crash reports carry no
                // user identity.
                setCustomKey("personID", "")
                setUserId("")
            }

            // Clear Glide memory cache on the main thread
            withContext(Dispatchers.Main) {
                Glide.get(context).clearMemory()
            }

            // Clear Glide disk cache; must run off the main thread
            Glide.get(context).clearDiskCache()
        }
    }
}
