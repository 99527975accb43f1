package testing

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID

/**
 * Push on the test host. On a device, Play services give FirebaseMessaging the push token; the host has none, and the
 * token request fails ("Please set a valid API key"). This registrar, listed by [startFirebase] beside FirebaseMessaging's
 * own, gives FirebaseMessaging the instance-id source it takes when one is present: [PushTokens], which hands the app a
 * token (the log-out sends it as the device code) and drops it on deleteToken (the log-out and resign clean-up).
 * Nothing is sent and no message arrives.
 */
class PushTokenRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> =
        listOf(Component.builder(FirebaseInstanceIdInternal::class.java).factory { PushTokens() }.build())
}

/** The app's push token on this host: made when first asked for, dropped by deleteToken. */
class PushTokens : FirebaseInstanceIdInternal {
    private var token: String? = null

    override fun getId(): String = "test-installation"

    @Synchronized
    override fun getToken(): String = token ?: "push-${UUID.randomUUID()}".also { token = it }

    override fun getTokenTask(): Task<String> = Tasks.forResult(getToken())

    @Synchronized
    override fun deleteToken(senderId: String, scope: String) {
        token = null
    }

    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) = Unit
}
