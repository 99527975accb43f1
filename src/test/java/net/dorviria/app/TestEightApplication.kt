package net.dorviria.app

import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import app.realm.RealmDataStore
import keystore.AndroidKeyStoreProvider
import net.dorviria.datasource.account.EightNewAccountManager

/**
 * The app as Robolectric starts it for each test (it picks Test + the manifest's application class): the host
 * has no Android Keystore, whose stand-in goes in before the app builds its encrypted stores, and no start-up
 * provider of the libraries' merged manifest, which would set up WorkManager. The tests of a run share one JVM,
 * so the app's own singletons of the previous test's app are dropped first.
 */
class TestEightApplication : EightApplication() {
    override fun onCreate() {
        EightNewAccountManager.instance = null
        RealmDataStore.cachedConfiguration = null
        AndroidKeyStoreProvider.installIfMissing()
        // WorkManager is a process-wide singleton: the previous test's one (bound to its app) is closed, and
        // this app gets its own, so that the work it enqueues runs with this app's component and stores.
        WorkManagerImpl.getInstance()?.let { runCatching { it.close() } }
        WorkManagerImpl.setDelegate(WorkManagerImpl(this, Configuration.Builder().build()))
        // Glide is one too: its image client (with the previous app's sign-in) is dropped, and this app's is made on first use.
        com.bumptech.glide.Glide.tearDown()
        // Crashlytics hands an uncaught exception on to the default handler and ends the process when there is none,
        // as the JVM has: each test's app gets one that prints it, as the JVM does by itself.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.print("Exception in thread \"${thread.name}\" ")
            e.printStackTrace()
        }
        testing.startFirebase(this)
        super.onCreate()
    }
}
