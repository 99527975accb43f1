package util

import android.content.Context
import permissioncheck.PermissionGrants

// The permission check of permissioncheck in the form that the callers of this package use.

fun hasPermission(context: Context, permission: String): Boolean = PermissionGrants.isGranted(context, permission)
