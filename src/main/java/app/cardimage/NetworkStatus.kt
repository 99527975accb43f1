package app.cardimage

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a network connection now. */
object NetworkStatus {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isOffline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected != true
    }
}
