// Stand-in for Airship's logger (com.urbanairship.UALog, not served by a registry): writes to android.util.Log.
package com.urbanairship

import android.util.Log

object UALog {
    private const val TAG = "Airship"

    @JvmStatic
    fun d(message: String) = Log.d(TAG, message)

    @JvmStatic
    fun d(error: Throwable?, message: String) = Log.d(TAG, message, error)

    @JvmStatic
    fun w(message: String) = Log.w(TAG, message)

    @JvmStatic
    fun e(message: String) = Log.e(TAG, message)
}
