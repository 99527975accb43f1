package testing

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import com.google.firebase.FirebaseApp
import org.robolectric.Shadows.shadowOf

/**
 * [startFirebase], with the merged manifest's Firebase Messaging (push) registrar too: the log-out and resign
 * clean-up deletes the push token (FirebaseMessaging.getInstance().deleteToken()). The default app is made again
 * with the same context and options, once the registrar is listed.
 */
fun startFirebaseWithPush(app: Application) {
    startFirebase(app)
    val firebase = FirebaseApp.getInstance()
    val context = firebase.applicationContext
    val options = firebase.options
    val service = app.packageManager.getServiceInfo(
        ComponentName(app, "com.google.firebase.components.ComponentDiscoveryService"), PackageManager.GET_META_DATA,
    )
    service.metaData.putString("com.google.firebase.components:com.google.firebase.messaging.FirebaseMessagingRegistrar",
        "com.google.firebase.components.ComponentRegistrar")
    shadowOf(app.packageManager).addOrUpdateService(service)
    FirebaseApp.clearInstancesForTest()
    FirebaseApp.initializeApp(context, options).setDataCollectionDefaultEnabled(false)
}
