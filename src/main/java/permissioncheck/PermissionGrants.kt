package permissioncheck

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether a runtime permission is granted to this app. */
object PermissionGrants {
    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
