package net.dorviria.app

import android.content.ContentProvider
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import app.realm.RealmDataStore
import keystore.AndroidKeyStoreProvider
import net.dorviria.datasource.account.EightNewAccountManager

/**
 * The app as Robolectric starts it for each test (it picks Test + the manifest's application class): the host
 * has no Android Keystore, whose stand-in goes in before the app builds its encrypted stores, and no start-up
 * provider of the libraries' merged manifest, which would set up WorkManager. The manifest's own start-up provider
 * (which starts the process lifecycle) is created by Robolectric only when first resolved, so it is attached here
 * before the app's onCreate, as a device does. The tests of a run share one JVM, so the app's own singletons of
 * the previous test's app are dropped first.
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
        // The file provider keeps each authority's roots (the directories of the app that first asked) in a
        // process-wide cache: this app has directories of its own.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        startTheStartUpProvider()
        previous?.backgroundSyncSchedulerCallbacks?.syncTimer?.timer?.cancel()
        previous = this
        super.onCreate()
    }

    /**
     * The process lifecycle and androidx.startup's initializer are process-wide singletons, made and started once per
     * JVM: each test's app gets new ones (so its observers see ON_START and ON_RESUME), then the manifest's
     * InitializationProvider runs, which starts the lifecycle through ProcessLifecycleInitializer.
     */
    private fun startTheStartUpProvider() {
        val owner = ProcessLifecycleOwner.get()
        fun set(name: String, value: Any?) = ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        set("registry", LifecycleRegistry(owner))
        set("startedCounter", 0)
        set("resumedCounter", 0)
        set("pauseSent", true)
        set("stopSent", true)
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val info = packageManager.resolveContentProvider("$packageName.androidx-startup", 0)!!
        (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, info)
    }

    companion object {
        /** The previous test's app, whose background-sync timer would go on calling the stand-in with its sign-in. */
        private var previous: TestEightApplication? = null
    }
}
