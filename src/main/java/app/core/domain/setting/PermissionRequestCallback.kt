package app.core.domain.setting

/**
 * Told by a permission-request fragment how its request ended: statusCode is
 * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, tag is the fragment's tag.
 */
interface PermissionRequestCallback {
    fun onFinishedPermissionRequest(statusCode: Int, tag: String?)
}
