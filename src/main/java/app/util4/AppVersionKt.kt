/*
 * Returns this app's own versionName from the package manager.
 */
package app.util4

import android.content.Context

fun Context.getVersionName(): String {
    val packageManager = packageManager
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    // The !! throws when the package declares no versionName.
    return packageInfo.versionName!!
}
