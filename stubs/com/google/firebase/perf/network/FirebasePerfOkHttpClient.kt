// Stand-in for Firebase Performance's OkHttp hook (com.google.firebase.perf, not served by a registry): a plain
// analytics stand-in that runs the call without measuring it.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Callback

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun enqueue(call: Call, callback: Callback) = call.enqueue(callback)
}
