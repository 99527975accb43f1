/*
 * Chooses the runtime permissions needed by Android API level and reports whether every one of
 * them is granted.
 */
package permissions

import android.Manifest
import android.content.ContextWrapper
import android.os.Build

import permissioncheck.PermissionGrants

object PermissionsHelper {
  /**
   * On API S and later the three Bluetooth permissions are required, and earlier versions need
   * coarse and fine location instead. The list is rebuilt on each read.
   */
  @JvmStatic
  val requiredPermissions: List<String>
    get() = if (Build.VERSION
        .SDK_INT >= Build.VERSION_CODES.S
    ) {
      arrayOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_ADVERTISE,
        Manifest.permission.BLUETOOTH_CONNECT
      ).asList()
    } else arrayOf(
      Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION
    ).asList()

  @JvmStatic
  fun hasAllPermissions(context: ContextWrapper): Boolean {
    // all stops at the first permission PermissionGrants.isGranted reports as not granted.
    return requiredPermissions.all {
      PermissionGrants.isGranted(
        context,
        it
      )
    }
  }
}
