package net.dorviria.app

import androidx.work.Configuration
import androidx.work.WorkManager
import keystore.AndroidKeyStoreProvider

/**
 * The app as Robolectric starts it for each test (it picks Test + the manifest's application class): the host
 * has no Android Keystore, whose stand-in goes in before the app builds its encrypted stores, and no start-up
 * provider of the libraries' merged manifest, which would set up WorkManager.
 */
class TestEightApplication : EightApplication() {
    override fun onCreate() {
        AndroidKeyStoreProvider.installIfMissing()
        if (!WorkManager.isInitialized()) WorkManager.initialize(this, Configuration.Builder().build())
        super.onCreate()
    }
}
