// Stand-in for Google Nearby's entry point (com.google.android.gms.nearby, not served by a registry): the one messages
// client of this host, which plays the nearby devices.
package com.google.android.gms.nearby

import android.content.Context
import com.google.android.gms.nearby.messages.MessagesClient

object Nearby {
    /** The host's messages client: what the app publishes, and the peers' messages a test brings into range. */
    @JvmStatic
    val device = MessagesClient()

    @JvmStatic
    fun getMessagesClient(context: Context): MessagesClient = device
}
