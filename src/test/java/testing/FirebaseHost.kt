package testing

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.robolectric.Shadows.shadowOf

/**
 * What the libraries' merged manifest and FirebaseInitProvider give the app on a device and the host lacks: the
 * component registrars of ComponentDiscoveryService's meta-data and the default FirebaseApp, so that
 * FirebaseCrashlytics.getInstance() (ActionLogger and others) answers, and FirebaseMessaging, with the host's push
 * stand-in ([PushTokenRegistrar]), answers the log-out's push token. Data collection is off: nothing is sent.
 * Firebase gets the app through [CrashlyticsBuild], which adds the build id that the Crashlytics Gradle plugin
 * writes into a device build's resources.
 */
fun startFirebase(app: Application) {
    val registrars = Bundle()
    listOf(
        "com.google.firebase.FirebaseCommonKtxRegistrar", "com.google.firebase.crashlytics.CrashlyticsRegistrar",
        "com.google.firebase.sessions.FirebaseSessionsRegistrar", "com.google.firebase.installations.FirebaseInstallationsRegistrar",
        "com.google.firebase.datatransport.TransportRegistrar", "com.google.firebase.messaging.FirebaseMessagingRegistrar",
        PushTokenRegistrar::class.java.name,
    ).forEach { registrars.putString("com.google.firebase.components:$it", "com.google.firebase.components.ComponentRegistrar") }
    shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
        name = "com.google.firebase.components.ComponentDiscoveryService"
        packageName = app.packageName
        applicationInfo = app.applicationInfo
        metaData = registrars
    })
    FirebaseApp.clearInstancesForTest()
    FirebaseApp.initializeApp(
        CrashlyticsBuild(app), FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("test").setProjectId("test").build(),
    ).setDataCollectionDefaultEnabled(false)
}

/** The app as Firebase sees it: its resources answer the Crashlytics build id (a resource the host's build lacks). */
private class CrashlyticsBuild(private val app: Application) : ContextWrapper(app) {
    @Suppress("DEPRECATION")
    private val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
        override fun getIdentifier(name: String?, defType: String?, defPackage: String?): Int =
            if (name == BUILD_ID && defType == "string") BUILD_ID_RES else app.resources.getIdentifier(name, defType, defPackage)

        override fun getString(id: Int): String = if (id == BUILD_ID_RES) "00000000000000000000000000000000" else app.resources.getString(id)
    }

    /** Itself, so that Firebase keeps this wrapper rather than the app. */
    override fun getApplicationContext(): Context = this

    override fun getResources(): Resources = resources

    private companion object {
        const val BUILD_ID = "com.google.firebase.crashlytics.mapping_file_id"
        const val BUILD_ID_RES = 0x7f7fff01
    }
}
