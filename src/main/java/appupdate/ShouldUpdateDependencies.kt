/*
 * Holds the user status repository and Android context used by update checks.
 */
package appupdate

import android.content.Context
import user.preferences.UserStatusRepository

class ShouldUpdateDependencies(
    /**
     * ユーザーステータスの Repository
     */
    val userStatusRepository: UserStatusRepository,
    val context: Context,
)
