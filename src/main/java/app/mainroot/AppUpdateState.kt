/*
 * In-app update states; DOWNLOAD_STARTED and DOWNLOAD_COMPLETED count as updating, and NONE does
 * not.
 */
package app.mainroot

enum class AppUpdateState {
    NONE,
    DOWNLOAD_STARTED,
    DOWNLOAD_COMPLETED,
    UPDATE_CANCELED;

    fun isAppUpdating(): Boolean = this == DOWNLOAD_STARTED || this == DOWNLOAD_COMPLETED
    fun isCanceled(): Boolean = this == UPDATE_CANCELED
}
