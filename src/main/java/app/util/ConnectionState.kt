package app.util

import android.content.Context

/**
 * The device's network connection state, set up once by the application at its start (on the
 * Android runtime) and shared afterwards through getInstance().
 */
class ConnectionState private constructor(val context: Context) {
    companion object {
        @Volatile
        private var instance: ConnectionState? = null

        @JvmStatic
        fun initialize(context: Context) {
            instance = ConnectionState(context.applicationContext)
        }

        @JvmStatic
        fun getInstance(): ConnectionState =
            checkNotNull(instance) { "ConnectionState.initialize(context) has not run" }
    }
}
